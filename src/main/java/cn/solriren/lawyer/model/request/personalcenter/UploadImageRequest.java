/*
 * Image-upload request whose sessionID and photoUrl start as empty strings rather than null.
 */
package cn.solriren.lawyer.model.request.personalcenter;

import cn.android_mobile.core.net.http.ServiceRequest;

public class UploadImageRequest  extends ServiceRequest{

    public String sessionID="";
    
    public String photoUrl="";
}
