/*
 * Plain request holder extending ServiceRequest, with four public string fields that all start as
 * empty strings rather than null.
 */
package cn.solriren.lawyer.model.request;

import cn.android_mobile.core.net.http.ServiceRequest;

public class WxPayRequest extends ServiceRequest {
    public String orderNumber = "";
    public String couponsID = "";
    public String sessionID = "";
    public String lawyerId = "";
}
