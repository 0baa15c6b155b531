// Stand-in for the missing framework enum cn.android_mobile.core.enums.RequestType (written from its callers).
package cn.android_mobile.core.enums;

/** HTTP method of Service.request. */
public enum RequestType {
    GET, POST
}
