/*
 * Shows one wheel of string options in the bottom dialog built by WheelPicker, with a fixed label
 * to the right of the wheel. The wheel's listener writes each settled index into selectedIndex,
 * which getSelectedIndex and getSelectedOption read. makeCenterView seeds the wheel with
 * selectedIndex, so showing the picker again starts at the last choice.
 */
package cn.solriren.lawyer.ui.view.datepicker;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 单列选项选择器
 */
public class OptionPicker extends WheelPicker {

    protected List<String> options;
    private String label = "";
    private int selectedIndex = 0;

    public OptionPicker(Activity activity, String[] options) {
        super(activity);
        // The array is copied into a new list, so later changes to the caller's array do not
        // affect the options.
        this.options = new ArrayList<>(Arrays.asList(options));
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public String getSelectedOption() {
        return options.get(selectedIndex);
    }

    @Override
    protected View makeCenterView() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setGravity(Gravity.CENTER);
        WheelView wheelView = new WheelView(activity);
        wheelView.setTextSize(textSize);
        wheelView.setTextColor(textColorNormal, textColorFocus);
        wheelView.setLineVisible(lineVisible);
        wheelView.setLineColor(lineColor);
        wheelView.setOffset(offset);
        wheelView.setItems(options, selectedIndex);
        wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(boolean isUserScroll, int index, String item) {
                // The listener is set after setItems, so the wheel's initial selection does not
                // reach it; only later settles update the index.
                selectedIndex = index;
            }
        });
        layout.addView(wheelView);
        TextView labelView = new TextView(activity);
        labelView.setText(label);
        labelView.setTextSize(textSize);
        labelView.setTextColor(textColorFocus);
        layout.addView(labelView);
        return layout;
    }
}
