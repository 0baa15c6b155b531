/*
 * Holds an access key id, key secret, security token and expiration time, each kept as an unparsed
 * string.
 */
package cn.solriren.lawyer.model.result.personal.OssToken;

import cn.android_mobile.core.net.http.ServiceResponse;

public class CredTokenResult extends ServiceResponse {
    public String accessKeyId;
    public String  accessKeySecret;
    public String  securityToken;
    public String  expiration;
}
