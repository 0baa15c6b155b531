/*
 * Extends BaseResponse with one public CustomInformationResult field, result, which is null until
 * assigned.
 */
package cn.solriren.lawyer.model.response.personalcenter;

import cn.solriren.lawyer.model.response.BaseResponse;
import cn.solriren.lawyer.model.result.CustomInformationResult;

/**
 * 中文注释 ：修改客户信息Response
 */
public class EditCustomInfoResp extends BaseResponse {

    public CustomInformationResult result;
}
