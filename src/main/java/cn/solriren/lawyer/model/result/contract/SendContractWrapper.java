/*
 * Wraps a plain OrderResponse as its result, which starts as an empty instance rather than null.
 */
package cn.solriren.lawyer.model.result.contract;

import cn.solriren.lawyer.model.response.BaseResponse;
import cn.solriren.lawyer.model.response.OrderResponse;

public class SendContractWrapper extends BaseResponse {

    public OrderResponse result = new OrderResponse();
}
