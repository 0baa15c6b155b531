/*
 * Response wrapping an OrderResponse that is created at the field declaration.
 */
package cn.solriren.lawyer.model.response;

public class EntrustOrderResponse extends BaseResponse {
    public OrderResponse result = new OrderResponse();

}
