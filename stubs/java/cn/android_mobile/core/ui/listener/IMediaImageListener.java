// Stand-in for the missing framework interface cn.android_mobile.core.ui.listener.IMediaImageListener (written from its callers).
package cn.android_mobile.core.ui.listener;

/** Receives the file path of a photo taken with BaseActivity.startCamera. */
public interface IMediaImageListener {
    void mediaImagePath(String imagePath);
}
