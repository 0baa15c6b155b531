// Stand-in for the missing framework class cn.android_mobile.core.base.BaseActivity (written from its callers).
package cn.android_mobile.core.base;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;

import cn.android_mobile.core.BasicActivity;
import cn.android_mobile.core.ui.listener.IMediaImageListener;
import cn.android_mobile.core.ui.listener.IMediaPicturesListener;
import cn.android_mobile.toolkit.Lg;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * BasicActivity plus picture taking: startCamera / startPictures open the camera or the gallery,
 * and the picture's file path goes to the media listeners.
 */
public abstract class BaseActivity extends BasicActivity {

    private static final int REQUEST_CAMERA = 0x4C01;
    private static final int REQUEST_PICTURES = 0x4C02;
    private static final String STATE_CAMERA_PATH = "cn.android_mobile.cameraPath";

    private IMediaImageListener mediaImageListener;
    private IMediaPicturesListener mediaPicturesListener;
    private String cameraPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            cameraPath = savedInstanceState.getString(STATE_CAMERA_PATH);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_CAMERA_PATH, cameraPath);
    }

    public void setMediaImageListener(IMediaImageListener listener) {
        mediaImageListener = listener;
    }

    public void setMediaPictureListener(IMediaPicturesListener listener) {
        mediaPicturesListener = listener;
    }

    /** Takes a photo with the camera app into a new file; its path goes to mediaImagePath. */
    public void startCamera() {
        File file = new File(getExternalCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        cameraPath = file.getAbsolutePath();
        // The camera app writes to a file:// uri.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    /** Picks a picture from the gallery; its file path goes to mediaPicturePath. */
    public void startPictures() {
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_PICTURES);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CAMERA && mediaImageListener != null) {
            mediaImageListener.mediaImagePath(cameraPath);
        } else if (requestCode == REQUEST_PICTURES && mediaPicturesListener != null && data != null
                && data.getData() != null) {
            String path = filePath(data.getData());
            if (path != null) {
                mediaPicturesListener.mediaPicturePath(path);
            }
        }
    }

    /** A file:// uri's path; other uris are copied to a file in the cache dir. */
    private String filePath(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File file = new File(getCacheDir(), "picture_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            Lg.print(TAG, e);
            return null;
        }
    }

    /** The EXIF rotation of the picture at path: 0, 90, 180 or 270 (0 when unreadable). */
    public static int readPictureDegree(String path) {
        try {
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    /** A copy of bm rotated by degrees. */
    public static Bitmap rotateBitmap(Bitmap bm, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
    }
}
