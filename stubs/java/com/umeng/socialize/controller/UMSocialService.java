// Stand-in for the Umeng social SDK's UMSocialService: holds the share content and posts it. No
// share client (WeChat, QQ, Weibo...) is installed here, so a post fails: the listener, if any,
// gets onStart and then onComplete with ERROR_NO_CLIENT, on the main thread.
package com.umeng.socialize.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.media.UMImage;

public class UMSocialService {
    public static final int ERROR_NO_CLIENT = -1;

    private String shareContent;
    private UMImage shareMedia;

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setShareMedia(UMImage shareMedia) {
        this.shareMedia = shareMedia;
    }

    public void postShare(Context context, final SHARE_MEDIA platform, final SnsPostListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart();
                listener.onComplete(platform, ERROR_NO_CLIENT);
            }
        });
    }
}
