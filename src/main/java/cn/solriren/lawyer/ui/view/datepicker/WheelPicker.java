/*
 * Builds and shows a bottom-anchored dialog with a top bar of cancel, title and confirm texts.
 * Below the bar is a center row filled by the subclass's makeCenterView, plus makeCenterSecondView
 * beside it when mSelectDataType is 1 and that view is non-null. Subclasses read the protected
 * style fields while building their wheels, so those fields must be set before show. Cancel only
 * dismisses the dialog; confirm dismisses it and then calls onSubmit. Each show call builds a
 * fresh dialog and asks the subclass for new center views.
 */
package cn.solriren.lawyer.ui.view.datepicker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.android_mobile.toolkit.Utils;

/**
 * 底部弹出的滚轮选择器：顶部为取消、标题、确定，中间为子类提供的滚轮视图。
 * mSelectDataType为1时并排显示第二组滚轮。点击确定后关闭并调用onSubmit。
 */
public abstract class WheelPicker {

    protected Activity activity;
    /**
     * Text size in sp; OptionPicker uses it for both the wheel and its label.
     */
    protected int textSize = 16;
    protected int textColorNormal = 0xFF999999;
    protected int textColorFocus = 0xFF2D8CF0;
    protected boolean lineVisible = true;
    protected int lineColor = 0xFF2D8CF0;
    /**
     * Rows shown above and below the selected row; with 2, the wheel is five rows tall.
     */
    protected int offset = 2;
    protected CharSequence firstLabelText = "开始时间";
    protected CharSequence secondLabelText = "结束时间";
    protected boolean wheelViewTopLabelVisible = false;
    protected int wheelViewTopLabelTextColor = 0xFF333333;
    /** 1 双滚轮组显示，0 单滚轮组 */
    protected int mSelectDataType = 0;
    private CharSequence titleText = "";

    public WheelPicker(Activity activity) {
        this.activity = activity;
    }

    /**
     * Called on every show to build the main wheel area, which gets weight 1 and shares the width
     * equally with any second view.
     */
    protected abstract View makeCenterView();

    protected View makeCenterSecondView() {
        return null;
    }

    protected void onSubmit() {
    }

    /**
     * Only affects dialogs shown afterwards, because show reads titleText when it builds the bar.
     */
    public void setTitleText(int textRes) {
        titleText = activity.getString(textRes);
    }

    public void show() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout topBar = new LinearLayout(activity);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = Utils.dip2px(activity, 12f);
        TextView cancel = makeBarText("取消", pad);
        TextView title = makeBarText(titleText, pad);
        title.setGravity(Gravity.CENTER);
        TextView submit = makeBarText("确定", pad);
        topBar.addView(cancel);
        // Zero width with weight 1 makes the title fill the space between cancel and confirm, so
        // its text is centered there.
        topBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        topBar.addView(submit);
        root.addView(topBar);

        LinearLayout center = new LinearLayout(activity);
        center.setGravity(Gravity.CENTER);
        center.addView(makeCenterView(), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        View second = mSelectDataType == 1 ? makeCenterSecondView() : null;
        if (second != null) {
            center.addView(second, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(center);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The dialog is dismissed first, so onSubmit runs after it has closed.
                onSubmit();
            }
        });
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Full width, wrap-content height and bottom gravity make the dialog sit as a sheet along
        // the bottom edge.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    private TextView makeBarText(CharSequence text, int pad) {
        TextView tv = new TextView(activity);
        tv.setText(text);
        tv.setTextSize(16);
        tv.setTextColor(textColorFocus);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }
}
