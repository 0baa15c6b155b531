/*
 * Shows a grid of order images and opens a full-screen viewer when one is tapped. initData creates
 * the backing list and adapter and attaches them to the grid. setData replaces the list contents
 * and refreshes the grid, and the adapter loads each cell's image from its url with the shared
 * ImageLoader. A tap collects every url in list order and starts ShowPhotoActivity with them and
 * the tapped position.
 */
package cn.solriren.lawyer.ui.widget;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.android_mobile.core.BasicActivity;
import cn.android_mobile.core.base.BaseComponent;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.model.result.contract.ImageResult;
import cn.solriren.lawyer.ui.view.NiuniuGridView;
import cn.solriren.lawyer.ui.view.photoview.ShowPhotoActivity;
import cn.solriren.lawyer.utils.CollectionUtils;
import cn.solriren.lawyer.utils.LoaderOptionUtils;
import cn.solriren.lawyer.utils.StringUtils;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class PreViewImageComp extends BaseComponent {
    @Bind(R.id.order_iamges_gv)
    NiuniuGridView mImageGv;
    /**
     * Owned by this component: setData copies into it rather than keeping the caller's list.
     */
    private List<ImageResult> images;
    private ImagesAdapter mImagesAdapter;

    public PreViewImageComp(BasicActivity activity, View v) {
        super(activity, v);
    }

    @Override
    public int onCreate() {
        return R.layout.include_images_view;
    }

    @Override
    public void initComp() {
        ButterKnife.bind(this, view);
    }

    @Override
    public void initListener() {
        // Nothing happens while the list is empty. Otherwise all urls are passed, not only the
        // tapped one, so the viewer can page through them starting at "index".
        mImageGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!CollectionUtils.isEmpty(images)) {
                    ArrayList<String> mImages = new ArrayList<String>();
                    for (int i = 0; i < images.size(); i++) {
                        mImages.add(images.get(i).img);
                    }

                    Intent intent = new Intent();
                    intent.setClass(activity, ShowPhotoActivity.class);
                    intent.putExtra("index", position);
                    intent.putStringArrayListExtra("list", mImages);
                    activity.pushActivity(intent);
                }
            }
        });
    }

    /**
     * Must run before setData, which uses the list and adapter built here.
     */
    @Override
    public void initData() {
        images = new ArrayList<>();
        mImagesAdapter = new ImagesAdapter(activity.inflater);
        mImageGv.setAdapter(mImagesAdapter);
    }

    /**
     * Passing null makes addAll throw after the old images are already cleared.
     */
    public void setData(List<ImageResult> data) {
        images.clear();
        images.addAll(data);
        mImagesAdapter.notifyDataSetChanged();
    }

    class ImagesAdapter extends BaseAdapter {
        private LayoutInflater mInflater;

        public ImagesAdapter(LayoutInflater inflater) {
            mInflater = inflater;
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object getItem(int position) {
            // Positions outside 0 to size-1 give null, which getView treats as an empty cell.
            if (position >= 0 && position <= getCount() - 1) {
                return images.get(position);
            }
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new cell is inflated only when no recycled view is offered; a recycled view reuses
            // the holder stored in its tag.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.multi_images_view_item, null);
                holder = new ViewHolder();
                holder.imageIv = (ImageView) convertView.findViewById(R.id.trends_images_iv);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            try {
                ImageResult image = (ImageResult) getItem(position);
                // Null items or empty urls skip loading and clear whatever image a recycled cell
                // showed before.
                if (image == null || StringUtils.isEmpty(image.img)) {
                    // 清空旧图片
                    ImageLoader.getInstance().cancelDisplayTask(holder.imageIv);
                    holder.imageIv.setImageDrawable(null);
                } else {
                    // ImageLoader loads the url into the cell using options built by
                    // LoaderOptionUtils from 10 and the icon_pic drawable. The cell fills in when
                    // loading finishes.
                    ImageLoader.getInstance().displayImage(image.img, holder.imageIv,
                            LoaderOptionUtils.displayImageRoundOptions(10, R.mipmap.icon_pic));
                }

            } catch (Exception e) {
                // Any exception while loading is only printed, and the cell is still returned.
                e.printStackTrace();
            }

            return convertView;
        }

        class ViewHolder {
            ImageView imageIv;
        }

    }

}
