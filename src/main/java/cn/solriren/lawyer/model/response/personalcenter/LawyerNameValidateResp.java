/*
 * Extends BaseResponse with a single public result field of type NullResult, initially null.
 */
package cn.solriren.lawyer.model.response.personalcenter;

import cn.solriren.lawyer.model.response.BaseResponse;
import cn.solriren.lawyer.model.result.NullResult;

/**
 * 中文注释 ：检查律师姓名是否可用
 */
public class LawyerNameValidateResp extends BaseResponse {

    public NullResult result;
}
