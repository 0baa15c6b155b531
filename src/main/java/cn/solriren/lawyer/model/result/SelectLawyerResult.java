/*
 * Wraps a nested Result whose only field is an int orderStatus code.
 */
package cn.solriren.lawyer.model.result;

import cn.android_mobile.core.net.http.ServiceResponse;
import cn.solriren.lawyer.model.response.BaseResponse;

public class SelectLawyerResult extends BaseResponse {
    public Result result = new Result();

    /**
     * Non-static inner class, so each Result is tied to an enclosing SelectLawyerResult instance.
     */
    public class Result extends ServiceResponse{
        public int orderStatus;
    }
}
