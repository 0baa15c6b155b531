/*
 * Manages a row of five picture slots, each with a delete button, and compresses the chosen files
 * into JPEG bytes on demand. picturePaths holds one entry per slot, with "" meaning empty.
 * Deleting removes an entry and appends "", so filled paths stay packed at the front, and
 * refreshData then redraws every slot from that list. A view's Boolean tag decides whether onClick
 * reacts: only filled slots and the first empty slot after them are enabled, the latter shown as a
 * camera placeholder. Clicking that slot opens the host's chooser and stores currentImageID; the
 * host later passes the picked path to showImage. zipImage runs one thread per filled slot and
 * reports through ZipImageCompleteListener once all five threadTag flags are set.
 */
package cn.solriren.lawyer.ui.widget;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.android_mobile.core.BasicActivity;
import cn.android_mobile.core.base.BaseActivity;
import cn.android_mobile.core.base.BaseComponent;
import cn.android_mobile.core.enums.ModalDirection;
import cn.android_mobile.toolkit.Lg;
import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.helper.image.ImageInfo;
import cn.solriren.lawyer.ui.view.clipimage.ImageTools;
import cn.solriren.lawyer.ui.view.photoview.ShowPhotoActivity;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class UploadPictureComp extends BaseComponent implements View.OnClickListener {
    private static final String TAG = "UploadPictureComp";
    @Bind(R.id.comp_upload_pic1)
    ImageView pic1;
    @Bind(R.id.comp_upload_pic2)
    ImageView pic2;
    @Bind(R.id.comp_upload_pic3)
    ImageView pic3;
    @Bind(R.id.comp_upload_pic4)
    ImageView pic4;
    @Bind(R.id.comp_upload_pic5)
    ImageView pic5;
    @Bind(R.id.comp_upload_delete1)
    ImageView delete1;
    @Bind(R.id.comp_upload_delete2)
    ImageView delete2;
    @Bind(R.id.comp_upload_delete3)
    ImageView delete3;
    @Bind(R.id.comp_upload_delete4)
    ImageView delete4;
    @Bind(R.id.comp_upload_delete5)
    ImageView delete5;
    /**
     * Slot number copied from currentImageID when showImage runs; it selects which slot's views
     * are updated.
     */
    private int clickID;
    /**
     * Holds a 1-based slot number (1 to 5) while a picture is being chosen, and 0 after showImage
     * has used it.
     */
    private int currentImageID;//用以存放刷新界面时的ID
    /**
     * Has five entries after initData; every click case and refreshData index 0 to 4. A list
     * passed to refreshData(ArrayList) therefore needs at least five entries.
     */
    private ArrayList<String> picturePaths;
    /**
     * Worker threads append to this list under a lock on the list itself, so its order follows
     * thread completion, not slot order.
     */
    private List<ImageInfo> mImageDatas = new ArrayList<>();//压缩后的图片数据
    private DisplayImageOptions options;
    private ArrayList<String> imagePath = new ArrayList<>();
    /**
     * The no-argument Handler binds to the Looper of the thread that builds this component.
     * Messages posted from worker threads are therefore handled there, which is where the progress
     * bar and listener calls run.
     */
    private Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 101) {//如果是图片转换,当线程存在忙则等待.
                // Completion is reported only when all five slots are flagged. The flags are reset
                // before notifying so the next zipImage starts from a clean state. If no listener
                // is set, the flags still reset but the progress bar stays shown.
                if (threadTag[0] && threadTag[1] && threadTag[2] && threadTag[3] && threadTag[4]) {
                    //重置
                    for (int i = 0; i < 5; i++) {
                        threadTag[i] = false;
                    }
                    if (listener != null) {
                        activity.hiddenProgressBar();
                        listener.zipComplete();
                    }
                }
            }
        }
    };
    /**
     * One flag per slot. A slot's flag becomes true once it has been compressed, or at once when
     * the slot is empty.
     */
    private boolean[] threadTag = {false, false, false, false, false};
    private ZipImageCompleteListener listener;

    public UploadPictureComp(BasicActivity activity, View view) {
        super(activity, view);
    }

    @Override
    public int onCreate() {
        // Layout that initComp binds the ten views from.
        return R.layout.comp_upload_picture;
    }

    @Override
    public void initComp() {
        // Binds the fields that initListener and initData use, so it has to run before them.
        ButterKnife.bind(this, view);
    }

    @Override
    public void initListener() {
        pic1.setOnClickListener(this);
        pic2.setOnClickListener(this);
        pic3.setOnClickListener(this);
        pic4.setOnClickListener(this);
        pic5.setOnClickListener(this);

        delete1.setOnClickListener(this);
        delete2.setOnClickListener(this);
        delete3.setOnClickListener(this);
        delete4.setOnClickListener(this);
        delete5.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Starts with five empty slots.
        picturePaths = new ArrayList<>();
        picturePaths.clear();
        for (int i = 0; i < 5; i++) {
            picturePaths.add("");
        }
        // Only the first slot accepts clicks at first. All delete tags stay true because their
        // visibility alone controls whether they can be pressed.
        pic1.setTag(true);
        pic2.setTag(false);
        pic3.setTag(false);
        pic4.setTag(false);
        pic5.setTag(false);
        delete1.setTag(true);
        delete2.setTag(true);
        delete3.setTag(true);
        delete4.setTag(true);
        delete5.setTag(true);

        // Respects EXIF orientation and draws with 5dp rounded corners.
        options = new DisplayImageOptions.Builder()
                .considerExifParams(true)
                .displayer(new RoundedBitmapDisplayer(activity.dip2px(5)))//圆角显示
                .build();
    }

    /**
     * Walks the slots in order. A filled slot shows its image and enables the next slot as a
     * camera placeholder. An empty slot hides its delete button, disables the following slot, and
     * falls back to the plain icon if it was not enabled itself. Example: for [a,b,"","",""],
     * slots 1 and 2 show a and b and slot 3 becomes the camera; slot 4 is then disabled and slot 4
     * gets icon_pic when its own step runs.
     */
    private void refreshData() {


        if (!picturePaths.get(0).equals("")) {
            pic1.setTag(true);
            showImageByPath(delete1, pic1, picturePaths.get(0));
            addNextPic(pic2);
        } else {//当第一张图片被删除后执行此语句
            delete1.setVisibility(View.GONE);
            pic2.setTag(false);
            // An empty first slot is always the place to add the next picture.
            addNextPic(pic1);
        }
        if (!picturePaths.get(1).equals("")) {
            pic2.setTag(true);
            showImageByPath(delete2, pic2, picturePaths.get(1));
            addNextPic(pic3);
        } else {
            delete2.setVisibility(View.GONE);
            pic3.setTag(false);
            // The previous step may already have made this slot the camera placeholder; only a
            // slot still disabled gets the plain icon.
            if (!((Boolean) pic2.getTag())) {
                repairImageView(pic2);
            }
        }
        if (!picturePaths.get(2).equals("")) {
            pic3.setTag(true);
            showImageByPath(delete3, pic3, picturePaths.get(2));
            addNextPic(pic4);
        } else {
            pic4.setTag(false);
            delete3.setVisibility(View.GONE);
            if (!((Boolean) pic3.getTag())) {
                repairImageView(pic3);
            }


        }
        if (!picturePaths.get(3).equals("")) {
            pic4.setTag(true);
            showImageByPath(delete4, pic4, picturePaths.get(3));
            addNextPic(pic5);
        } else {
            delete4.setVisibility(View.GONE);
            if (!((Boolean) pic4.getTag())) {
                repairImageView(pic4);
            }

            pic5.setTag(false);
        }
        if (!picturePaths.get(4).equals("")) {
            pic5.setTag(true);
            showImageByPath(delete5, pic5, picturePaths.get(4));
        } else {
            delete5.setVisibility(View.GONE);
            if (!((Boolean) pic5.getTag())) {
                repairImageView(pic5);
            }
        }
    }

    /**
     * Replaces the paths in place, keeping the list object that getImages returns, then redraws.
     */
    public void refreshData(ArrayList<String> images) {
        picturePaths.clear();
        picturePaths.addAll(images);
        refreshData();
    }

    @Override
    public void onClick(View view) {
        // Disabled slots (tag false) ignore clicks. Delete buttons are always tagged true.
        if ((Boolean) view.getTag()) {
            activity.closeSoftInput();
            switch (view.getId()) {
                case R.id.comp_upload_pic1:
                    if (picturePaths.get(0).equals("")) {
                        // The host must be an NActivity. Its picture component slides up 150dp
                        // from the bottom, and the slot number is recorded for showImage.
                        activity.pushModalView(((NActivity) activity).showPictureComponent(), ModalDirection.BOTTOM, activity.dip2px(150));
                        currentImageID = 1;
                    } else {
                        imagePath.clear();
                        // A filled slot opens the full-screen viewer on that one file instead.
                        imagePath.add("file://" + picturePaths.get(0));
                        activity.pushActivity(new Intent().setClass(activity, ShowPhotoActivity.class).putExtra("list", imagePath));
                    }
                    break;
                case R.id.comp_upload_pic2:
                    if (picturePaths.get(1).equals("")) {
                        activity.pushModalView(((NActivity) activity).showPictureComponent(), ModalDirection.BOTTOM, activity.dip2px(150));
                        currentImageID = 2;
                    } else {
                        imagePath.clear();
                        imagePath.add("file://" + picturePaths.get(1));
                        activity.pushActivity(new Intent().setClass(activity, ShowPhotoActivity.class).putExtra("list", imagePath));
                    }
                    break;
                case R.id.comp_upload_pic3:
                    if (picturePaths.get(2).equals("")) {
                        activity.pushModalView(((NActivity) activity).showPictureComponent(), ModalDirection.BOTTOM, activity.dip2px(150));
                        currentImageID = 3;
                    } else {
                        imagePath.clear();
                        imagePath.add("file://" + picturePaths.get(2));
                        activity.pushActivity(new Intent().setClass(activity, ShowPhotoActivity.class).putExtra("list", imagePath));
                    }
                    break;
                case R.id.comp_upload_pic4:
                    if (picturePaths.get(3).equals("")) {
                        activity.pushModalView(((NActivity) activity).showPictureComponent(), ModalDirection.BOTTOM, activity.dip2px(150));
                        currentImageID = 4;
                    } else {
                        imagePath.clear();
                        imagePath.add("file://" + picturePaths.get(3));
                        activity.pushActivity(new Intent().setClass(activity, ShowPhotoActivity.class).putExtra("list", imagePath));
                    }
                    break;
                case R.id.comp_upload_pic5:
                    if (picturePaths.get(4).equals("")) {
                        activity.pushModalView(((NActivity) activity).showPictureComponent(), ModalDirection.BOTTOM, activity.dip2px(150));
                        currentImageID = 5;
                    } else {
                        imagePath.clear();
                        imagePath.add("file://" + picturePaths.get(4));
                        activity.pushActivity(new Intent().setClass(activity, ShowPhotoActivity.class).putExtra("list", imagePath));
                    }
                    break;
                case R.id.comp_upload_delete1:
                    pic1.setTag(false);
                    // Removing the entry shifts later paths left, and appending "" keeps the size
                    // at five. Example: deleting slot 2 of [a,b,c,"",""] gives [a,c,"","",""],
                    // which refreshData then redraws.
                    picturePaths.remove(0);
                    picturePaths.add("");
                    refreshData();
                    break;
                case R.id.comp_upload_delete2:
                    pic2.setTag(false);
                    picturePaths.remove(1);
                    picturePaths.add("");
                    refreshData();
                    break;
                case R.id.comp_upload_delete3:
                    pic3.setTag(false);
                    picturePaths.remove(2);
                    picturePaths.add("");
                    refreshData();
                    break;
                case R.id.comp_upload_delete4:
                    pic4.setTag(false);
                    picturePaths.remove(3);
                    picturePaths.add("");
                    refreshData();
                    break;
                case R.id.comp_upload_delete5:
                    picturePaths.remove(4);
                    pic5.setTag(false);
                    picturePaths.add("");
                    refreshData();
                    break;
            }
        }
    }

    public void setListener(ZipImageCompleteListener listener) {
        this.listener = listener;
    }

    /**
     * Disabled-slot look: bordered background, 20dp padding and the plain picture icon.
     */
    private void repairImageView(ImageView iv) {
        iv.setBackgroundResource(R.drawable.button_round_ffffff_side_dfdfdf);
        iv.setPadding(activity.dip2px(20), activity.dip2px(20), activity.dip2px(20), activity.dip2px(20));
        iv.setImageResource(R.mipmap.icon_pic);
    }

    /**
     * Shows the progress bar, which the handler hides on completion. The final message also covers
     * the case where every slot is empty, so completion is reported at once.
     */
    public void zipImage() {
        activity.displayProgressBar();
        for (int i = 0; i < 5; i++) {
            if (picturePaths.get(i).equals("")) {
                threadTag[i] = true;
            } else {
                addFileDatas(i, picturePaths.get(i));
            }
        }
        mhandler.sendEmptyMessage(101);
    }

    /**
     * Uses the slot stored by the last click on an empty slot. A null or empty path only shows an
     * error toast and leaves that slot pending.
     */
    public void showImage(String path) {
        if (path != null && !path.equals("")) {
            clickID = currentImageID;
            // Stores the path at the slot index, 0-based, so later clicks and deletes see it.
            picturePaths.set(clickID - 1, path);
            switch (clickID) {
                case 1:
                    showImageByPath(delete1, pic1, path);
                    addNextPic(pic2);
                    break;
                case 2:
                    showImageByPath(delete2, pic2, path);
                    addNextPic(pic3);
                    break;
                case 3:
                    showImageByPath(delete3, pic3, path);
                    addNextPic(pic4);
                    break;
                case 4:
                    showImageByPath(delete4, pic4, path);
                    addNextPic(pic5);
                    break;
                case 5:
                    showImageByPath(delete5, pic5, path);
                    break;
            }
            // Clears the pending slot so a repeated result is not applied to it again.
            currentImageID = 0;
        } else {
            activity.toast("系统错误");
        }
    }

    /**
     * Both branches load the same file URI. The rotation angle is only logged here; EXIF handling
     * comes from the display options.
     */
    private void showImageByPath(ImageView delete, ImageView pic, String path) {
        delete.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(path)) {
            int degreePic = BaseActivity.readPictureDegree(path);//获取图片的当前旋转角度
            if (degreePic != 0) {//旋转过的不再旋转
                Lg.print(TAG, "照片旋转角度" + degreePic);
                // The listener removes the placeholder padding once the bitmap is shown, so the
                // picture fills the slot.
                ImageLoader.getInstance().displayImage("file://" + path, pic, options, new ImageLoadCompleteListener());
            } else {
                ImageLoader.getInstance().displayImage("file://" + path, pic, options, new ImageLoadCompleteListener());
            }
        }
    }

    public int getCurrentImageID() {
        return currentImageID;
    }

    public void setCurrentImageID(int id) {
        currentImageID = id;
    }

    /**
     * Returns the live list itself, so a caller's changes alter the component's state.
     */
    public ArrayList<String> getImages() {
        return picturePaths;
    }

    /**
     * Enables the slot for clicks and shows the camera icon with 20dp padding.
     */
    private void addNextPic(ImageView pic) {
        pic.setTag(true);
        pic.setPadding(activity.dip2px(20), activity.dip2px(20), activity.dip2px(20), activity.dip2px(20));
        pic.setImageResource(R.mipmap.ic_camera);
        pic.setBackgroundResource(R.drawable.bg_round_f3f6fa_side_dfdfdf);
    }

    /**
     * Filled only after zipComplete fires; it holds one entry per filled slot per zipImage call.
     */
    public List<ImageInfo> getImageInfos() {
        return mImageDatas;
    }

    private void addFileDatas(final int index, final String imagePath) {
        // Each slot compresses on its own thread. The thread sets its flag and posts message 101
        // so the handler thread can check whether all slots are done.
        new Thread(new Runnable() {
            @Override
            public void run() {
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.setImagePath(imagePath);
                // The image data may be null when decoding or compressing fails.
                imageInfo.setImageData(compressImage2ByteArray(imagePath, 800, 1280));
                synchronized (mImageDatas) {
                    mImageDatas.add(imageInfo);
                }
                threadTag[index] = true;
                mhandler.sendEmptyMessage(101);
            }
        }).start();
    }

    // 图片以JPEG格式压缩, 压缩率60
    public byte[] compressImage2ByteArray(String filePath, int max_widtyh, int min_width) {
        // Decodes the file bounded to 600 by 600 with its EXIF angle, then encodes it as JPEG.
        // Returns null when decoding yields no bitmap or any exception or OutOfMemoryError occurs.
        byte[] b = null;
        try {
            int ang = BaseActivity.readPictureDegree(filePath);
            Lg.print(TAG, "照片角度" + ang);
            Bitmap bitmap = ImageTools.convertToBitmap(filePath, 600, 600, ang);
            if (null != bitmap) {//当图片不为空时执行此语句
                Lg.print(TAG, "压缩后bitmap" + "  w:" + bitmap.getWidth() + " " + "h:" + bitmap.getHeight());
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, baos);
                b = baos.toByteArray();
                baos.close();
                // Frees the bitmap's pixel memory right away, since only the encoded bytes are
                // kept.
                bitmap.recycle();
                if (b != null) {
                    Lg.print(TAG, "picture_up", b.length);
                } else {
                    Lg.print("picture_up", "null *******" + " error");
                }
            }

        } catch (Exception e) {
            // Failures are swallowed here, so callers see only a null result.
            e.printStackTrace();
            b = null;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            b = null;
        }
        return b;
    }

    /**
     * Called on the handler's thread once every slot has been compressed or found empty.
     */
    public interface ZipImageCompleteListener {
        void zipComplete();
    }

    /**
     * Only the completion callback acts: it removes the 20dp padding used by the placeholder look.
     */
    class ImageLoadCompleteListener implements ImageLoadingListener {

        @Override
        public void onLoadingStarted(String s, View view) {

        }

        @Override
        public void onLoadingFailed(String s, View view, FailReason failReason) {

        }

        @Override
        public void onLoadingComplete(String s, View view, Bitmap bitmap) {
            view.setPadding(0, 0, 0, 0);
        }

        @Override
        public void onLoadingCancelled(String s, View view) {

        }
    }
}
