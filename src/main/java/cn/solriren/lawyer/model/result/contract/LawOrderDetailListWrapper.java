/*
 * Wraps a list of lawyer order details in a nested result, and the list starts as an empty
 * ArrayList.
 */
package cn.solriren.lawyer.model.result.contract;

import cn.android_mobile.core.net.http.ServiceResponse;
import cn.solriren.lawyer.model.response.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class LawOrderDetailListWrapper extends BaseResponse {
    public Result result = new Result();

    /**
     * Non-static inner class, tied to its enclosing wrapper instance.
     */
    public class Result extends ServiceResponse {
        public List<LawOrderDetailResult> data = new ArrayList<>();
    }
}
