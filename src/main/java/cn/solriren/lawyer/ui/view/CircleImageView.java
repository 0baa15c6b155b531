/*
 * Adds no drawing or state of its own: both constructors pass straight to RoundedImageView, so the
 * look comes entirely from that class.
 */
package cn.solriren.lawyer.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.solriren.lawyer.ui.widget.drawable.RoundedImageView;

/**
 * 圆形图片，与RoundedImageView相同
 */
public class CircleImageView extends RoundedImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
