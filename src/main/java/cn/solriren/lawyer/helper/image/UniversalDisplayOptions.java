/*
 * Builds Universal Image Loader display options where one drawable covers loading, empty-URI and
 * failed states, with memory and disk caching, EXIF orientation and RGB_565 decoding.
 * createUserOption supplies the default avatar and is also the loader's global default.
 */
package cn.solriren.lawyer.helper.image;

import android.graphics.Bitmap;

import cn.solriren.lawyer.R;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * 图片显示参数：内存与磁盘缓存，空地址、加载中与失败时显示给定的默认图
 */
public class UniversalDisplayOptions {

    public static DisplayImageOptions create(int failImageRes) {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(failImageRes)
                .showImageForEmptyUri(failImageRes)
                .showImageOnFail(failImageRes)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    /**
     * 用户头像，默认头像图
     */
    public static DisplayImageOptions createUserOption() {
        return create(R.mipmap.ic_default_head);
    }
}
