/*
 * Drives the two-button bottom bar of the phone consultation detail screen from the order status.
 * setCompStatus first restores both buttons and removes any reward button added earlier, then
 * gives each button a label and a string tag for the status. Clicks on every button go through
 * onButtonClick, which maps the tag to one method of the registered OnConsultButtonClickListener.
 * setTalked changes what status 17 shows, so it has to be called before setCompStatus.
 */
package cn.solriren.lawyer.ui.customer.consult.tel;

import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.android_mobile.core.BasicActivity;
import cn.android_mobile.core.base.BaseComponent;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.internal.OnConsultButtonClickListener;

/**
 * 电话咨询详情（客户端）底部按钮，按订单状态显示：
 * 22 取消订单/立即支付；10、11 取消订单/议价；17 申请退款，打过电话后再显示确认完成；
 * 21 删除订单/评价/去打赏；12、14、19 删除订单；其他状态隐藏按钮栏。
 */
public class TelConsultDetailButtonComp extends BaseComponent {

    /**
     * The row that the extra reward button is added to and removed from.
     */
    private LinearLayout buttonLl;
    /**
     * The whole bar, hidden for statuses that have no buttons.
     */
    private LinearLayout bottomButton2Ll;
    private Button leftBt;
    private Button rightBt;
    /** 打赏按钮，仅在已完成时加入 */
    private Button mRewardBt;
    /**
     * Receives the click callbacks; clicks are ignored while it is null.
     */
    private OnConsultButtonClickListener listener;
    /** 是否已有通话记录 */
    private boolean isTalked;

    public TelConsultDetailButtonComp(BasicActivity activity, View v) {
        super(activity, v);
    }

    @Override
    public int onCreate() {
        // Layout that supplies the button_ll, bottom_button2_ll, left_bt and right_bt views looked
        // up in initComp.
        return R.layout.bottom_button2_layout;
    }

    @Override
    public void initComp() {
        buttonLl = (LinearLayout) findViewById(R.id.button_ll);
        bottomButton2Ll = (LinearLayout) findViewById(R.id.bottom_button2_ll);
        leftBt = (Button) findViewById(R.id.left_bt);
        rightBt = (Button) findViewById(R.id.right_bt);
    }

    @Override
    public void initListener() {
        leftBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag set by setButton decides the action, so one handler serves every status.
                onButtonClick(v.getTag());
            }
        });
        rightBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButtonClick(v.getTag());
            }
        });
    }

    @Override
    public void initData() {
    }

    public void setOnButtonClickListener(OnConsultButtonClickListener listener) {
        this.listener = listener;
    }

    /**
     * 是否打过电话，需在setCompStatus之前设置
     */
    public void setTalked(boolean isTalked) {
        this.isTalked = isTalked;
    }

    public void setCompStatus(int orderStatus, boolean isLawyerNull) {
        // Each call starts from a fully visible bar, because an earlier call may have hidden the
        // bar or a button.
        bottomButton2Ll.setVisibility(View.VISIBLE);
        leftBt.setVisibility(View.VISIBLE);
        rightBt.setVisibility(View.VISIBLE);
        // Without this removal, showing status 21 twice would add a second reward button.
        if (mRewardBt != null) {
            buttonLl.removeView(mRewardBt);
            mRewardBt = null;
        }
        switch (orderStatus) {
            case 22:
                setButton(leftBt, activity.getString(R.string.button_cancel_order), "cancel");
                setButton(rightBt, "立即支付", "pay");
                break;
            case 10:
            case 11:
                setButton(leftBt, activity.getString(R.string.button_cancel_order), "cancel");
                // When isLawyerNull is true the bargain button is hidden and only cancel remains.
                if (isLawyerNull) {
                    rightBt.setVisibility(View.GONE);
                } else {
                    setButton(rightBt, activity.getString(R.string.order_bargain), "bargain");
                }
                break;
            case 17:
                setButton(leftBt, activity.getString(R.string.button_apply_refund), "refund");
                // Uses the flag from the last setTalked call; it defaults to false, so the
                // complete button stays hidden unless the flag is set first.
                if (isTalked) {
                    setButton(rightBt, activity.getString(R.string.button_finish_order), "complete");
                } else {
                    rightBt.setVisibility(View.GONE);
                }
                break;
            case 21:
                setButton(leftBt, activity.getString(R.string.button_delete_order), "delete");
                setButton(rightBt, activity.getString(R.string.button_evaluate), "evaluate");
                addRewardButton();
                break;
            case 12:
            case 14:
            case 19:
                setButton(leftBt, activity.getString(R.string.button_delete_order), "delete");
                rightBt.setVisibility(View.GONE);
                break;
            default:
                // Hides the whole bar, not just the two buttons.
                bottomButton2Ll.setVisibility(View.GONE);
                break;
        }
    }

    private void setButton(Button bt, String text, String action) {
        bt.setText(text);
        // onButtonClick switches on the tag, not on the label text.
        bt.setTag(action);
    }

    private void addRewardButton() {
        mRewardBt = new Button(activity);
        // Zero width with weight 3 makes the button's width come from the row's spare space,
        // shared out in proportion to the weights.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 3);
        lp.leftMargin = activity.dip2px(10);
        lp.gravity = Gravity.CENTER_VERTICAL;
        mRewardBt.setBackgroundResource(R.drawable.button_round_selector);
        mRewardBt.setText("去打赏");
        mRewardBt.setTextColor(activity.getResources().getColor(R.color.white));
        mRewardBt.setTextSize(16);
        mRewardBt.setTag("reward");
        mRewardBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButtonClick(v.getTag());
            }
        });
        buttonLl.addView(mRewardBt, lp);
    }

    private void onButtonClick(Object action) {
        // Ignores clicks that arrive before a listener is set or on a button without a tag.
        if (listener == null || action == null) {
            return;
        }
        // A tag outside these cases gets no callback, and reward maps to OnPlayTour.
        switch (action.toString()) {
            case "cancel":
                listener.OnCancelOrder();
                break;
            case "pay":
                listener.OnGoPay();
                break;
            case "bargain":
                listener.OnBargainOrder();
                break;
            case "refund":
                listener.OnApplyRefund();
                break;
            case "complete":
                listener.confirmComplete();
                break;
            case "delete":
                listener.OnDeleteOrder();
                break;
            case "evaluate":
                listener.OnEvaluateOrder();
                break;
            case "reward":
                listener.OnPlayTour();
                break;
        }
    }

    public void hideRightButton() {
        // The effect lasts only until the next setCompStatus, which makes both buttons visible
        // again.
        rightBt.setVisibility(View.GONE);
    }
}
