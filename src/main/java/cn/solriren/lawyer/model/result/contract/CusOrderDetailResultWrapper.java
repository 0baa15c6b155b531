/*
 * Wraps a list of customer order details in a nested result object, and the list starts as an
 * empty ArrayList.
 */
package cn.solriren.lawyer.model.result.contract;

import cn.android_mobile.core.net.http.ServiceResponse;
import cn.solriren.lawyer.model.response.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class CusOrderDetailResultWrapper extends BaseResponse {
    public OrderDetailWrapperResult result = new OrderDetailWrapperResult();

    /**
     * Non-static inner class, so each instance belongs to an enclosing wrapper.
     */
    public class OrderDetailWrapperResult extends ServiceResponse {
        public List<CusOrderDetailResult> data = new ArrayList<>();
    }

}
