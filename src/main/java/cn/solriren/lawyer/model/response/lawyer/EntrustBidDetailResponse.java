/*
 * Holds a quote detail for an order, covering case type, region, user and price range, in the
 * inner EntrustBidDetailResult. The outer constructor creates that inner object up front, so
 * resp.result is non-null right after construction.
 */
package cn.solriren.lawyer.model.response.lawyer;

import cn.android_mobile.core.net.http.ServiceResponse;
import cn.solriren.lawyer.model.response.BaseResponse;

/**
 * 中文注释 ：全日订报价详情entity
 */
public class EntrustBidDetailResponse extends BaseResponse {

	public EntrustBidDetailResult result;

	public class EntrustBidDetailResult extends ServiceResponse {
		// 报价时间
		public String creDttm;
		// 法律诉求类别
		public String caseTypeDesc;
		// 法律诉求id
		public String caseTypeId;
		// 父类法律诉求id
		public String parentTypeId;
		// 省id
		public String provinceId;
		// 省名字
		public String provinceName;
		// 市id
		public String cityId;
		// 市名字
		public String cityName;
		// 县id
		public String countyId;
		// 县名字
		public String countyName;
		// 用户名
		public String userName;
		// 用户头像
		public String userPhoto;
		// 最小报价
		public String quotationMin;
		// 最大报价
		public String quotationMax;
		// 订单编号
		public String orderNumber;
		// 该全日托法律订单提供服务过程中，将会为用户提供的法律服务内容说明
		public String title;
		// 订单内容
		public String contentDesc;
		// 报价状态
		public int orderStatus;

		/**
		 * Sets the assigned string fields to "", so reading them on a fresh object gives empty
		 * text instead of null. orderStatus is an int and starts at 0. For example, new
		 * EntrustBidDetailResponse().result.cityName is "" and result.orderStatus is 0.
		 */
		public EntrustBidDetailResult() {
			creDttm = "";
			caseTypeDesc = "";
			caseTypeId = "";
			parentTypeId = "";
			provinceId = "";
			provinceName = "";
			cityId = "";
			cityName = "";
			countyId = "";
			countyName = "";
			userName = "";
			userPhoto = "";
			orderNumber = "";
			title = "";
			contentDesc = "";
		}
	}

	/**
	 * The inner result is created bound to this instance, as Java requires for a non-static inner
	 * class. The field stays public, so it can still be replaced later.
	 */
	public EntrustBidDetailResponse() {
		result = new EntrustBidDetailResult();
	}

}
