/*
 * Shows a bar of up to three filter buttons, each a text label with an icon, and reports taps on
 * them to one listener. Every constructor ends in init, which inflates the layout, adds it as a
 * child and fills the annotated fields through the binder. Only after that does init wire the
 * three button containers to onClick, which forwards each tap to the matching listener method.
 * Callers set the listener, then may reduce the number of visible buttons with setFlag and set the
 * label texts with setDefaultText.
 */
package cn.solriren.lawyer.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.solriren.lawyer.R;

public class MenuFilterHeadView extends LinearLayout implements View.OnClickListener {

    @Bind(R.id.menu_filter1_tv)
    TextView menuFilter1Tv;
    @Bind(R.id.menu_filter1_iv)
    ImageView menuFilter1Iv;
    @Bind(R.id.menu_filter1_rl)
    RelativeLayout menuFilter1Rl;
    @Bind(R.id.menu_filter2_tv)
    TextView menuFilter2Tv;
    @Bind(R.id.menu_filter2_iv)
    ImageView menuFilter2Iv;
    @Bind(R.id.menu_filter2_rl)
    RelativeLayout menuFilter2Rl;
    @Bind(R.id.menu_filter3_tv)
    TextView menuFilter3Tv;
    @Bind(R.id.menu_filter3_iv)
    ImageView menuFilter3Iv;
    @Bind(R.id.menu_filter3_rl)
    RelativeLayout menuFilter3Rl;
    @Bind(R.id.menu_filter_ll)
    LinearLayout menuFilterLl;

    /**
     * Set through setOnHeadClickListener. onClick calls it without a null check, so it has to be
     * assigned before the user can tap a button.
     */
    private OnHeadClickListener headClickListener;

    /**
     * 1个筛选
     */
    public static final int MENU_FILTER_FLAG_1 = 1;
    /**
     * 2个筛选
     */
    public static final int MENU_FILTER_FLAG_2 = 2;
    /**
     * 3个筛选
     */
    public static final int MENU_FILTER_FLAG_3 = 3;


    /**
     * Starts at 3, matching the layout in which all three buttons are visible.
     */
    private int flag = 3;

    public MenuFilterHeadView(Context context) {
        this(context, null);
    }

    public MenuFilterHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain to this one, so init runs whichever constructor the
     * framework or a caller uses.
     */
    public MenuFilterHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflating with attachToRoot false and then calling addView keeps the inflated root as a
        // single child of this LinearLayout. The binder then searches that child for the ids.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.menu_filter_head_view, this, false);
        addView(v);
        ButterKnife.bind(this, v);
        // Listeners are attached after binding because the container fields are null until then.
        initListener();
    }

    private void initListener() {
        menuFilter1Rl.setOnClickListener(this);
        menuFilter2Rl.setOnClickListener(this);
        menuFilter3Rl.setOnClickListener(this);
    }


    public void setOnHeadClickListener(OnHeadClickListener headClickListener) {
        this.headClickListener = headClickListener;
    }

    /**
     * 1:只有1个筛选按钮，2:有2个筛选按钮 3：3个筛选按钮
     *
     * @param flag
     */
    public void setFlag(int flag) {
        this.flag = flag;
        // Only ever hides views: 1 hides the second and third buttons, and 2 hides the third. Any
        // other value, 3 included, leaves visibility untouched, so buttons hidden by an earlier
        // call stay hidden.
        switch (flag) {
            case MENU_FILTER_FLAG_1:
                menuFilter2Rl.setVisibility(GONE);
                menuFilter3Rl.setVisibility(GONE);
                break;
            case MENU_FILTER_FLAG_2:
                menuFilter3Rl.setVisibility(GONE);
                break;
        }
    }

    /**
     * 设置默认筛选按钮文字
     *
     * @param defaultFilter1Text
     */
    public void setDefaultText(String defaultFilter1Text, String defaultFilter2Text, String defaultFilter3Text) {
        // A null argument keeps whatever label that button already has, so callers can change one
        // label by passing null for the other two.
        if (defaultFilter1Text != null)
            menuFilter1Tv.setText(defaultFilter1Text);
        if (defaultFilter2Text != null)
            menuFilter2Tv.setText(defaultFilter2Text);
        if (defaultFilter3Text != null)
            menuFilter3Tv.setText(defaultFilter3Text);
    }

    @Override
    public void onClick(View v) {
        // Dispatch is by the clicked container's id: the first, second and third containers map to
        // onFirstClick, onSecondClick and onThirdClick. Clicks from any other view are ignored.
        switch (v.getId()) {
            case R.id.menu_filter1_rl:
                headClickListener.onFirstClick();
                break;
            case R.id.menu_filter2_rl:
                headClickListener.onSecondClick();
                break;
            case R.id.menu_filter3_rl:
                headClickListener.onThirdClick();
                break;
        }
    }

    public interface OnHeadClickListener {
        public void onFirstClick();

        public void onSecondClick();

        public void onThirdClick();
    }
}
