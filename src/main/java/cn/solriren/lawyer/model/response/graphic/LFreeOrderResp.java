/*
 * Carries a list of LFreeOrderResult items at resp.result.data, and result starts out null. The
 * inner FreeResult is a distinct type from FreeOrderResp.FreeResult, even though the two share a
 * simple name.
 */
package cn.solriren.lawyer.model.response.graphic;

import cn.android_mobile.core.net.http.ServiceResponse;
import cn.solriren.lawyer.model.response.BaseResponse;
import cn.solriren.lawyer.model.result.graphic.LFreeOrderResult;

import java.util.ArrayList;

/**
 * 中文注释 ：免费回答列表
 */
public class LFreeOrderResp extends BaseResponse {

    public FreeResult result;

    public class FreeResult extends ServiceResponse {
        public ArrayList<LFreeOrderResult> data;
    }
}
