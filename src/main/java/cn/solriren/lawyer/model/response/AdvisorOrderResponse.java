/*
 * Response wrapping an OrderResponse that the constructor creates, so result starts non-null.
 */
package cn.solriren.lawyer.model.response;

public class AdvisorOrderResponse extends BaseResponse{
	public OrderResponse result;

	public AdvisorOrderResponse() {
		result = new OrderResponse();
	}
}
