/*
 * Extends BaseResponse with one public FreeOrderDetailResult field, result, which stays null until
 * something assigns it.
 */
package cn.solriren.lawyer.model.response.graphic;

import cn.solriren.lawyer.model.response.BaseResponse;
import cn.solriren.lawyer.model.result.graphic.FreeOrderDetailResult;

/**
 * 中文注释 ：免费订单详情
 */
public class FreeOrderDetailResp extends BaseResponse {

    public FreeOrderDetailResult result;
}
