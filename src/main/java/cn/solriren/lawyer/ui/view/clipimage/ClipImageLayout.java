/*
 * Lays out a pannable, pinch-zoomable ImageView under an overlay that dims everything outside a
 * square crop frame. The image view, the overlay and clip all use frame() for that square.
 * ZoomImageView fits the image to cover the frame on its first layout after setBitmap. It then
 * applies drag and pinch gestures to one Matrix, keeping the frame covered. clip renders the image
 * view into a bitmap and cuts out the frame's rectangle, so the view must already be laid out.
 */
package cn.solriren.lawyer.ui.view.clipimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * 头像裁剪布局：图片可拖动、双指缩放，中间正方形框内的部分由clip()裁出
 */
public class ClipImageLayout extends RelativeLayout {

    private final ZoomImageView zoomImageView;
    /** 裁剪框距左右边缘的距离 */
    private final int horizontalPadding;

    public ClipImageLayout(Context context) {
        this(context, null);
    }

    public ClipImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 20dp converted to pixels for the current screen density.
        horizontalPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                getResources().getDisplayMetrics());
        zoomImageView = new ZoomImageView(context);
        addView(zoomImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Added second, so the dimming and the white border draw on top of the image.
        addView(new BorderView(context), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setBitmap(Bitmap bitmap) {
        zoomImageView.setImageBitmap(bitmap);
        // Clearing fitted makes the next layout rescale and center the new image.
        zoomImageView.fitted = false;
        zoomImageView.requestLayout();
    }

    /**
     * 裁出框内的图片
     */
    public Bitmap clip() {
        // Draws the view as it is currently transformed, so the crop matches what the user sees
        // inside the frame.
        Bitmap bitmap = Bitmap.createBitmap(zoomImageView.getWidth(), zoomImageView.getHeight(), Bitmap.Config.ARGB_8888);
        zoomImageView.draw(new Canvas(bitmap));
        RectF frame = frame();
        return Bitmap.createBitmap(bitmap, (int) frame.left, (int) frame.top, (int) frame.width(), (int) frame.height());
    }

    /** 裁剪框：宽度减去左右边距的正方形，垂直居中 */
    private RectF frame() {
        // Example: a 400×600 layout with 20px padding gives side 360 and top 120, so the frame
        // runs from (20,120) to (380,480).
        float side = getWidth() - 2 * horizontalPadding;
        float top = (getHeight() - side) / 2;
        return new RectF(horizontalPadding, top, horizontalPadding + side, top + side);
    }

    private class ZoomImageView extends ImageView {
        private final Matrix matrix = new Matrix();
        private final ScaleGestureDetector scaleDetector;
        /**
         * False until the current drawable has been fitted; setBitmap resets it.
         */
        private boolean fitted;
        /**
         * minScale is the fitted scale and the lower bound for zooming out; lastX and lastY hold
         * the previous pointer centroid.
         */
        private float minScale = 1, lastX, lastY;
        /**
         * Pointer count of the previous event, used to notice fingers being added or lifted.
         */
        private int lastPointerCount;

        ZoomImageView(Context context) {
            super(context);
            setScaleType(ScaleType.MATRIX);
            scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    float scale = currentScale();
                    // Stops zoom-out at minScale: at scale 2 with minScale 1, a factor of 0.4
                    // becomes max(0.4, 0.5) = 0.5, which ends at scale 1.
                    float factor = Math.max(detector.getScaleFactor(), minScale / scale);
                    matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                    applyMatrix();
                    return true;
                }
            });
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            if (!fitted && getDrawable() != null && getWidth() > 0) {
                // 初始缩放：图片刚好盖住裁剪框，并居中
                int dw = getDrawable().getIntrinsicWidth(), dh = getDrawable().getIntrinsicHeight();
                RectF frame = frame();
                // Example: a 360px frame and a 720×480 image give max(0.5, 0.75) = 0.75, so the
                // image becomes 540×360 and covers the frame.
                minScale = Math.max(frame.width() / dw, frame.height() / dh);
                matrix.reset();
                matrix.postScale(minScale, minScale);
                matrix.postTranslate((getWidth() - dw * minScale) / 2, (getHeight() - dh * minScale) / 2);
                setImageMatrix(matrix);
                fitted = true;
            }
        }

        private float currentScale() {
            float[] values = new float[9];
            matrix.getValues(values);
            // MSCALE_X gives the scale because only uniform scales and translations are ever
            // applied.
            return values[Matrix.MSCALE_X];
        }

        /** 约束平移，使图片始终盖住裁剪框 */
        private void applyMatrix() {
            RectF rect = new RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
            // Maps the drawable's bounds through the matrix to get its on-screen rectangle.
            matrix.mapRect(rect);
            RectF frame = frame();
            float dx = 0, dy = 0;
            // Each edge that has moved inside the frame is pulled back onto the frame; if both
            // edges of one axis are off, the later check wins.
            if (rect.left > frame.left) dx = frame.left - rect.left;
            if (rect.right < frame.right) dx = frame.right - rect.right;
            if (rect.top > frame.top) dy = frame.top - rect.top;
            if (rect.bottom < frame.bottom) dy = frame.bottom - rect.bottom;
            matrix.postTranslate(dx, dy);
            setImageMatrix(matrix);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (getDrawable() == null) {
                return false;
            }
            // The scale detector sees every event before panning is handled.
            scaleDetector.onTouchEvent(event);
            float x = 0, y = 0;
            int count = event.getPointerCount();
            // Panning follows the centroid of all pointers, so a two-finger gesture pans while it
            // zooms.
            for (int i = 0; i < count; i++) {
                x += event.getX(i);
                y += event.getY(i);
            }
            x /= count;
            y /= count;
            // Re-anchoring when a finger is added or lifted stops the centroid's jump from moving
            // the image.
            if (count != lastPointerCount) {
                lastX = x;
                lastY = y;
                lastPointerCount = count;
            }
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                matrix.postTranslate(x - lastX, y - lastY);
                applyMatrix();
                lastX = x;
                lastY = y;
            } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                    || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                // Forces a re-anchor on the next touch.
                lastPointerCount = 0;
            }
            return true;
        }
    }

    private class BorderView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        BorderView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            RectF frame = frame();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xAA000000);
            // These four rectangles cover the areas above, below, left and right of the frame,
            // dimming everything outside it.
            canvas.drawRect(0, 0, getWidth(), frame.top, paint);
            canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), paint);
            canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
            canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2);
            paint.setColor(Color.WHITE);
            canvas.drawRect(frame, paint);
        }
    }
}
