/*
 * Lets the user crop a picture given by file path, then uploads the crop and records its address
 * as the user's photo. onCreate loads the picture into the crop layout. Pressing the clip button
 * writes the crop to a new PNG beside the original, switches path to it and compresses it to JPEG
 * bytes on a worker thread. The worker puts the bytes in mlist and posts message 100, which the
 * handler created in initData turns into an upload through UpLoadImageHelper. The returned address
 * is then sent to the server with the session ID, and on success the activity pops itself with
 * that address as its result.
 */
package cn.solriren.lawyer.ui.view.clipimage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import cn.android_mobile.core.net.IBasicAsyncTask;
import cn.android_mobile.toolkit.Lg;
import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.helper.image.ImageInfo;
import cn.solriren.lawyer.helper.image.UpLoadImageHelper;
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.request.personalcenter.UploadImageRequest;
import cn.solriren.lawyer.model.response.personalcenter.UploadImageResp;
import cn.solriren.lawyer.model.service.personalcenter.UploadImageService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ClipActivity extends NActivity {
    private ClipImageLayout mClipImageLayout;
    private Button id_action_clip;
    private String path;
    /**
     * Shared between the compressing worker thread and the handler. It holds at most one
     * compressed image, since each run clears it before adding.
     */
    private List<ImageInfo> mlist = new ArrayList<>();
    private Handler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clipimage);
        navigationBar.hidden();
        path = getIntent().getStringExtra("path");

        // When the path is empty or the file is gone, the activity stays open with no picture and
        // mClipImageLayout remains null; the clip button checks for that.
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            Toast.makeText(this, "图片加载失败", Toast.LENGTH_SHORT).show();
            return;
        }
        int degree = readPictureDegree(path);
        Lg.print(TAG,"照片角度" + degree);
        // A null bitmap only shows a toast, and it also leaves mClipImageLayout null.
        Bitmap bitmap = ImageTools.convertToBitmap(path, 600, 600, degree);
        if (bitmap == null) {
            Toast.makeText(this, "图片加载失败", Toast.LENGTH_SHORT).show();
        } else {
            mClipImageLayout = (ClipImageLayout) findViewById(R.id.id_clipImageLayout);
            mClipImageLayout.setBitmap(bitmap);
        }
    }

    @Override
    protected void initComp() {
        id_action_clip = (Button) findViewById(R.id.id_action_clip);
    }

    @Override
    protected void initListener() {

        id_action_clip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClipImageLayout == null) {
                    Toast.makeText(ClipActivity.this, "图片加载失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Order matters: saveImage replaces path with the cropped file's path, so the
                // following addFileDatas compresses the crop rather than the original picture.
                saveImage();
                displayProgressBar();
                addFileDatas(path);
            }
        });
    }

    @Override
    protected void initData() {
        // Created without a Looper argument, so it is bound to the thread that runs initData.
        // Message 100 from the worker thread therefore starts the upload on that thread instead of
        // on the worker.
        mHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what==100){
                    uploadImage();
                }
            }
        };
    }

    /**
     * 添加所选择的文件,进行文件压缩
     *
     * @param imagePath 文件路径
     */
    private void addFileDatas(final String imagePath) {
        // Compression runs off the calling thread. The list is cleared just before the new entry
        // is added, so a repeated clip uploads only the latest image.
        new Thread(new Runnable() {
            @Override
            public void run() {
                ImageInfo info = new ImageInfo();
                info.setImagePath(imagePath);
                info.setImageData(compressImage2ByteArray(imagePath, 800, 1280));
                mlist.clear();
                mlist.add(info);
                mHandler.sendEmptyMessage(100);
            }
        }).start();
    }

    /**
     * 压缩图片
     *
     * @param filePath 路径
     * @param w        想要的宽度
     * @param h        想要的高度
     * @return bytes[]
     */
    public byte[] compressImage2ByteArray(String filePath, int w, int h) {
        try {
            int be = 1;//be=1表示不缩放
            BitmapFactory.Options newOpts = new BitmapFactory.Options();
            newOpts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, newOpts);//此时返回bm为空
            int outHeight = newOpts.outHeight;
            int outWidth = newOpts.outWidth;
            Lg.print("图片原始尺寸  w:" + outWidth + " h:" + outHeight);
            int reqHeight = h;
            int reqWidth = w;
            Lg.print("图片缩小后尺寸  w:" + reqWidth + " h:" + reqHeight);
            // Scaling applies only when either side exceeds the target. wRatio holds the height
            // ratio and hRatio the width ratio, and the smaller one is taken so the image is
            // reduced no more than its less oversized side needs. Example: a 1600 by 3840 picture
            // against 800 by 1280 gives 3840/1280 = 3 and 1600/800 = 2, so inSampleSize is 2.
            if (outHeight > reqHeight || outWidth > reqWidth) {
                final int wRatio = Math.round((float) outHeight / reqHeight);
                final int hRatio = Math.round((float) outWidth / reqWidth);
                Lg.print("压缩比例  w:" + hRatio + " h:" + wRatio);
                be = wRatio < hRatio ? wRatio : hRatio;//设置使用较小的压缩比
            }
            newOpts.inSampleSize = be;//设置采样率
            newOpts.inJustDecodeBounds = false;//此时应将此标识设为false
            Bitmap bm = BitmapFactory.decodeFile(filePath, newOpts);//重新读取图片，注意此时已经把options.inJustDecodeBounds 设回false了

            Lg.print("压缩后bitmap  w:" + bm.getWidth() + " h:" + bm.getHeight());
            //图片角度计算和转换
            int degree = readPictureDegree(filePath);
            Lg.print("照片角度：" + degree);
            // Before encoding, the bitmap is rotated by the negative of the angle
            // readPictureDegree returns for the file.
            bm=rotateBitmap(bm, -degree);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // JPEG quality 60 gives smaller bytes for the upload. An exception or OutOfMemoryError
            // anywhere in the try block is printed, and the method then returns null.
            bm.compress(Bitmap.CompressFormat.JPEG, 60, baos);
            Lg.print("图片压缩完成: inSampleSize:" + be);
            return baos.toByteArray();

        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        return null;
    }

    private void saveImage() {
        Bitmap clipBit = mClipImageLayout.clip();
        // The crop is written as a PNG named from the current time to the second, in the original
        // file's directory. The directory is cut at the last slash, so path must contain one.
        String outDir = path.substring(0, path.lastIndexOf("/")) + "/";
        String outFile = new SimpleDateFormat(
                "yyyyMMddHHmmss").format(new Date()) + ".png";
        new File(outDir);
        new File(outDir, outFile);
        path = outDir + outFile;
        ImageTools.savePhotoToSDCard(clipBit, path);
    }

    private void uploadImage() {
        // If nothing has been compressed yet, a wait message is shown instead of uploading.
        if (mlist.size()<1){
            toast("图片压缩中,请稍候...");
            return;
        }
        displayProgressBar();
        // First stage: UpLoadImageHelper uploads the compressed bytes. Its success callback passes
        // the resulting address string to the second stage, and progress messages are ignored.
        new UpLoadImageHelper(this,mlist, new UpLoadImageHelper.UpLoadCallBack() {
            @Override
            public void onProgress(String progsMsg) {

            }

            @Override
            public void success(String urls) {
                hiddenProgressBar();
                uploadImage(urls);
            }

            @Override
            public void onFailure() {
                hiddenProgressBar();
                toast("图片上传失败,请重新上传!");
            }
        });
    }
    /**
     * Second stage: the parameter shadows the path field and holds the uploaded address, not a
     * local file.
     */
    private void uploadImage(final String path){
        final UploadImageRequest req=new UploadImageRequest();
        req.photoUrl=path;
        req.sessionID=InformationModel.getInstance().getSessionID(getPackageName());
        displayProgressBar();
        async(new IBasicAsyncTask() {
            @Override
            public void callback(Object result) {
                hiddenProgressBar();
                // A null result is treated as no connection. A non-null response that fails
                // isHttpSuccess shows nothing here and keeps the activity open.
                if (result==null){
                    toast("无法连接服务器,请检查网络");
                }else{
                    UploadImageResp res= (UploadImageResp) result;
                    if (isHttpSuccess(res)){
                        toast("图像上传成功");
                        // On success, the stored photo address is updated and handed back to the
                        // caller under the "path" extra before the activity pops itself.
                        InformationModel.getInstance().updatePhotoUrl(getPackageName(), path);
                        setResult(RESULT_OK,new Intent().putExtra("path",path));
                        popActivity();
                    }
                }
            }
        },req,new UploadImageService());

    }

}
