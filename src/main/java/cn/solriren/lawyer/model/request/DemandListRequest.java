package cn.solriren.lawyer.model.request;

import cn.android_mobile.core.net.http.ServiceRequest;

/**
 * ordering is read against orderType. startPoint counts from 0, and search stays null unless
 * assigned.
 */
public class DemandListRequest extends ServiceRequest {

	/**
	 * 需求类别 1 线上需求，2 建议需求 *
	 */
	public int orderType;
	/**
	 * 案件类型
	 */
	public String caseType = "";

	/**
	 * 模糊查询
	 */
	public String search;
	/**
	 * 0-->线上需求最新竞价 1-->最多人围观 2-->竞价最高 3-->接受订单时间由近到远
	 * 0-->建议需求最新竞价 1-->服务时间由短到长 2-->报价最高 3-->接受订单时间由近到远
	 */
	public int ordering;
	/**
	 * 城市编号
	 */
	public String city = "";

	/**
	 * 投稿范围，起始点 从0开始计数
	 */
	public int startPoint;

	/**
	 * 投稿范围，终止点
	 */
	public int endPoint;

	/**
	 * 会话id
	 */
	public String sessionID = "";

}
