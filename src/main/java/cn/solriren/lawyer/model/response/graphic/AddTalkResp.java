/*
 * Extends BaseResponse with a single public result field of type NullResult and declares nothing
 * else.
 */
package cn.solriren.lawyer.model.response.graphic;

import cn.solriren.lawyer.model.response.BaseResponse;
import cn.solriren.lawyer.model.result.NullResult;

/**
 * 中文注释 ：追问、跟问Response Json
 */
public class AddTalkResp extends BaseResponse {

    public NullResult result;
}
