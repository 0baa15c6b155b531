/*
 * Rewraps text by inserting its own line breaks one character at a time. setText remembers the
 * caller's text. Once onMeasure knows the content width, it rebuilds that text with splitText and
 * sets it again under the splitting flag, so the inserted breaks never replace the remembered
 * original.
 */
package cn.solriren.lawyer.ui.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 按控件宽度逐字换行的TextView，中英文混排时不会因单词提前换行
 */
public class AutoSplitTextView extends TextView {

    private CharSequence rawText;

    /**
     * True only while onMeasure sets the wrapped text, which tells setText not to overwrite
     * rawText.
     */
    private boolean splitting;

    public AutoSplitTextView(Context context) {
        super(context);
    }

    public AutoSplitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!splitting) {
            rawText = text;
        }
        super.setText(text, type);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0 || rawText == null) {
            return;
        }
        String split = splitText(rawText.toString(), width);
        // Comparing with the text already shown stops the set-and-measure cycle once the wrapped
        // text is in place.
        if (!split.equals(getText().toString())) {
            splitting = true;
            setText(split);
            splitting = false;
            // Measures again because the new text can change the line count, and with it the
            // height.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private String splitText(String text, float width) {
        Paint paint = getPaint();
        StringBuilder sb = new StringBuilder();
        // The -1 limit keeps trailing empty pieces, so a text ending in a newline keeps its blank
        // last line.
        String[] lines = text.replaceAll("\r", "").split("\n", -1);
        for (int l = 0; l < lines.length; l++) {
            String line = lines[l];
            float lineWidth = 0;
            for (int i = 0; i < line.length(); i++) {
                char c = line.charAt(i);
                float w = paint.measureText(String.valueOf(c));
                // The lineWidth > 0 test puts a single character wider than the line on a line of
                // its own; with width 100 and glyphs of 40, a break falls after every two
                // characters.
                if (lineWidth + w > width && lineWidth > 0) {
                    sb.append('\n');
                    lineWidth = 0;
                }
                sb.append(c);
                lineWidth += w;
            }
            if (l < lines.length - 1) {
                sb.append('\n');
            }
        }
        return sb.toString();
    }
}
