/*
 * Extends BaseResponse and adds only a public result field of type NullResult, initially null.
 */
package cn.solriren.lawyer.model.response.graphic;

import cn.solriren.lawyer.model.response.BaseResponse;
import cn.solriren.lawyer.model.result.NullResult;

/**
 * 中文注释 ：标记为已采纳
 */
public class UsedAnswerResp extends BaseResponse {

    public NullResult result;
}
