/*
 * Carries one RefundApplyDetailResult as its result, starting from a new instance.
 */
package cn.solriren.lawyer.model.result.personal.asset;

import cn.solriren.lawyer.model.response.BaseResponse;

public class RefundApplyDetailWrapper extends BaseResponse {
    public RefundApplyDetailResult result = new RefundApplyDetailResult();
}
