/*
 * Shares text and an optional image through the Umeng social service chosen by a descriptor
 * string. initializeShare must be called first to load content into the controller; share then
 * shows ShareDialog and posts the stored content to whichever platform the user taps. ShareContent
 * is a plain holder whose private fields initializeShare reads directly.
 */
package cn.solriren.lawyer.helper.component;

import android.app.Activity;

import cn.solriren.sharedsdk.model.SharePlatform;
import cn.solriren.sharedsdk.widget.ShareDialog;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.UMImage;

/**
 * 友盟分享：弹出 ShareDialog 选择平台，再通过友盟分享到该平台
 */
public class SocialComponent {

    private final UMSocialService mController;

    /**
     * The activity argument is not used here; only the descriptor selects the controller.
     */
    public SocialComponent(Activity activity, String descriptor) {
        mController = UMServiceFactory.getUMSocialService(descriptor);
    }

    /**
     * 设置分享内容：文字、图片，标题和链接随图片一起分享
     */
    public void initializeShare(ShareContent content) {
        mController.setShareContent(content.shareContent);
        // Title and target URL ride on the image, so without an image only the text is set and
        // they are not shared.
        if (content.shareImage != null) {
            content.shareImage.setTitle(content.title);
            content.shareImage.setTargetUrl(content.targetUrl);
            mController.setShareMedia(content.shareImage);
        }
    }

    /**
     * 显示分享平台选择框，点选后分享并关闭
     */
    public void share(final Activity activity) {
        ShareDialog dialog = new ShareDialog(activity);
        dialog.setOnSharePlatformListener(new ShareDialog.OnSharePlatformListener() {
            @Override
            public void onShare(ShareDialog dialog, SharePlatform sharePlatform, SHARE_MEDIA shareMedia, int i) {
                // The dialog is dismissed first, then postShare runs with a null listener, so the
                // share result is not reported back here.
                dialog.dismiss();
                mController.postShare(activity, shareMedia, null);
            }
        });
        dialog.show();
    }

    public static class ShareContent {
        private String title;
        private String shareContent;
        private String targetUrl;
        private UMImage shareImage;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setShareContent(String shareContent) {
            this.shareContent = shareContent;
        }

        public void setTargetUrl(String targetUrl) {
            this.targetUrl = targetUrl;
        }

        public void setShareImage(UMImage shareImage) {
            this.shareImage = shareImage;
        }
    }
}
