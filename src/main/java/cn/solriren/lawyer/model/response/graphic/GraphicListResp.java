/*
 * Carries a list of GraphicOrderResult items at resp.result.data. The GraphicResult wrapper
 * extends ServiceResponse. Both the wrapper field and its list start out null, because nothing
 * here initializes them.
 */
package cn.solriren.lawyer.model.response.graphic;

import cn.android_mobile.core.net.http.ServiceResponse;
import cn.solriren.lawyer.model.response.BaseResponse;
import cn.solriren.lawyer.model.result.graphic.GraphicOrderResult;

import java.util.ArrayList;

/**
 * 中文注释 ：图文列表Response Gson解析
 */
public class GraphicListResp extends BaseResponse {

    public GraphicResult result;

    public class GraphicResult extends ServiceResponse {
        public ArrayList<GraphicOrderResult> data;
    }
}
