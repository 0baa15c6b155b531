/*
 * Wraps a list of TicketResult coupons together with a totalCount in a nested Result; the list
 * starts empty and totalCount at 0.
 */
package cn.solriren.lawyer.model.result.personal;

import cn.android_mobile.core.net.http.ServiceResponse;
import cn.solriren.lawyer.model.response.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class TicketWrapper extends BaseResponse {
    public Result result = new Result();

    public class Result extends ServiceResponse {
        public List<TicketResult> data = new ArrayList<>();
        public int totalCount;
    }
}
