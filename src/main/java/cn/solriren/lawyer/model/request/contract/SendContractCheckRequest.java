/*
 * Holds a contract's title, type, description, a long quotation range, a completion date and an
 * attachment. Nothing is initialized, so unset strings stay null.
 */
package cn.solriren.lawyer.model.request.contract;

import cn.android_mobile.core.net.http.ServiceRequest;

public class SendContractCheckRequest extends ServiceRequest {
    public String sessionID;
    public String contractTitle;
    public String contractType;
    public String contractDesc;
    public long quotationMin;
    public long quotationMax;
    public String completeDt;
    public String attachment;
}
