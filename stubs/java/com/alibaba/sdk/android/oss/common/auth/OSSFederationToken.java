// Stand-in for the Aliyun OSS SDK's OSSFederationToken: temporary STS keys.
package com.alibaba.sdk.android.oss.common.auth;

public class OSSFederationToken {
    private final String tempAK;
    private final String tempSK;
    private final String securityToken;

    /**
     * The expiration is ignored, unlike the SDK's token, which keeps it.
     */
    public OSSFederationToken(String tempAK, String tempSK, String securityToken, String expiration) {
        this.tempAK = tempAK;
        this.tempSK = tempSK;
        this.securityToken = securityToken;
    }

    public String getTempAK() {
        return tempAK;
    }

    public String getTempSK() {
        return tempSK;
    }

    public String getSecurityToken() {
        return securityToken;
    }
}
