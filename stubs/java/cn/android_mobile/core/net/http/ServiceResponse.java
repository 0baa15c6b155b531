// Stand-in for the missing framework class cn.android_mobile.core.net.http.ServiceResponse (written from its callers).
package cn.android_mobile.core.net.http;

import java.io.Serializable;

/** Base of the parsed replies; Serializable so they travel in Intents and CacheUtil. */
public class ServiceResponse implements Serializable {
}
