/*
 * Holds a list query filtered by case type and ordering; all five fields are strings that default
 * to null.
 */
package cn.solriren.lawyer.model.request.graphic;

import cn.android_mobile.core.net.http.ServiceRequest;

public class LConsultListRequset extends ServiceRequest {
    public String sessionID;
    public String caseType;
    public String ordering;
    public String page;
    public String limit;
}
