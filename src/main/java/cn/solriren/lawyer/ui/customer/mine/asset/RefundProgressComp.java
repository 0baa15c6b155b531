/*
 * Draws a two-step refund timeline into a vertical container: updateFlowsUi clears the container,
 * then inflates one flow row for the submitted application and one for the current refund state.
 * initComp must run before updateFlowsUi. It looks up the container in the inflated component view
 * and caches the activity resources used for the colours. The second row's wording, connector
 * colour, icon and timestamp are chosen from the state number that the detail result derives from
 * the case state.
 */
package cn.solriren.lawyer.ui.customer.mine.asset;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.android_mobile.core.BasicActivity;
import cn.android_mobile.core.base.BaseComponent;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.model.result.personal.asset.RefundApplyDetailResult;

/**
 * 退款进度组件
 *
 * @desc: RefundProgressComp
 */
public class RefundProgressComp<T> extends BaseComponent {
    /**
     * Parent that receives the inflated rows. It is emptied at the start of each update, so
     * repeated calls replace the rows instead of stacking them.
     */
    private LinearLayout mProgressLayout;
    private Resources mRes;

    public RefundProgressComp(BasicActivity basicActivity, int layoutId) {
        super(basicActivity, layoutId);
    }

    @Override
    public int onCreate() {
        // Layout inflated for this component; it must contain progress_layout for initComp to
        // find.
        return R.layout.comp_refund_progress;
    }

    @Override
    public void initComp() {
        mProgressLayout = (LinearLayout) view.findViewById(R.id.progress_layout);
        mRes = activity.getResources();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    /**
     * 更新流程UI
     */
    public void updateFlowsUi(RefundApplyDetailResult detailResult, int caseState) {
        // A null result returns without touching the container, so the rows drawn earlier stay on
        // screen.
        if (detailResult != null) {
            mProgressLayout.removeAllViews();
            // Fixed at two rows: index 0 is the application and index 1 is the current state.
            int size = 2;
            for (int i = 0; i < size; i++) {
                View itemView = activity.getLayoutInflater().inflate(R.layout.log_flow_item, null);
                ImageView mLeftTopIv = (ImageView) itemView.findViewById(R.id.flow_left_top_iv);
                ImageView mLeftBottomIv = (ImageView) itemView.findViewById(R.id.flow_left_bottom_iv);
                ImageView mLeftCenterIv = (ImageView) itemView.findViewById(R.id.flow_left_center_iv);
                TextView mLogTitleTv = (TextView) itemView.findViewById(R.id.logs_flow_title_tv);
                TextView mLogContentTv = (TextView) itemView.findViewById(R.id.logs_flow_content_tv);
                TextView mLogTimeTv = (TextView) itemView.findViewById(R.id.logs_flow_time_tv);
                // The first row hides its upper connector image so the line starts at this node,
                // and it shows the refund reason and the request time.
                if (i == 0) {
                    mLeftTopIv.setVisibility(View.INVISIBLE);
                    mLogTitleTv.setText("提交申请");
                    mLogContentTv.setVisibility(View.VISIBLE);
                    mLogContentTv.setText(detailResult.refundReason);
                    mLogTimeTv.setText(detailResult.requestRefundDttm);
                }
                if (i == 1) {
                    // The last row removes its lower connector so the timeline ends here.
                    mLeftBottomIv.setVisibility(View.GONE);
                    // The state comes from the result combined with caseState. For example, 2
                    // selects the lawyer-rejected branch and shows auditDttm, while 6 shows
                    // platformAauditDttm.
                    int state = detailResult.getRefundState(caseState);
                    String stateDesc = "";

                    // States 0, 1 and 5 are still waiting: the connector gets the divider colour,
                    // the centre shows the unfinished icon and the time is hidden. States 2 and 6
                    // are finished rejections, drawn in the progress colour with the done icon.
                    // State 4 sets only the text and time and keeps the layout's default images.
                    // Any other value leaves the title empty.
                    switch (state) {
                        case 1: //退款中
                            stateDesc = "退款中";
                            mLeftTopIv.setBackgroundColor(mRes.getColor(R.color.divider_color));
                            mLeftCenterIv.setImageResource(R.mipmap.ic_tiking_state_end_unsuccess);
                            mLogTimeTv.setVisibility(View.GONE);
                            break;
                        case 0: //待律师审核
                            stateDesc = "待律师审核";
                            mLeftTopIv.setBackgroundColor(mRes.getColor(R.color.divider_color));
                            mLeftCenterIv.setImageResource(R.mipmap.ic_tiking_state_end_unsuccess);
                            mLogTimeTv.setVisibility(View.GONE);
                            break;
                        case 5: //待平台审核
                            stateDesc = "待平台审核";
                            mLeftTopIv.setBackgroundColor(mRes.getColor(R.color.divider_color));
                            mLeftCenterIv.setImageResource(R.mipmap.ic_tiking_state_end_unsuccess);
                            mLogTimeTv.setVisibility(View.GONE);
                            break;
                        case 2: //律师驳回
                            stateDesc = "律师已驳回";
                            mLeftTopIv.setBackgroundColor(mRes.getColor(R.color.progress_color));
                            mLeftCenterIv.setImageResource(R.mipmap.ic_tiking_state_ok);
                            mLogTimeTv.setText(detailResult.auditDttm);
                            break;
                        case 6: //平台驳回
                            stateDesc = "平台已驳回";
                            mLeftTopIv.setBackgroundColor(mRes.getColor(R.color.progress_color));
                            mLeftCenterIv.setImageResource(R.mipmap.ic_tiking_state_ok);
                            mLogTimeTv.setText(detailResult.platformAauditDttm);
                            break;
                        case 4:  //退款成功
                            mLogTimeTv.setText(detailResult.actRefundDttm);
                            stateDesc = "退款成功";
                            break;
                    }
                    mLogTitleTv.setText(stateDesc);
                }
                mProgressLayout.addView(itemView);
            }
        }
    }
}
