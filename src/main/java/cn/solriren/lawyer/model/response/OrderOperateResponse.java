package cn.solriren.lawyer.model.response;

import cn.android_mobile.core.net.http.ServiceResponse;

public class OrderOperateResponse extends BaseResponse {
    public OrderOperatedResult result;

    public OrderOperateResponse() {
        result = new OrderOperatedResult();
    }

    /**
     * operateTime stays null and orderStatus stays 0 until assigned; nothing initialises them.
     */
    public class OrderOperatedResult extends ServiceResponse {
        public String operateTime;
        public int orderStatus;
    }

}
