/*
 * Holds the search filter and sort options as triples of id, label and search string. Shared
 * static instances cover contract type, price range, publish date and sort order. Each group
 * numbers its own items from 0 or 1, so the same id appears in several groups.
 */
package cn.solriren.lawyer.model.response;

/**
 * 搜索分类
 * 
 */
public class TypeSearch {

	// 律师合同搜索条件
	public static final TypeSearch ITEM_CONTRACT_TYPE_ALL = new TypeSearch(0, "全部", "");// 合同类型
	/**
	 * In each filter group the "不限" item uses id 0 and an empty search string. The price items
	 * pair their label with a min-max string, e.g. "1000-2000".
	 */
	public static final TypeSearch ITEM_CONTRACT_FREE_NO = new TypeSearch(0, "不限", "");// 价格
	public static final TypeSearch ITEM_CONTRACT_FREE_FIRST = new TypeSearch(1, "￥ 0-1000", "0-1000");// 价格
	public static final TypeSearch ITEM_CONTRACT_FREE_SECOND = new TypeSearch(2, "￥ 1000-2000", "1000-2000");// 价格
	public static final TypeSearch ITEM_CONTRACT_FREE_THIRD = new TypeSearch(3, "￥ 2000-3000", "2000-3000");// 价格
	/**
	 * The search string keeps the min-max form with 0 as its second part, while the label shows no
	 * upper bound.
	 */
	public static final TypeSearch ITEM_CONTRACT_FREE_FORTH = new TypeSearch(4, "￥ 3000以上", "3000-0");// 价格
	public static final TypeSearch ITEM_CONTRACT_DATE_NO = new TypeSearch(0, "不限", "");// 日期
	/**
	 * The date items use the strings "1" and "2", the same as their ids.
	 */
	public static final TypeSearch ITEM_CONTRACT_DATE_FIRST = new TypeSearch(1, "3日内", "1");// 日期
	public static final TypeSearch ITEM_CONTRACT_DATE_SECOND = new TypeSearch(2, "3日以上", "2");// 日期

	// 律师企业合同排序
	public static final TypeSearch ITEM_SYNTH = new TypeSearch(1, "综合排序");// 排序
	public static final TypeSearch ITEM_YEAR_ASC = new TypeSearch(2, "执业年限升序");// 排序
	public static final TypeSearch ITEM_YEAR_DESC = new TypeSearch(3, "执业年限降序");// 排序
	public static final TypeSearch ITEM_GOOD_COMMENTS_ASC = new TypeSearch(4, "好评升序");// 排序
	public static final TypeSearch ITEM_GOOD_COMMENTS_DESC = new TypeSearch(5, "好评降序");// 排序

	private int id;
	private String name;
	private String search;

	public TypeSearch(int id, String name, String search) {
		this.id = id;
		this.name = name;
		this.search = search;
	}

	public TypeSearch(int id, String name) {
		this.id = id;
		this.name = name;
	}

	public TypeSearch() {
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSearch() {
		return search;
	}

	public void setSearch(String search) {
		this.search = search;
	}

}
