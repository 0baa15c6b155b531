/*
 * Holds three picture slots, each with a preview image and a delete button, and uploads their
 * pictures as one batch. A slot is filled from a picker (showImage), from a local path, or from an
 * http URL (setPic*). The ImageView tag, a Boolean, records whether a slot holds a picture.
 * zipImage is the entry point for upload. It compresses each local file on its own thread, marks
 * the slot in threadTag, and posts message 101. The handler waits until all three flags are set,
 * then calls uploadImage, which reports the three URLs to UploadImageSuccessListener.
 */
package cn.solriren.lawyer.ui.lawyer.authentication;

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
import cn.android_mobile.toolkit.Lg;
import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.helper.image.ImageInfo;
import cn.solriren.lawyer.ui.view.clipimage.ImageTools;
import cn.solriren.lawyer.ui.view.photoview.ShowPhotoActivity;
import cn.solriren.lawyer.utils.StringUtils;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * 资质组件
 */
public class UploadImageComp extends BaseComponent implements View.OnClickListener {

    /**
     * The three picture slots, in slot order 0, 1, 2. Each tag is true only while the slot holds a
     * picture.
     */
    @Bind(R.id.comp_upload_iv1)
    ImageView iv1;
    @Bind(R.id.comp_upload_iv2)
    ImageView iv2;
    @Bind(R.id.comp_upload_iv3)
    ImageView iv3;

    /**
     * Delete buttons for the matching slots. They are shown when a slot is filled and hidden when
     * it is cleared.
     */
    @Bind(R.id.comp_upload_delete1)
    ImageView delete1;
    @Bind(R.id.comp_upload_delete2)
    ImageView delete2;
    @Bind(R.id.comp_upload_delete3)
    ImageView delete3;

    /**
     * Current source of each slot, either a local file path or an http URL. A delete sets it to
     * "".
     */
    private String picFront;
    private String picBack;
    private String picCertificate;
    /**
     * Remote URL of each slot once known. If all three are non-null, uploadImage reports them
     * without uploading. A delete sets it back to null so the slot is sent again.
     */
    private String uploadFrontUrl;
    private String uploadBackUrl;
    private String uploadCertUrl;
    /**
     * Value copied into ValidateModel when an empty slot is clicked. It stays -1 until setTag is
     * called.
     */
    private int tag = -1;
    private static final String TAG = "UploadImageComp";
    private ImageLoadCompleteListener loadListener;
    /**
     * Reused for every preview: it is cleared and refilled with the one clicked path before
     * ShowPhotoActivity starts.
     */
    private ArrayList<String> pathList = new ArrayList<>();
    private DisplayImageOptions options;
    private UploadImageSuccessListener listener;
    /**
     * Compressed data for each slot. Worker threads in addFileDatas write it, and uploadImage
     * reads it.
     */
    private ImageInfo frontInfo;
    private ImageInfo backInfo;
    private ImageInfo certInfo;

    public UploadImageComp(BasicActivity activity, View view) {
        super(activity, view);
    }

    @Override
    public int onCreate() {
        return R.layout.comp_upload_image;
    }

    @Override
    public void initComp() {
        // Binding must happen first, because initListener and initData dereference the bound
        // fields.
        ButterKnife.bind(this, view);
        loadListener = new ImageLoadCompleteListener();
    }

    @Override
    public void initListener() {
        iv1.setOnClickListener(this);
        iv2.setOnClickListener(this);
        iv3.setOnClickListener(this);
        delete1.setOnClickListener(this);
        delete2.setOnClickListener(this);
        delete3.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The Boolean casts in showImage, onClick and zipImage need a tag to be present, so these
        // defaults must be set before any of them runs.
        iv1.setTag(false);
        iv2.setTag(false);
        iv3.setTag(false);
        //圆角的形状选择
        options = new DisplayImageOptions.Builder()
                .displayer(new RoundedBitmapDisplayer(activity.dip2px(5)))
                .build();
    }

    /**
     * Fills the slot whose view id is given, but only while it is empty. For example, a second
     * call with R.id.comp_upload_iv1 after a picture is set does nothing until delete1 clears the
     * slot.
     */
    public void showImage(String path, int id) {
        switch (id) {
            case R.id.comp_upload_iv1:
                if (!(Boolean) iv1.getTag()) {
                    delete1.setVisibility(View.VISIBLE);
                    picFront = path;
                    showImageByPath(iv1, path);
                    iv1.setTag(true);
                }
                break;
            case R.id.comp_upload_iv2:
                if (!(Boolean) iv2.getTag()) {
                    delete2.setVisibility(View.VISIBLE);
                    picBack = path;
                    showImageByPath(iv2, path);
                    iv2.setTag(true);
                }
                break;
            case R.id.comp_upload_iv3:
                if (!(Boolean) iv3.getTag()) {
                    picCertificate = path;
                    delete3.setVisibility(View.VISIBLE);
                    showImageByPath(iv3, path);
                    iv3.setBackgroundResource(R.drawable.button_round_ffffff_side_dfdfdf);
                    iv3.setTag(true);
                }
                break;
        }
    }
    /**
     * Readiness flag for each slot, indexed like the sort ids 0 to 2. A compress thread sets it,
     * or zipImage sets it directly for http slots.
     */
    private boolean[]threadTag={false,false,false};

