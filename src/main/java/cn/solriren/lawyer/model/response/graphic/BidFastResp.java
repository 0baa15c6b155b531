/*
 * Wraps a BidFastResult two levels deep, so callers reach it as resp.result.result.
 */
package cn.solriren.lawyer.model.response.graphic;

import cn.android_mobile.core.net.http.ServiceResponse;
import cn.solriren.lawyer.model.response.BaseResponse;
import cn.solriren.lawyer.model.result.graphic.bid.BidFastResult;

/**
 * 中文注释 ：抢单Response Json解析
 */
public class BidFastResp extends BaseResponse {

    public BidFast result;

    /**
     * This is an inner class, not a static one, so each BidFast instance belongs to an enclosing
     * BidFastResp instance.
     */
    public class BidFast extends ServiceResponse {
        public BidFastResult result;
    }
}
