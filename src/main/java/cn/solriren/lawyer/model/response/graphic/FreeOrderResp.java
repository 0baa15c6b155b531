/*
 * Carries a list of FreeOrderResult items at resp.result.data, inside a FreeResult wrapper that
 * extends ServiceResponse. The outer field starts out null because no constructor sets it.
 */
package cn.solriren.lawyer.model.response.graphic;

import cn.android_mobile.core.net.http.ServiceResponse;
import cn.solriren.lawyer.model.response.BaseResponse;
import cn.solriren.lawyer.model.result.graphic.FreeOrderResult;

import java.util.ArrayList;

/**
 * 中文注释 ：免费订单列表
 */
public class FreeOrderResp extends BaseResponse {

    public FreeResult result;

    /**
     * This is a non-static inner class, so a FreeResult instance needs an enclosing FreeOrderResp,
     * and its data list starts out null.
     */
    public class FreeResult extends ServiceResponse {
        public ArrayList<FreeOrderResult> data;
    }
}
