/*
 * Extends BaseResponse and adds only a public result field of type NullResult, initially null.
 */
package cn.solriren.lawyer.model.response.graphic;

import cn.solriren.lawyer.model.response.BaseResponse;
import cn.solriren.lawyer.model.result.NullResult;

/**
 * 中文注释 ：律师点赞
 */
public class ZanResp extends BaseResponse {

    public NullResult result;
}
