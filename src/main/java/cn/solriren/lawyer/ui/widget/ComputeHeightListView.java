/*
 * ListViewForScrollView subclass that adds nothing; both constructors pass straight through, so
 * its measuring and all behaviour come from the parent class.
 */
package cn.solriren.lawyer.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import cn.solriren.lawyer.ui.view.ListViewForScrollView;

/**
 * 计算全部高度的ListView，与ListViewForScrollView相同
 */
public class ComputeHeightListView extends ListViewForScrollView {

    public ComputeHeightListView(Context context) {
        super(context);
    }

    public ComputeHeightListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
