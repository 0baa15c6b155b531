/*
 * Response whose result is typed as a plain ServiceResponse and left null by the constructor.
 */
package cn.solriren.lawyer.model.response;

import cn.android_mobile.core.net.http.ServiceResponse;

public class LoginResponse extends BaseResponse {
    
    public ServiceResponse result;
    
    public LoginResponse() {
        
    }
    
}
