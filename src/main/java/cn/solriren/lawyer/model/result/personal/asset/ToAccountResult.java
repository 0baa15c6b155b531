/*
 * Read-only record of one pending payout: order number, order type name and amount, with the
 * amount kept as the server's string and never parsed.
 */
package cn.solriren.lawyer.model.result.personal.asset;

import cn.android_mobile.core.net.http.ServiceResponse;

/**
 * 待到账明细
 */
public class ToAccountResult extends ServiceResponse {
    private String orderNumber;
    /** 订单类型名称 */
    private String orderType;
    private String money;

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getMoney() {
        return money;
    }
}
