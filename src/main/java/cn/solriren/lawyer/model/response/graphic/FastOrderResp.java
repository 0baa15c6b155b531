/*
 * Carries a list of FastOrderResult items at resp.result.data, inside a FastResult wrapper that
 * extends ServiceResponse. No constructor is declared, so result starts out null.
 */
package cn.solriren.lawyer.model.response.graphic;

import cn.android_mobile.core.net.http.ServiceResponse;
import cn.solriren.lawyer.model.response.BaseResponse;
import cn.solriren.lawyer.model.result.graphic.FastOrderResult;

import java.util.ArrayList;

/**
 * 中文注释 ：快速抢单列表
 */
public class FastOrderResp extends BaseResponse {

    public FastResult result;

    /**
     * This inner class is not static, so a FastResult instance needs an enclosing FastOrderResp,
     * and its data list starts out null.
     */
    public class FastResult extends ServiceResponse {
        public ArrayList<FastOrderResult> data;
    }
}
