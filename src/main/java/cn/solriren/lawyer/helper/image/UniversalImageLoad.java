/*
 * Lazily created singleton that forwards display calls to ImageLoader's shared instance, so both
 * overloads need ImageLoader initialised by AppStructure first. The two-argument form falls back
 * to the global defaults set there.
 */
package cn.solriren.lawyer.helper.image;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * ImageLoader 的封装。不带参数时使用 AppStructure 配置的默认参数（默认头像）。
 */
public class UniversalImageLoad {

    private static UniversalImageLoad instance;

    private UniversalImageLoad() {
    }

    public static synchronized UniversalImageLoad getInstance() {
        if (instance == null) {
            instance = new UniversalImageLoad();
        }
        return instance;
    }

    public void displayImage(String url, ImageView imageView) {
        ImageLoader.getInstance().displayImage(url, imageView);
    }

    public void displayImage(String url, ImageView imageView, DisplayImageOptions options) {
        ImageLoader.getInstance().displayImage(url, imageView, options);
    }
}
