/*
 * Holds a quote detail for a phone order in the inner TelBidDetailResult. The outer constructor
 * creates that inner object up front, so resp.result is non-null after construction.
 */
package cn.solriren.lawyer.model.response.lawyer;

import cn.android_mobile.core.net.http.ServiceResponse;
import cn.solriren.lawyer.model.response.BaseResponse;

/**
 * 中文注释 ：电话咨询报价详情entity
 */
public class TelBidDetailResponse extends BaseResponse {

	public TelBidDetailResult result;

	public class TelBidDetailResult extends ServiceResponse {
		// 报价时间
		public String creDttm;
		// 法律诉求类别
		public String caseTypeDesc;
		// 法律诉求id
		public String caseTypeId;
		// 父类法律诉求id
		public String parentTypeId;
		// 用户名
		public String userName;
		// 用户头像
		public String userPhoto;
		// 订单编号
		public String orderNumber;
		// 订单内容
		public String contentDesc;
		// 订单状态
		public int orderStatus;

		/**
		 * Sets all eight String fields to "", so reads on a fresh object never see null.
		 * orderStatus keeps the default 0, so a new instance has userName equal to "" and
		 * orderStatus equal to 0.
		 */
		public TelBidDetailResult() {
			creDttm = "";
			caseTypeDesc = "";
			caseTypeId = "";
			parentTypeId = "";
			userName = "";
			userPhoto = "";
			orderNumber = "";
			contentDesc = "";
		}
	}

	public TelBidDetailResponse() {
		result = new TelBidDetailResult();
	}

}
