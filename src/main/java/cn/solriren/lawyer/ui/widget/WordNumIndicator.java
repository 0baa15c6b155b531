/*
 * A LinearLayout, horizontal by default, that shows a character counter as three text views:
 * current count, "/", and the maximum. setEditText attaches a TextWatcher that rewrites the count
 * after every edit, while setMaxLength replaces the maximum text, which starts as "300". The
 * maximum is only displayed; nothing here enforces it on the EditText. WordNumTextView is an inner
 * TextView subclass with preset color and size.
 */
package cn.solriren.lawyer.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.solriren.lawyer.R;

public class WordNumIndicator extends LinearLayout {

    private EditText mEditText;
    private TextView mCurrentNumTv;
    private TextView mDividerTv;
    private TextView mMaxLengthNumTv;
    private final Context ctx;

    public WordNumIndicator(Context context) {
        this(context, null);
    }

    public WordNumIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WordNumIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        ctx = context;
        init();
    }

    private void init() {

        // The child views are created in code and added in reading order, so the counter reads
        // like "12/300".
        mCurrentNumTv = new TextView(ctx);
        mDividerTv = new TextView(ctx);
        mMaxLengthNumTv = new TextView(ctx);

        // The count starts at "0" and only changes when an attached EditText is edited.
        mCurrentNumTv.setText("0");
        mDividerTv.setText("/");
        mMaxLengthNumTv.setText("300");

        addView(mCurrentNumTv);
        addView(mDividerTv);
        addView(mMaxLengthNumTv);
    }


    /**
     * Shows the string as given, with no check that it is numeric.
     */
    public void setMaxLength(String maxLength) {
        mMaxLengthNumTv.setText(maxLength);
        invalidate();
    }

    public void setMaxLength(int resMaxLength) {
        // The argument is an integer resource id, not a length; getInteger throws if no such
        // integer resource exists.
        mMaxLengthNumTv.setText(String.valueOf(getResources().getInteger(resMaxLength)));
        invalidate();
    }

    public void setEditText(EditText view) {

        // Passing the same EditText again returns early so it does not get a second watcher.
        if (mEditText == view) {
            return;
        }

        this.mEditText = view;

        if (mEditText != null) {
            this.mEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Counts UTF-16 chars of the full current text, so a character outside the
                    // basic plane counts as 2.
                    mCurrentNumTv.setText(String.valueOf(s.length()));

                }
            });
        }
    }

    /**
     * A non-static inner class, so creating one needs an enclosing WordNumIndicator instance.
     */
    public class WordNumTextView extends TextView {

        public WordNumTextView(Context context) {
            this(context, null);
        }

        public WordNumTextView(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public WordNumTextView(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);

            initialize();
        }

        private void initialize() {
            setTextColor(getResources().getColor(R.color.text_color));
            // The single-argument setTextSize takes scaled pixels, so this is 14sp.
            setTextSize(14);
            setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }


}
