/*
 * Builds image-loader display options that copy the settings of UniversalDisplayOptions.create for
 * the given placeholder and replace only the displayer, with one that rounds the corners by
 * cornerRadius.
 */
package cn.solriren.lawyer.utils;

import cn.solriren.lawyer.helper.image.UniversalDisplayOptions;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * 圆角图片显示参数，其余同 UniversalDisplayOptions.create
 */
public class LoaderOptionUtils {

    public static DisplayImageOptions displayImageRoundOptions(int cornerRadius, int placeholderRes) {
        return new DisplayImageOptions.Builder()
                .cloneFrom(UniversalDisplayOptions.create(placeholderRes))
                .displayer(new RoundedBitmapDisplayer(cornerRadius))
                .build();
    }
}
