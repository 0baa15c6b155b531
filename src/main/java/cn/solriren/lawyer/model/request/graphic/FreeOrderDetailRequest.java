/*
 * Matches FastOrderDetailRequest field for field; every value is a string left null until set.
 */
package cn.solriren.lawyer.model.request.graphic;

import cn.android_mobile.core.net.http.ServiceRequest;

public class FreeOrderDetailRequest extends ServiceRequest{
    public String sessionID;
    public String userType;
    public String orderNumber;
    public String isHistory;
}
