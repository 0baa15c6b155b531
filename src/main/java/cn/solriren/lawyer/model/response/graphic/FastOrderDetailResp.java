/*
 * Extends BaseResponse with one public FastOrderDetailResult field, result, which stays null until
 * something assigns it.
 */
package cn.solriren.lawyer.model.response.graphic;

import cn.solriren.lawyer.model.response.BaseResponse;
import cn.solriren.lawyer.model.result.graphic.FastOrderDetailResult;

/**
 * 中文注释 ：快速抢单列表详情
 */
public class FastOrderDetailResp extends BaseResponse {

    public FastOrderDetailResult result;
}
