/*
 * Vertical container that builds its content from a list of CaseStatusResponse. setItems stores
 * the list, sets the layout direction and posts the rebuild. The rebuild clears all children and
 * hands each item to addItemLayout. addItemLayout creates a RelativeLayout and passes it, with the
 * item, to addItemView.
 */
package cn.solriren.lawyer.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solriren.lawyer.model.response.business.CaseStatusResponse;

import java.util.List;

public class CaseStatusView extends LinearLayout {

    private List<CaseStatusResponse> items;

    public CaseStatusView(Context context) {
        this(context, null);
    }

    public CaseStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaseStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    public void setItems(List<CaseStatusResponse> items) {
        this.items = items;

        // Orientation and centring are applied on every setItems call, before the posted rebuild
        // runs.
        setOrientation(VERTICAL);
        setHorizontalGravity(Gravity.CENTER_HORIZONTAL);

        // 延迟到view构建之后再开始创建Item
        post(new Runnable() {
            @Override
            public void run() {
                addItemLayouts();
            }
        });
    }

    private void addItemLayouts() {
        // Clearing first means repeated setItems calls replace the children instead of adding to
        // them.
        removeAllViews();
        // A null items list throws NullPointerException here.
        for (CaseStatusResponse caseStatus : items) {
            addItemLayout(caseStatus);
        }
    }

    private void addItemLayout(CaseStatusResponse caseStatus) {
        RelativeLayout rl = new RelativeLayout(getContext());
        addItemView(rl, caseStatus);
    }

    private void addItemView(RelativeLayout rl, CaseStatusResponse caseStatus) {

    }

    /**
     * Builds a centred, single-line TextView that cuts over-long text with an ellipsis at the end.
     */
    private TextView newTextView(String str) {
        TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.CENTER);
        tv.setSingleLine(true);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setText(str);
        return tv;
    }
}