    /***
     * 在线程中压缩图片，完成后通过 handler 统一处理
     * @param id
     * @param imagePath
     */
    private void addFileDatas(final int id, final String imagePath) {
        // Compression runs off the calling thread. The result is stored by slot index, and the
        // flag is set before the message is posted, so the handler sees it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.setImagePath(imagePath);
                byte[] compressImage = compressImage2ByteArray(imagePath, 800, 1280);
                imageInfo.setImageData(compressImage);
                imageInfo.setSort(id);
                switch (id) {
                    case 0:
                        frontInfo = imageInfo;
                        break;
                    case 1:
                        backInfo = imageInfo;
                        break;
                    case 2:
                        certInfo = imageInfo;
                        break;
                }
                threadTag[id] = true;
                // Message 101 moves the completion check onto the handler's thread, where the
                // progress bar and upload are started.
                mhandler.sendEmptyMessage(101);

            }
        }

        ).start();

    }

    /**
     * Every 101 message re-checks all three flags, so only the arrival that completes the set
     * passes. For example, if slot 0 is http, the posts from zipImage and the first finished
     * worker fail, and the second worker's post triggers upload. The flags are reset first, so the
     * next zipImage starts from scratch.
     */
    private Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 101 && threadTag[0] && threadTag[1] && threadTag[2]) {
                activity.hiddenProgressBar();
                threadTag[0] = false;
                threadTag[1] = false;
                threadTag[2] = false;
                uploadImage();
            }
        }
    };

    private void showImageByPath(ImageView iv, String path) {
        ImageLoader.getInstance().displayImage("file://" + path, iv, options, new ImageLoadCompleteListener());
        if (!TextUtils.isEmpty(path)) {
            int degree = BaseActivity.readPictureDegree(path);
            iv.setRotation(degree);
        }
    }

    /***
     * 图片压缩
     *
     * @param imagePath
     * @return
     */
    public byte[] compressImage2ByteArray(String imagePath, int maxWidth,
                                          int maxHeight) {
        // Decodes within 600x600 with the read rotation and encodes as JPEG at quality 60. On any
        // Exception or OutOfMemoryError it returns null, including when decoding yields no bitmap.
        Bitmap bitmap = null;
        try {
            byte[] bt;
            try {
                int rorate = BaseActivity.readPictureDegree(imagePath);
                Lg.print(TAG, "照片角度" + rorate);
                bitmap = ImageTools.convertToBitmap(imagePath, 600, 600, rorate);
                Lg.print(TAG, "压缩后bitmap  w:" + bitmap.getWidth()
                        + " h:" + bitmap.getHeight());
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, baos);
                bt = baos.toByteArray();
                baos.close();
                // The pixel memory is released as soon as the JPEG bytes are taken.
                bitmap.recycle();
                if (bt != null)
                    Lg.print(TAG, "picture_up", bt.length);
                else
                    Lg.print("picture_up", "null ******* error");
            } catch (Exception | OutOfMemoryError e) {
                bt = null;
                e.printStackTrace();
            }
            return bt;
        } finally {
            bitmap = null;
        }
    }

    public void showImage(String pic1, String pic2, String pic3) {
        picFront = pic1;
        Lg.print("pic_test", picFront);
        ImageLoader.getInstance().displayImage(picFront, iv1, options, loadListener);
        picBack = pic2;
        Lg.print("pic_test", picBack);
        ImageLoader.getInstance().displayImage(picBack, iv2, options, loadListener);
        picCertificate = pic3;
        Lg.print("pic_test", picCertificate);
        ImageLoader.getInstance().displayImage(picCertificate, iv3, options, loadListener);
    }

    public String getPicFront() {
        return picFront;
    }

    public String getPicBack() {
        return picBack;
    }

    public String getPicCertificate() {
        return picCertificate;
    }

    /**
     * An http value is kept as the already-uploaded URL, so the slot needs no new upload. Any
     * other non-empty value is shown as a local file. A null or empty value is stored but leaves
     * the slot unchanged.
     */
    public void setPicFront(String picFront1) {
        picFront = picFront1;
        if (!StringUtils.isNull(picFront1)) {
            if (picFront1.startsWith("http://")) {
                uploadFrontUrl = picFront1;
                ImageLoader.getInstance().displayImage(picFront, iv1, options, new ImageLoadCompleteListener());

            } else {
                showImageByPath(iv1, picFront1);
            }
            delete1.setVisibility(View.VISIBLE);
            iv1.setTag(true);
        }
    }

    /**
     * Same handling as setPicFront, applied to the second slot and its URL.
     */
    public void setPicBack(String picBack1) {
        picBack = picBack1;
        if (!StringUtils.isNull(picBack1)) {
            if (picBack1.startsWith("http://")) {
                uploadBackUrl = picBack1;
                ImageLoader.getInstance().displayImage(picBack, iv2, options, new ImageLoadCompleteListener());

            } else {
                showImageByPath(iv2, picBack1);
            }
            delete2.setVisibility(View.VISIBLE);
            iv2.setTag(true);
        }
    }

    /**
     * Same handling as setPicFront, applied to the third slot and its URL.
     */
    public void setPicCertificate(String picCertificate1) {
        picCertificate = picCertificate1;
        if (!StringUtils.isNull(picCertificate1)) {
            if (picCertificate1.startsWith("http://")) {
                uploadCertUrl = picCertificate1;
                ImageLoader.getInstance().displayImage(picCertificate, iv3, options, new ImageLoadCompleteListener());

            } else {
                showImageByPath(iv3, picCertificate1);
            }
            delete3.setVisibility(View.VISIBLE);
            iv3.setTag(true);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicking a filled slot previews its picture. Clicking an empty slot asks the host
        // activity to pick a picture for that slot id, if the host is one of the two
        // authentication activities. Either way the tag is copied to ValidateModel.
        switch (v.getId()) {
            case R.id.comp_upload_iv1:
                if ((Boolean) iv1.getTag()) {
                    pathList.clear();
                    pathList.add(picFront);
                    activity.pushActivity(new Intent().setClass(activity, ShowPhotoActivity.class).putExtra("list", pathList));
                } else {
                    if (activity instanceof LawyerAuthenActivity) {
                        ((LawyerAuthenActivity) activity).pushPictureComp(R.id.comp_upload_iv1);
                    } else if (activity instanceof PracticeLawyerAuthenActivity) {
                        ((PracticeLawyerAuthenActivity) activity).pushPictureComp(R.id.comp_upload_iv1);
                    }
                    ValidateModel.getInstance().tag = tag;
                }
                break;
            // Deleting empties the slot and forgets its remote URL.
            case R.id.comp_upload_delete1:
                repairImageView(iv1);
                picFront = "";
                uploadFrontUrl = null;
                delete1.setVisibility(View.GONE);
                break;
            case R.id.comp_upload_iv2:
                if ((Boolean) iv2.getTag()) {
                    pathList.clear();
                    pathList.add(picBack);
                    activity.pushActivity(new Intent().setClass(activity, ShowPhotoActivity.class).putExtra("list", pathList));
                } else {
                    if (activity instanceof LawyerAuthenActivity) {
                        ((LawyerAuthenActivity) activity).pushPictureComp(R.id.comp_upload_iv2);
                    } else if (activity instanceof PracticeLawyerAuthenActivity) {
                        ((PracticeLawyerAuthenActivity) activity).pushPictureComp(R.id.comp_upload_iv2);
                    }
                    ValidateModel.getInstance().tag = tag;
                }
                break;
            case R.id.comp_upload_delete2:
                repairImageView(iv2);
                picBack = "";
                uploadBackUrl = null;
                delete2.setVisibility(View.GONE);
                break;
            case R.id.comp_upload_iv3:
                if ((Boolean) iv3.getTag()) {
                    pathList.clear();
                    pathList.add(picCertificate);
                    activity.pushActivity(new Intent().setClass(activity, ShowPhotoActivity.class).putExtra("list", pathList));
                } else {
                    if (activity instanceof LawyerAuthenActivity) {
                        ((LawyerAuthenActivity) activity).pushPictureComp(R.id.comp_upload_iv3);
                    } else if (activity instanceof PracticeLawyerAuthenActivity) {
                        ((PracticeLawyerAuthenActivity) activity).pushPictureComp(R.id.comp_upload_iv3);
                    }
                    ValidateModel.getInstance().tag = tag;
                }
                break;
            case R.id.comp_upload_delete3:
                repairImageView(iv3);
                picCertificate = "";
                uploadCertUrl = null;
                delete3.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Shows a slot as a placeholder icon with 20dp padding, while marking it filled so that clicks
     * open a preview.
     */
    private void lookImageView(ImageView imageView) {
        imageView.setTag(true);
        imageView.setBackgroundResource(R.drawable.button_round_ffffff_side_dfdfdf);
        imageView.setPadding(
                activity.dip2px(20),
                activity.dip2px(20),
                activity.dip2px(20),
                activity.dip2px(20)
        );
        imageView.setImageResource(R.mipmap.icon_pic);
    }

    /**
     * Returns a slot to its empty state. Rotation is reset because showImageByPath may have
     * rotated it, and 23dp padding frames the add icon.
     */
    private void repairImageView(ImageView imageView) {
        imageView.setBackgroundResource(R.drawable.bg_round_f3f6fa_side_dfdfdf);
        imageView.setImageResource(R.mipmap.ic_add_image);
        imageView.setRotation(0);
        imageView.setPadding(activity.dip2px(23),
                activity.dip2px(23),
                activity.dip2px(23),
                activity.dip2px(23));
        imageView.setTag(false);
    }

    /**
     * Puts all three slots into look mode at once.
     */
    public void setModelLook() {
        lookImageView(iv1);
        lookImageView(iv2);
        lookImageView(iv3);
    }

    public void setTag(int tag1) {
        this.tag = tag1;
    }

    public int getTag() {
        return tag;
    }

    /**
     * Upload starts only when all three slots are filled, otherwise a toast is shown. Http slots
     * count as ready at once. The extra 101 posted at the end lets the upload start right away
     * when no thread was started, meaning all three are http.
     */
    public void zipImage() {
        if ((Boolean) iv1.getTag()
                && (Boolean) iv2.getTag()
                && (Boolean) iv3.getTag()) {

            activity.displayProgressBar();

            if (!picFront.startsWith("http://")) {
                addFileDatas(0, picFront);
            } else {
                threadTag[0] = true;
            }

            if (!picBack.startsWith("http://")) {
                addFileDatas(1, picBack);
            } else {
                threadTag[1] = true;
            }

            if (!picCertificate.startsWith("http://")) {
                addFileDatas(2, picCertificate);
            } else {
                threadTag[2] = true;
            }

            mhandler.sendEmptyMessage(101);
        } else {
            activity.toast("请选择正确身份证正反面照片及律师证照片");
        }
    }


    /**
     * If all three URLs are already known, they are reported directly. Otherwise the compressed
     * infos that exist are uploaded, and the returned URLs are merged into the fields before
     * reporting. On failure the user gets a toast, and the listener is not called.
     */
    private void uploadImage() {
        /**
         *三张照片都已有外链时不重新上传
         */
        activity.displayProgressBar();

        if (uploadBackUrl != null && uploadFrontUrl != null && uploadCertUrl != null) {
            activity.hiddenProgressBar();
            if (listener != null) {
                listener.uploadSuccess(uploadFrontUrl, uploadBackUrl, uploadCertUrl);
            }
        } else {
            ArrayList<ImageInfo> datas = new ArrayList<ImageInfo>();
            if (frontInfo != null) {
                datas.add(frontInfo);
            }
            if (backInfo != null) {
                datas.add(backInfo);
            }
            if (certInfo != null) {
                datas.add(certInfo);
            }

            // 上传图片
            new UploadImageHelper2((NActivity) activity, datas, new UploadImageHelper2.UpLoadCallBack() {
                @Override
                public void onProgress(String progsMsg) {

                }

                @Override
                public void success(ArrayList<UploadImageUrl> data) {
                    activity.hiddenProgressBar();

                    // Each result is routed by its sort, which is the slot index given in
                    // addFileDatas. A slot missing from the results keeps its earlier URL.
                    int i = 0;
                    int len = data.size();

                    for (; i < len; i++) {
                        UploadImageUrl mData = data.get(i);
                        switch (mData.getSort()) {
                            case 0:
                                uploadFrontUrl = mData.getUrl();
                                break;
                            case 1:
                                uploadBackUrl = mData.getUrl();
                                break;
                            case 2:
                                uploadCertUrl = mData.getUrl();
                                break;
                        }
                    }//for over
                    if (listener != null) {
                        listener.uploadSuccess(uploadFrontUrl, uploadBackUrl, uploadCertUrl);
                    }
                }

                @Override
                public void onFailure() {
                    activity.toast("图片上传失败,请重新上传");
                    activity.hiddenProgressBar();

                }
            });
        }
    }

    public void setListener(UploadImageSuccessListener listener) {
        this.listener = listener;
    }

    /**
     * Removes the placeholder padding once an image has loaded, so the picture fills the view. A
     * failed load leaves the padding in place.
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

    /**
     * Receives the three remote URLs in slot order.
     */
    public interface UploadImageSuccessListener {
        void uploadSuccess(String frontUrl, String backUrl, String certUrl);
    }
}
