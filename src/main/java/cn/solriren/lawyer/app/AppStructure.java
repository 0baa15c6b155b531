/*
 * Runs one-time application setup in a fixed order: preferences first, then the image loader,
 * location and push. SharedPrefManager must be ready before anything reads settings, and
 * ImageLoader must be configured before any image is displayed through it.
 */
package cn.solriren.lawyer.app;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;
import cn.solriren.lawyer.helper.image.UniversalDisplayOptions;
import cn.solriren.lawyer.helper.locate.BaiDuLocateHelper;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

/**
 * 应用启动时的初始化：本地配置、图片加载、定位、推送
 */
public class AppStructure {

    public static void init(Context context) {
        SharedPrefManager.init(context);
        initImageLoader(context);
        BaiDuLocateHelper.init(context);
        JPushInterface.init(context);
    }

    private static void initImageLoader(Context context) {
        // Loader threads run below normal priority, the newest queued request is processed first,
        // disk cache files are named by an MD5 of the URL, and images default to the avatar
        // placeholder options.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .discCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .defaultDisplayImageOptions(UniversalDisplayOptions.createUserOption())
                .build();
        ImageLoader.getInstance().init(config);
    }
}
