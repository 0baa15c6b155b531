package cn.solriren.lawyer.model.response.personalcenter;

import cn.solriren.lawyer.model.response.BaseResponse;

/**
 * 中文注释 ：清理已经完成、已经失败的订单
 */
public class ClearOrderResp extends BaseResponse {
}
