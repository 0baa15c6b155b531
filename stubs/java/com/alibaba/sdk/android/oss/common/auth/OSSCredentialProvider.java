// Stand-in for the Aliyun OSS SDK's OSSCredentialProvider: where the client gets its keys.
package com.alibaba.sdk.android.oss.common.auth;

public interface OSSCredentialProvider {
    /**
     * Null when no token can be had.
     */
    OSSFederationToken getFederationToken();
}
