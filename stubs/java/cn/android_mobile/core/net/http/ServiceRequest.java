// Stand-in for the missing framework class cn.android_mobile.core.net.http.ServiceRequest (written from its callers).
package cn.android_mobile.core.net.http;

/** Base of the request objects: their public fields are the parameters Service.request sends. */
public class ServiceRequest {
}
