/*
 * Links AliyunTokenResult to CredTokenResult; credentials starts as a new instance.
 */
package cn.solriren.lawyer.model.result.personal.OssToken;

import cn.android_mobile.core.net.http.ServiceResponse;

public class TokenResult extends ServiceResponse {
    public CredTokenResult credentials = new CredTokenResult();
}
