/*
 * EditText that strips emoji and other symbol characters from all typed or pasted input. Both
 * constructors and every later setFilters call pass through the overridden setFilters, which puts
 * BAN_IMAGE_FILTER in front of the caller's filters unless it is already among them.
 * setTextChangeListener only forwards the three TextWatcher callbacks to an EditTextWatch.
 */
package cn.solriren.lawyer.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 禁止输入表情图片的输入框
 */
public class BanImageEditText extends EditText {

    /**
     * 去掉表情字符（代理对与符号类字符）
     */
    private static final InputFilter BAN_IMAGE_FILTER = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Drops both halves of every surrogate pair and every OTHER_SYMBOL char. Returning
            // null accepts the input unchanged; only when something was dropped is a plain String
            // returned, which loses any spans in the source. Example: "a" followed by a surrogate
            // pair becomes "a".
            StringBuilder sb = new StringBuilder();
            boolean removed = false;
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if (Character.isSurrogate(c) || Character.getType(c) == Character.OTHER_SYMBOL) {
                    removed = true;
                } else {
                    sb.append(c);
                }
            }
            return removed ? sb.toString() : null;
        }
    };

    public BanImageEditText(Context context) {
        super(context);
        // Re-applies the current filters so the ban filter is added even when no filters came from
        // attributes.
        setFilters(getFilters());
    }

    public BanImageEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFilters(getFilters());
    }

    /**
     * 先过滤表情，再执行调用者的过滤
     */
    @Override
    public void setFilters(InputFilter[] filters) {
        // When the ban filter is already present the array is used as given, so repeated calls
        // never add it twice.
        for (InputFilter f : filters) {
            if (f == BAN_IMAGE_FILTER) {
                super.setFilters(filters);
                return;
            }
        }
        InputFilter[] all = new InputFilter[filters.length + 1];
        all[0] = BAN_IMAGE_FILTER;
        System.arraycopy(filters, 0, all, 1, filters.length);
        super.setFilters(all);
    }

    public void setTextChangeListener(final EditTextWatch watch) {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                watch.beforeTextChanged(s, start, count, after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                watch.onTextChanged(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                watch.afterTextChanged(s);
            }
        });
    }

    public interface EditTextWatch {
        void beforeTextChanged(CharSequence s, int start, int count, int after);

        void onTextChanged(CharSequence s, int start, int before, int count);

        void afterTextChanged(Editable s);
    }
}
