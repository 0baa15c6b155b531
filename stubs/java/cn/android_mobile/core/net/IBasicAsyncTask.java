// Stand-in for the missing framework interface cn.android_mobile.core.net.IBasicAsyncTask (written from its callers).
package cn.android_mobile.core.net;

/** Result of BasicActivity.async, delivered once on the UI thread: the ServiceResponse, or null on failure. */
public interface IBasicAsyncTask {
    void callback(Object result);
}
