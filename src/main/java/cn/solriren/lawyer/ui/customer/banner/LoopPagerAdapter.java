/*
 * Feeds a ViewPager with one page per banner record. Each page is inflated from the header layout
 * and its photo is loaded through the shared image loader. When the banner has either link field
 * set, a tap opens the banner detail screen. Each page's view is also its key, so the pager
 * matches views to keys by identity and removes that same view on destroy.
 */
package cn.solriren.lawyer.ui.customer.banner;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.android_mobile.toolkit.Lg;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.db.table.BannerTb;
import cn.solriren.lawyer.helper.image.UniversalDisplayOptions;
import cn.solriren.lawyer.helper.image.UniversalImageLoad;
import cn.solriren.lawyer.ui.home.BannerDetailActivity;
import cn.solriren.lawyer.utils.CollectionUtils;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;

public class LoopPagerAdapter extends PagerAdapter {
    private static final String TAG = "LoopPagerAdapter";
    private Context ctx;
    /**
     * Items are cast to BannerTb in instantiateItem, so every element must be one even though the
     * declared type is a wildcard.
     */
    private ArrayList<?> list;
    private DisplayImageOptions options;

    public LoopPagerAdapter(Context context, ArrayList<?> list) {
        this.ctx = context;
        this.list = list;
        Lg.print(TAG, "BannerSize:" + list.size());
        // Asks for exact scaling, disk caching and EXIF orientation. RGB_565 stores two bytes per
        // pixel instead of the four used by ARGB_8888. Each view is reset before loading, and the
        // error drawable is shown when a load fails.
        options = new DisplayImageOptions.Builder().showImageOnFail(R.drawable.ic_error)
                .imageScaleType(ImageScaleType.EXACTLY).resetViewBeforeLoading(true)
                .cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true).build();
    }

    @Override
    public int getCount() {
        // One page per banner, with no extra pages added, so an empty list gives a pager with no
        // pages.
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // instantiateItem returns the inflated view itself, so reference equality is enough to
        // match a page to its key.
        return view == obj;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(ctx).inflate(R.layout.header_viewpager, null);
        ImageView image = (ImageView) view.findViewById(R.id.header_imageview);
        TextView title = (TextView) view.findViewById(R.id.header_image_title);
        // With an empty list the inflated page only gets the fixed placeholder banner image in the
        // else branch.
        if (CollectionUtils.isNotEmpty(list)) {
            final BannerTb item = (BannerTb) list.get(position);
            // Only banners with at least one non-empty link get a click listener; the rest are
            // plain images.
            if (!TextUtils.isEmpty(item.niuniulinkAddress) || !TextUtils.isEmpty(item.linkAddress)) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The whole banner goes along as the "banner_detail" extra, which
                        // Intent.putExtra accepts only as a Serializable or Parcelable.
                        ctx.startActivity(new Intent(ctx, BannerDetailActivity.class).putExtra("banner_detail", item));
                    }
                });
            }
            UniversalImageLoad.getInstance().displayImage(item.photo, image, UniversalDisplayOptions.create(R.drawable.ic_error));
            container.addView(view);
        } else {
            image.setImageResource(R.mipmap.pic_banner_1);
        }
        return view;
    }

    /**
     * Removes exactly the view that instantiateItem returned as the key for this position.
     */
    @Override
    public void destroyItem(View container, int position, Object obj) {
        ((ViewGroup) container).removeView((View) obj);
    }
}
