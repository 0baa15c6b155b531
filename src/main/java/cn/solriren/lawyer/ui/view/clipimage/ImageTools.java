/*
 * Static helpers that read an image file scaled down and rotated to fit a target size, and that
 * write a bitmap to a file path.
 */
package cn.solriren.lawyer.ui.view.clipimage;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片读取与保存
 */
public class ImageTools {

    /**
     * 按采样率读入图片，缩小到不超过w×h（保持比例），再旋转rotateDegree度。读取失败返回null。
     */
    public static Bitmap convertToBitmap(String path, int w, int h, int rotateDegree) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The first pass reads only the dimensions, without allocating pixels.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        int sample = 1;
        // Doubles the sample while the halved image still meets both w and h; for example,
        // 4000×3000 with a target of 800×600 ends at sample 4 and decodes 1000×750.
        while (opts.outWidth / (sample * 2) >= w && opts.outHeight / (sample * 2) >= h) {
            sample *= 2;
        }
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        float scale = Math.min((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
        // Only shrinks: continuing the example, min(0.8, 0.8) = 0.8 gives 800×600, while smaller
        // images keep their size.
        if (scale < 1) {
            matrix.postScale(scale, scale);
        }
        if (rotateDegree != 0) {
            matrix.postRotate(rotateDegree);
        }
        if (matrix.isIdentity()) {
            // With no scale and no rotation, the decoded bitmap is returned as it is.
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 保存图片到path：扩展名为.png时存为PNG，否则存为JPEG
     */
    public static void savePhotoToSDCard(Bitmap bitmap, String path) {
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            // Creates missing parent directories, and the result of mkdirs is not checked.
            dir.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            Bitmap.CompressFormat format = path.toLowerCase().endsWith(".png")
                    ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
            // Quality is 100, a value the PNG format ignores.
            bitmap.compress(format, 100, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the file even when compress or flush throws.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
