/*
 * Extends BaseResponse with one public LFreeDetailResult field, result, which starts out null.
 */
package cn.solriren.lawyer.model.response.graphic;

import cn.solriren.lawyer.model.response.BaseResponse;
import cn.solriren.lawyer.model.result.graphic.LFreeDetailResult;

/**
 * 中文注释 ：免费回答详情
 */
public class LFreeDetailResp extends BaseResponse {

    public LFreeDetailResult result;
}
