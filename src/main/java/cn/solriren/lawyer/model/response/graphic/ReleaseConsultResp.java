/*
 * Extends BaseResponse with one result field typed as OrderResponse, which starts out null.
 */
package cn.solriren.lawyer.model.response.graphic;

import cn.solriren.lawyer.model.response.BaseResponse;
import cn.solriren.lawyer.model.response.OrderResponse;

/**
 * 中文注释 ：律师咨询
 */
public class ReleaseConsultResp extends BaseResponse {

    public OrderResponse result;
}
