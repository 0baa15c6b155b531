/*
 * Phone-consultation order response wrapping an OrderResponse whose strings start empty.
 */
package cn.solriren.lawyer.model.response;

public class TelConsultOrderResponse extends BaseResponse {
    public OrderResponse result;
    public TelConsultOrderResponse(){
        result = new OrderResponse();
    }
}
