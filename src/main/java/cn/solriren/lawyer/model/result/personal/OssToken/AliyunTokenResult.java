/*
 * Holds a TokenResult in token, which starts as a new instance.
 */
package cn.solriren.lawyer.model.result.personal.OssToken;

import cn.android_mobile.core.net.http.ServiceResponse;

public class AliyunTokenResult extends ServiceResponse {
    public TokenResult token = new TokenResult();
}
