/*
 * Common base for the bid result classes: timestamp, photo, order number, amount, bid count and
 * business type.
 */
package cn.solriren.lawyer.model.result.graphic.bid;

import cn.android_mobile.core.net.http.ServiceResponse;

public class BaseBidResult extends ServiceResponse {
	public String creDttm,photoUrl,orderNumber;
	public int lawyerAmt,biddingNum,businessType;
}
