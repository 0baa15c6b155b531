/*
 * Identifies one order by its number, with userType and isHistory carried as strings rather than
 * ints.
 */
package cn.solriren.lawyer.model.request.graphic;

import cn.android_mobile.core.net.http.ServiceRequest;

public class FastOrderDetailRequest extends ServiceRequest{
    public String sessionID;
    public String userType;
    public String orderNumber;
    public String isHistory;
}
