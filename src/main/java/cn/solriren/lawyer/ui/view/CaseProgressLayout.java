/*
 * Shows a vertical three-step progress column. The constructor inflates three identical rows and
 * tags each row with its own ViewHolder; later calls reach a row's views again through that tag.
 * setImageResource and setTextResource fill icons and titles by row position. setItems highlights
 * the row chosen by each status node and can show that status's change time. The vh field is
 * scratch state that every method overwrites, so it only refers to the row touched last.
 */
package cn.solriren.lawyer.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.android_mobile.toolkit.Lg;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.model.response.business.CaseStatusResponse;

import java.util.List;

public class CaseProgressLayout extends LinearLayout {

    private static final String TAG = "CaseProgressLayout";

    private List<CaseStatusResponse> items;
    private CaseStatusResponse caseStatus;

    /**
     * Fixed row count. The image and text setters index their arrays by row position, so those
     * arrays need at least this many entries.
     */
    private static final int PROGRESS_STATUS_NUM = 3;
    private ViewHolder    vh;

    public CaseProgressLayout(Context context) {
        this(context, null);
    }

    public CaseProgressLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaseProgressLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The orientation is set before init adds the rows, so the rows stack top to bottom.
        setOrientation(LinearLayout.VERTICAL);
        init();
    }

    private void init() {
        // The first row hides its top connector and the last row hides its bottom one, so the line
        // only runs between rows.
        for (int i = 0; i < PROGRESS_STATUS_NUM; i++) {
            View itemFlowView = LayoutInflater.from(getContext()).inflate(R.layout.case_progress_layout, null);
            vh = new ViewHolder(itemFlowView);

            // Storing the holder as the tag lets later methods reach a row's views without binding
            // again.
            itemFlowView.setTag(vh);
            if (i == 0) {
                vh.mLeftTopIv.setVisibility(INVISIBLE);
            }
            if (i == 2) {
                vh.mLeftBottomIv.setVisibility(INVISIBLE);
            }
            addView(itemFlowView);
        }
    }

    public void setImageResource(int[] ivs) {
        for (int i = 0; i < getChildCount(); i++) {
            vh = (ViewHolder) getChildAt(i).getTag();
            // Entry i goes to row i. An array shorter than the child count throws
            // ArrayIndexOutOfBoundsException.
            vh.mLeftCenterIv.setImageResource(ivs[i]);
        }
    }

    public void setTextResource(int[] strs) {
        for (int i = 0; i < getChildCount(); i++) {
            vh = (ViewHolder) getChildAt(i).getTag();
            // strs holds string resource ids, which are resolved to text here.
            vh.mFlowTitleTv.setText(getResources().getString(strs[i]));
        }
    }

    public void setItems(List<CaseStatusResponse> items) {
        this.items = items;

        // A null list leaves every row as it was.
        if (items != null) {
            Lg.print("CaseProgressLayout", "itemSize:" + items.size());

            int itemSize = items.size();
            for (int i = 0; i < itemSize; i++) {
                CaseStatusResponse caseStatus = items.get(i);
                // A null node ends the whole loop, so this item and all later items are left
                // unprocessed.
                if (caseStatus.caseStatusNode == null) {
                    return;
                }
                // A node string that is not numeric makes parseInt throw NumberFormatException.
                int caseStatusNode = Integer.parseInt(caseStatus.caseStatusNode);
                // The node selects the row. Node 0 colours the top row's dot and lower connector.
                // Node 1 colours the middle dot and both of its connectors. Node 2 colours the
                // last dot and its upper connector. Adjacent highlighted rows therefore join into
                // one continuous line.
                switch (caseStatusNode) {
                case 0:
                    vh = (ViewHolder) getChildAt(0).getTag();
                    vh.mLeftCenterIv.setBackgroundResource(R.drawable.kiting_blue_bg_shap);
                    vh.mLeftBottomIv.setBackgroundColor(getResources().getColor(R.color.case_type_civil));
                    break;
                case 1:
                    vh = (ViewHolder) getChildAt(1).getTag();
                    vh.mLeftCenterIv.setBackgroundResource(R.drawable.kiting_blue_bg_shap);
                    vh.mLeftBottomIv.setBackgroundColor(getResources().getColor(R.color.case_type_civil));
                    vh.mLeftTopIv.setBackgroundColor(getResources().getColor(R.color.case_type_civil));
                    break;
                case 2:
                    vh = (ViewHolder) getChildAt(2).getTag();
                    vh.mLeftCenterIv.setBackgroundResource(R.drawable.kiting_blue_bg_shap);
                    vh.mLeftTopIv.setBackgroundColor(getResources().getColor(R.color.case_type_civil));
                    break;
                // An unknown node skips the time update below, because vh would still point at an
                // unrelated row.
                default:
                    continue;
                }
                Lg.print("webber","状态" + caseStatus.caseStatus);
                // The change time is shown only when caseStatus is 0, in the row the switch just
                // chose.
                if (caseStatus.caseStatus == 0) {
                    vh.mFlowTimeTv.setText(caseStatus.caseStatusChangeDttm);
                }
            }
        }
    }

    /**
     * Holds the five views of one row, filled by ButterKnife.bind in the constructor.
     */
    static class ViewHolder {

        @Bind(R.id.flow_left_top_iv)
        ImageView mLeftTopIv;
        @Bind(R.id.flow_left_center_iv)
        ImageView mLeftCenterIv;
        @Bind(R.id.flow_left_bottom_iv)
        ImageView mLeftBottomIv;
        @Bind(R.id.logs_flow_title_tv)
        TextView  mFlowTitleTv;
        @Bind(R.id.logs_flow_time_tv)
        TextView  mFlowTimeTv;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
