/*
 * Drives a two-button bar on an order detail screen. setCompStatus sets the texts, visibility and
 * click actions for the client side from the order status, and clicks go to an
 * OnButtonClickListener. setLawyerCompStatus does the same for the lawyer side from the case
 * progress list, and clicks go to an OnLawyerButtonClickListener. The buttons are bound in
 * initComp, so both setters must be called after it. setEvaluate must be called before
 * setCompStatus for status 21 to use the value. Each click handler reads its listener only when it
 * is clicked, so the listeners can be set before or after the status.
 */
package cn.solriren.lawyer.ui.customer.entrust;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.android_mobile.core.BasicActivity;
import cn.android_mobile.core.base.BaseComponent;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.internal.OnButtonClickListener;
import cn.solriren.lawyer.internal.OnLawyerButtonClickListener;
import cn.solriren.lawyer.model.response.business.CaseStatusResponse;

import java.util.List;

/**
 * 订单详情状态操作按钮组件
 */
public class EntrustDetailButtonComp extends BaseComponent {

    @Bind(R.id.left_bt)
    Button leftBt;

    @Bind(R.id.right_bt)
    Button rightBt;

    @Bind(R.id.bottom_button2_ll)
    LinearLayout bottomButton2Ll;

    /**
     * When this listener is null, client-side clicks do nothing.
     */
    private OnButtonClickListener listener;

    private OnLawyerButtonClickListener laywerListener;

    /**
     * Defaults to 0, which makes status 21 offer the evaluate button.
     */
    private int evaluate;

    public EntrustDetailButtonComp(BasicActivity activity ,int resId) {
        super(activity, resId);
    }

    public EntrustDetailButtonComp(BasicActivity activity, View v) {
        super(activity, v);
    }

    @Override
    public int onCreate() {
        return R.layout.bottom_button2_layout;
    }

    @Override
    public void initComp() {
        // Binds the annotated fields from the view inflated from the layout returned by onCreate.
        ButterKnife.bind(this,view);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    /**
     * Statuses 16, 18, 19, 21, 23 and 24 hide the whole bar, 17 configures the buttons from the
     * progress list, and any other status leaves the bar as it was.
     */
    public void setLawyerCompStatus(int orderStatus,List<CaseStatusResponse> compStatus){
        switch (orderStatus){
            case 16:
            case 18:
            case 19:
            case 21:
            case 23:
            case 24:
                bottomButton2Ll.setVisibility(View.GONE);
                break;
            case 17:
                leftBt.setText(R.string.button_skip);
                // A null list sets only the left text and leaves the tags and the right button
                // text untouched.
                if(compStatus != null) {
                    int statusSize = compStatus.size();
                    if (statusSize > 0) {
                        // The list size picks the stage, and the tag carries it to the listener.
                        // With 0 entries both buttons get tag 0. With 1 entry both get tag 1. With
                        // 2 entries the right button gets tag 2 and the left is hidden. With 3 the
                        // bar is hidden. Larger sizes change nothing beyond the left text.
                        switch (statusSize) {
                            case 1:
                                rightBt.setText(R.string.case_progress_open);
                                rightBt.setTag(1);
                                leftBt.setTag(1);
                                break;
                            case 2:
                                rightBt.setText(R.string.case_progress_finish);
                                rightBt.setTag(2);
                                leftBt.setVisibility(View.GONE);
                                break;
                            case 3:
                                bottomButton2Ll.setVisibility(View.GONE);
                                break;
                        }
                    } else {
                        rightBt.setText(R.string.case_progress_start);
                        rightBt.setTag(0);
                        leftBt.setTag(0);
                    }
                }

                // The right button reports its tag with false. The left (skip) button reports its
                // tag with true, so with one progress entry a left tap calls OnUpdateProcess(1,
                // true).
                rightBt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (laywerListener != null) {
                            laywerListener.OnUpdateProcess((Integer) v.getTag(), false);
                        }
                    }
                });

