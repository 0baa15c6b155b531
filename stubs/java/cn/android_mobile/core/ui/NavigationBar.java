// Stand-in for the missing framework class cn.android_mobile.core.ui.NavigationBar (written from its callers).
package cn.android_mobile.core.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The title bar BasicActivity puts at the top of every screen: back button on the left, title
 * (with an optional small subtitle) in the middle, a right button (hidden at first) and a search
 * field (hidden at first) between the buttons. Built in code.
 */
public class NavigationBar extends RelativeLayout {

    public interface OnTextChangeListener {
        void afterTextChanged(Editable s, String str);
    }

    public Button leftBtn;
    public Button rightBtn;
    public TextView titleText;
    public EditText searchEditText;
    public View searchLayout;
    private final TextView addTitleText;

    public NavigationBar(final Activity activity) {
        super(activity);
        setBackgroundColor(Color.WHITE);
        int pad = dp(12);

        leftBtn = button(activity, pad);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(ALIGN_PARENT_LEFT);
        addView(leftBtn, lp);
        leftBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });

        rightBtn = button(activity, pad);
        rightBtn.setVisibility(GONE);
        lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(ALIGN_PARENT_RIGHT);
        addView(rightBtn, lp);

        LinearLayout title = new LinearLayout(activity);
        title.setGravity(Gravity.CENTER_VERTICAL);
        titleText = new TextView(activity);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleText.setTextColor(Color.BLACK);
        titleText.setSingleLine();
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        titleText.setMaxWidth(dp(220));
        title.addView(titleText);
        addTitleText = new TextView(activity);
        addTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        addTitleText.setPadding(dp(4), 0, 0, 0);
        addTitleText.setVisibility(GONE);
        title.addView(addTitleText);
        lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(title, lp);

        LinearLayout search = new LinearLayout(activity);
        search.setGravity(Gravity.CENTER_VERTICAL);
        search.setVisibility(GONE);
        searchEditText = new EditText(activity);
        searchEditText.setSingleLine();
        searchEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        search.addView(searchEditText, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        lp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lp.addRule(RIGHT_OF, leftBtn.getId());
        lp.addRule(LEFT_OF, rightBtn.getId());
        addView(search, lp);
        searchLayout = search;
    }

    private Button button(Activity activity, int pad) {
        Button b = new Button(activity);
        b.setId(View.generateViewId());
        b.setBackground(null);
        b.setMinWidth(0);
        b.setMinimumWidth(0);
        b.setPadding(pad, 0, pad, 0);
        b.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        b.setTextColor(Color.BLACK);
        b.setAllCaps(false);
        return b;
    }

    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Background colour, given as a colour resource. */
    public void setBackground(int colorRes) {
        setBackgroundColor(getResources().getColor(colorRes));
    }

    public void setLeftIcon(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        leftBtn.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }

    public void setRightIcon(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        rightBtn.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }

    public void displayLeftButton() {
        leftBtn.setVisibility(VISIBLE);
    }

    public void hiddenLeftButton() {
        leftBtn.setVisibility(GONE);
    }

    public void displayRightButton() {
        rightBtn.setVisibility(VISIBLE);
    }

    public void hiddenRightButton() {
        rightBtn.setVisibility(GONE);
    }

    public void displayButtons() {
        displayLeftButton();
        displayRightButton();
    }

    /** Sets the right button's text and shows it. */
    public void setTextRightButton(String text) {
        rightBtn.setText(text);
        displayRightButton();
    }

    public void setTextLeftButton(String text) {
        leftBtn.setText(text);
    }

    /** Shows a small subtitle beside the title. */
    public void setAddTitle(int resId) {
        addTitleText.setText(resId);
        addTitleText.setTextColor(titleText.getCurrentTextColor());
        addTitleText.setVisibility(VISIBLE);
    }

    public void display() {
        setVisibility(VISIBLE);
    }

    public void hidden() {
        setVisibility(GONE);
    }

    public void setSearchTextChangeListener(final OnTextChangeListener listener) {
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                listener.afterTextChanged(s, s.toString());
            }
        });
    }
}
