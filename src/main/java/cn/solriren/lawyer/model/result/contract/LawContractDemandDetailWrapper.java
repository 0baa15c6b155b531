/*
 * Wraps a single LawContractDemandResult, which starts as an empty instance rather than null.
 */
package cn.solriren.lawyer.model.result.contract;

import cn.solriren.lawyer.model.response.BaseResponse;

public class LawContractDemandDetailWrapper extends BaseResponse {

    public LawContractDemandResult result = new LawContractDemandResult();
}
