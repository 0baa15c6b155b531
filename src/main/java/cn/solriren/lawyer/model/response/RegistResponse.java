/*
 * Registration response typed as a plain ServiceResponse, with result null after construction.
 */
package cn.solriren.lawyer.model.response;

import cn.android_mobile.core.net.http.ServiceResponse;

public class RegistResponse extends BaseResponse {
    public ServiceResponse result;
    
    public RegistResponse() {
        
    }
}
