/*
 * One points record read from a response; getTypeMsg prefixes the amount with a sign taken from
 * type.
 */
package cn.solriren.lawyer.model.result.personal;

import cn.android_mobile.core.net.http.ServiceResponse;

/**
 * 积分明细
 */
public class IntegralResult extends ServiceResponse {
    /** 积分来源 */
    private String source;
    private String date;
    /** 积分数 */
    private int integral;
    /** 0 表示减少，1 表示增加 */
    private int type;

    public String getSource() {
        return source;
    }

    public String getDate() {
        return date;
    }

    /**
     * 带正负号的积分数，如 "+10"
     */
    public String getTypeMsg() {
        // Any type other than 1 gets a minus sign, so type 0 with integral 5 gives -5.
        return (type == 1 ? "+" : "-") + integral;
    }
}
