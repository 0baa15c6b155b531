// Stand-in for the Umeng social SDK's UMImage: an image to share (a drawable resource), with the
// title and link shared along with it.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final int resId;
    private String title;
    private String targetUrl;

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }
}
