package cn.solriren.lawyer.model.response;

import cn.solriren.lawyer.model.result.personal.TicketResult;

/**
 * 优惠券bean
 */
public class CheckCouponResponse extends BaseResponse {

	/**
	 * @Description result返回结果
	 */

	public TicketResult result = new TicketResult();

}
