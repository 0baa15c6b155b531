/*
 * Lays out a horizontal row of CaseTypeTextView chips, one per SubCaseTypeTb. setItems stores the
 * list and posts a rebuild. The rebuild clears the children and adds one chip per item, sized to
 * its content with the same margin on all four sides.
 */
package cn.solriren.lawyer.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import cn.solriren.lawyer.db.table.SubCaseTypeTb;

import java.util.List;

/**
 * 案件三级分类 自适应布局
 *
 */
public class CaseTypeLayout extends LinearLayout {

    private List<SubCaseTypeTb> items;
    private int                 margin = 5;

    public CaseTypeLayout(Context context) {
        this(context, null);
    }

    public CaseTypeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaseTypeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setChildMargin(int margin) {
        this.margin = margin;
        // invalidate only redraws. The new margin reaches only chips created by the next rebuild,
        // and existing chips keep their old margin.
        invalidate();
    }

    public void setItems(List<SubCaseTypeTb> items) {
        this.items = items;

        // 延迟到view构建之后再开始创建Item
        post(new Runnable() {
            @Override
            public void run() {
                addItemViews();
            }
        });
    }

    public List<SubCaseTypeTb> getItems() {
        return items;
    }

    private void addItemViews() {
        // Clearing first lets each rebuild replace the earlier chips instead of adding to them.
        removeAllViews();
        for (SubCaseTypeTb subCaseTypeTb : items) {
            addItemView(subCaseTypeTb);
        }
    }

    private void addItemView(SubCaseTypeTb subCaseTypeTb) {
        CaseTypeTextView tv = new CaseTypeTextView(getContext());
        tv.setItem(subCaseTypeTb);

        LinearLayout.LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The margin is used as raw pixels, with no dp conversion.
        lp.setMargins(margin, margin, margin, margin);

        addView(tv, lp);
    }
}
