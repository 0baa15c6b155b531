// Stand-in for the missing framework interface cn.android_mobile.core.ui.listener.IMediaPicturesListener (written from its callers).
package cn.android_mobile.core.ui.listener;

/** Receives the file path of a picture chosen with BaseActivity.startPictures. */
public interface IMediaPicturesListener {
    void mediaPicturePath(String imagePath);
}
