/*
 * Extends BaseResponse with one public CompanyInfromationResult field, result, which is null until
 * assigned.
 */
package cn.solriren.lawyer.model.response.personalcenter;

import cn.solriren.lawyer.model.response.BaseResponse;
import cn.solriren.lawyer.model.result.CompanyInfromationResult;

/**
 * 中文注释 ：修改公司信息Response
 */
public class EditCompanyInfoResp extends BaseResponse {

    public CompanyInfromationResult result;
}
