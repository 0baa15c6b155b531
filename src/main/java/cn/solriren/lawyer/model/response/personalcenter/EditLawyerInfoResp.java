/*
 * Extends BaseResponse with one public LawyerInformationResult field, result, which is null until
 * assigned.
 */
package cn.solriren.lawyer.model.response.personalcenter;

import cn.solriren.lawyer.model.response.BaseResponse;
import cn.solriren.lawyer.model.result.LawyerInformationResult;

/**
 * 中文注释 ：修改律师信息response
 */
public class EditLawyerInfoResp extends BaseResponse {

    public LawyerInformationResult result;
}