                leftBt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (laywerListener != null) {
                            laywerListener.OnUpdateProcess((Integer) v.getTag(), true);
                        }
                    }
                });

                break;
        }

    }

    public void setEvaluate(int isEvaluate) {
        this.evaluate = isEvaluate;
    }

    /**
     * Only the listed statuses change the bar. Each case sets just the properties it needs, so the
     * result can depend on earlier calls, apart from what each case sets explicitly.
     */
    public void setCompStatus(int orderStatus, boolean isLawyerNull){
        switch (orderStatus){
            case 10:
                rightBt.setVisibility(View.GONE);
                leftBt.setText(R.string.button_cancel_order);
                leftBt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.OnCancelOrder();
                        }
                    }
                });
                break;
            case 11:
                rightBt.setVisibility(View.GONE);
                leftBt.setText(R.string.button_cancel_order);
                leftBt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.OnCancelOrder();
                        }
                    }
                });

                // The bargain action appears only when a lawyer is present; otherwise status 11
                // offers cancel alone.
                if(!isLawyerNull) {
                    rightBt.setVisibility(View.VISIBLE);
                    rightBt.setText(R.string.order_bargain);
                    rightBt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.OnBargainOrder();
                            }
                        }
                    });
                }

                break;
            case 12:
                rightBt.setVisibility(View.GONE);
                leftBt.setText(R.string.button_order_again);
                leftBt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.OnAgainOrder();
                        }
                    }
                });
                break;
            case 14:
            case 19:
                // Statuses 14 and 19 share the same delete-only layout.
                leftBt.setText(R.string.button_delete_order);
                rightBt.setVisibility(View.GONE);
                leftBt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.OnDeleteOrder();
                        }
                    }
                });
                break;
            case 16:
                rightBt.setText(R.string.button_apply_refund);
                rightBt.setVisibility(View.VISIBLE);
                rightBt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.OnApplyRefund();
                        }
                    }
                });

                leftBt.setText(R.string.button_confirm_sign);
                leftBt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.OnConfirmSign(true);
                        }
                    }
                 });
                break;
            case 17:
                rightBt.setVisibility(View.GONE);
                leftBt.setText(R.string.button_finish_order);
                // At status 17 the left button only shows a label: it is disabled and has no click
                // action set here.
                leftBt.setEnabled(false);
                leftBt.setTextColor(activity.getResources().getColor(R.color.white));
                break;
            case 18:
            case 24:
                bottomButton2Ll.setVisibility(View.GONE);
                break;
            case 21:

                // Any non-zero evaluate value hides the evaluate button, leaving delete as the
                // only action.
                if(evaluate == 0) {
                    rightBt.setText(R.string.button_evaluate);
                    rightBt.setVisibility(View.VISIBLE);
                    rightBt.setBackgroundResource(R.drawable.button_round_normal_bg);
                    rightBt.setTextColor(activity.getResources().getColor(R.color.text_gray));
                    rightBt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.OnEvaluateOrder();
                            }
                        }
                    });
                }else {
                    rightBt.setVisibility(View.GONE);
                }

                leftBt.setText(R.string.button_delete_order);
                leftBt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.OnDeleteOrder();
                        }
                    }
                });
                break;
            case 23:
                rightBt.setVisibility(View.GONE);
                leftBt.setText(R.string.button_finish_order);
                // Enabled explicitly, because an earlier call with status 17 would have left the
                // button disabled.
                leftBt.setEnabled(true);
                leftBt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.OnConfirmOrderFinish();
                        }
                    }
                });
                break;

        }

    }

    /**
     * Nothing in this class makes the left button visible again after this.
     */
    public void hideLeftButton() {
        leftBt.setVisibility(View.GONE);
    }

    /**
     * setCompStatus makes the right button visible again for statuses 11 (with a lawyer), 16 and
     * 21 (when not evaluated).
     */
    public void hideRightButton() {
        rightBt.setVisibility(View.GONE);
    }

    public void setOnButtonClickListener(OnButtonClickListener listener){
        this.listener = listener;
    }

    /**
     * Used only by the handlers set up in setLawyerCompStatus for status 17.
     */
    public void setOnLawyerButtonClickListener(OnLawyerButtonClickListener listener) {
        this.laywerListener = listener;
    }
}
