/*
 * Signing response with a result created in the constructor, holding orderStutus as an int
 * defaulting to 0 and a signDttm string.
 */
package cn.solriren.lawyer.model.response;

import cn.android_mobile.core.net.http.ServiceResponse;

public class SignResponse extends BaseResponse {
    public SignResult result;

    public SignResponse() {
        result = new SignResult();
    }

    public class SignResult extends ServiceResponse {
        public int orderStutus;
        public String signDttm;
    }
}
