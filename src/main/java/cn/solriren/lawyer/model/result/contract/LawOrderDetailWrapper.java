/*
 * Wraps one LawOrderDetailResult, which starts as an empty instance rather than null.
 */
package cn.solriren.lawyer.model.result.contract;

import cn.solriren.lawyer.model.response.BaseResponse;

public class LawOrderDetailWrapper extends BaseResponse {

    public LawOrderDetailResult result = new LawOrderDetailResult();
}
