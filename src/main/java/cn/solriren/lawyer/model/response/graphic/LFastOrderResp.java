/*
 * Carries a list of LFastOrderResult items at resp.result.data, and result starts out null. The
 * inner FastResult is a separate type from FastOrderResp.FastResult, because inner class names are
 * scoped to their outer class.
 */
package cn.solriren.lawyer.model.response.graphic;

import cn.android_mobile.core.net.http.ServiceResponse;
import cn.solriren.lawyer.model.response.BaseResponse;
import cn.solriren.lawyer.model.result.graphic.LFastOrderResult;

import java.util.ArrayList;

/**
 * 中文注释 ：快速抢单列表
 */
public class LFastOrderResp extends BaseResponse {

    public FastResult result;

    public class FastResult extends ServiceResponse {
        public ArrayList<LFastOrderResult> data;
    }
}
