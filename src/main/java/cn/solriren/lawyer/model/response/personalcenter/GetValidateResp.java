/*
 * Extends BaseResponse with one public GetValidateResult field, result, which starts out null.
 */
package cn.solriren.lawyer.model.response.personalcenter;

import cn.solriren.lawyer.model.response.BaseResponse;
import cn.solriren.lawyer.model.result.personal.GetValidateResult;

public class GetValidateResp extends BaseResponse {

    public GetValidateResult result;
}
