/*
 * Popup for entering a bid price. Its confirm button trims and checks the typed quote and passes
 * it to OnQuotePriceListener as a whole number; the popup stays open after confirming, so closing
 * it is the caller's job.
 */
package cn.solriren.lawyer.ui.widget.popwindow;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Toast;

import cn.solriren.lawyer.R;

/**
 * 快速竞标报价弹窗：确认后回调输入的报价
 */
public class FastBidPopWindow extends PopupWindow {

    public EditText quoteEt;

    private OnQuotePriceListener listener;

    public FastBidPopWindow(final Activity activity) {
        super(activity.getLayoutInflater().inflate(R.layout.fast_bid_view, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        // The soft keyboard resizes the window instead of covering the input.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        quoteEt = (EditText) getContentView().findViewById(R.id.advisor_fast_bid_quote_et);
        getContentView().findViewById(R.id.release_order_bt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String quote = quoteEt.getText().toString().trim();
                if (TextUtils.isEmpty(quote)) {
                    Toast.makeText(activity, "请输入您的报价", Toast.LENGTH_SHORT).show();
                    return;
                }
                long price;
                try {
                    // Parsed as a double, then truncated toward zero: "99.9" becomes 99 and "1e3"
                    // becomes 1000. Text that is not a number shows a toast and nothing is
                    // reported.
                    price = (long) Double.parseDouble(quote);
                } catch (NumberFormatException e) {
                    Toast.makeText(activity, "请输入正确的报价", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (listener != null) {
                    listener.OnQuotePrice(price);
                }
            }
        });
    }

    public void setOnQuotePriceListener(OnQuotePriceListener listener) {
        this.listener = listener;
    }

    public interface OnQuotePriceListener {
        void OnQuotePrice(long price);
    }
}
