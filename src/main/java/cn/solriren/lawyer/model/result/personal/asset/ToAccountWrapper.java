/*
 * Wraps a list of ToAccountResult entries in a nested Result, an inner ServiceResponse subclass;
 * the result object and its data list both start non-null and empty.
 */
package cn.solriren.lawyer.model.result.personal.asset;

import cn.android_mobile.core.net.http.ServiceResponse;
import cn.solriren.lawyer.model.response.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class ToAccountWrapper extends BaseResponse {
    public Result result = new Result();

    public class Result extends ServiceResponse {
        public List<ToAccountResult> data = new ArrayList<>();
    }
}
