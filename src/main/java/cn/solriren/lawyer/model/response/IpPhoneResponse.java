/*
 * Response whose eagerly created IpPhoneResult holds a callID string, null by default, and an int
 * length, 0 by default.
 */
package cn.solriren.lawyer.model.response;

import cn.android_mobile.core.net.http.ServiceResponse;

public class IpPhoneResponse extends BaseResponse {

    public IpPhoneResult result;
    public IpPhoneResponse(){
        result = new IpPhoneResult();
    }

    public class IpPhoneResult extends ServiceResponse {
        public String callID;
        public int length;

    }
}
