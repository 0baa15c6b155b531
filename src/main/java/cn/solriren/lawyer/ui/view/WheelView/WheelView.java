/*
 * Wraps a datepicker.WheelView to pick one FiltrateModel. setItems copies the models and shows
 * their names on the wheel. The wheel's callback keeps selectedIndex current, and the getters read
 * the name or code of the model at that index.
 */
package cn.solriren.lawyer.ui.view.WheelView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import cn.solriren.lawyer.internal.FiltrateModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 基础数据（FiltrateModel）的滚轮选择控件，滚轮本身为datepicker.WheelView
 */
public class WheelView extends FrameLayout {

    private final cn.solriren.lawyer.ui.view.datepicker.WheelView wheel;
    private List<FiltrateModel> models = new ArrayList<>();
    private int selectedIndex;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wheel = new cn.solriren.lawyer.ui.view.datepicker.WheelView(context);
        wheel.setOffset(2);
        addView(wheel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        wheel.setOnWheelViewListener(new cn.solriren.lawyer.ui.view.datepicker.WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(boolean isUserScroll, int index, String item) {
                // Only this callback and setSeletion change the index.
                selectedIndex = index;
            }
        });
    }

    public void setItems(List<? extends FiltrateModel> list) {
        // Copying keeps later changes to the caller's list out of this view, and a null list
        // becomes an empty one.
        models = list == null ? new ArrayList<FiltrateModel>() : new ArrayList<FiltrateModel>(list);
        List<String> names = new ArrayList<>();
        for (FiltrateModel m : models) {
            names.add(m.getName());
        }
        // Passing selectedIndex restores the selection after the wheel is refilled.
        wheel.setItems(names, selectedIndex);
    }

    /**
     * 可在setItems之前调用，条目设置后仍选中该位置
     */
    public void setSeletion(int index) {
        selectedIndex = index;
        if (!models.isEmpty()) {
            // Refills the wheel with the same models so that it moves to the new index.
            setItems(models);
        }
    }

    public int getSeletedIndex() {
        return selectedIndex;
    }

    public String getSeletedItem() {
        // Null when no items are set; otherwise the name of the model at the last selected index.
        return models.isEmpty() ? null : models.get(selectedIndex).getName();
    }

    public String getSelectedItemCode() {
        return models.isEmpty() ? null : models.get(selectedIndex).getCode();
    }
}
