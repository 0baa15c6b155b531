/*
 * Drives a bottom bar with a left and a right button inside an order detail screen. After initComp
 * binds the inflated layout, the caller passes an order status code to setCompStatus or
 * setLawyerCompStatus, which set each button's text, visibility, enabled state and click handler
 * for that code. Clicks go to whichever listener the caller registered, and every handler checks
 * it for null, so with no listener a click does nothing. setEvaluate has to be called before
 * setCompStatus for status 21 to choose its layout, and status 16 adds an extra refund button that
 * status 17 removes.
 */
package cn.solriren.lawyer.ui.customer.entrust;

import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.android_mobile.core.BasicActivity;
import cn.android_mobile.core.base.BaseComponent;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.internal.OnButtonClickListener;
import cn.solriren.lawyer.internal.OnLawyerAdvisorButtonListener;
import cn.solriren.lawyer.internal.OnLawyerButtonClickListener;

public class AdvisorDetailButtonComp extends BaseComponent {
    @Bind(R.id.button_ll)
    LinearLayout buttonLl;
    @Bind(R.id.left_bt)
    Button leftBt;
    @Bind(R.id.right_bt)
    Button rightBt;
    @Bind(R.id.bottom_button2_ll)
    LinearLayout bottomButton2Ll;
    /**
     * Read at click time by the handlers set in setCompStatus and by the refund button, so it can
     * be registered before or after the status call.
     */
    private OnButtonClickListener listener;
    private OnLawyerButtonClickListener laywerListener;
    /**
     * Read at click time by the two handlers that setLawyerCompStatus wires.
     */
    private OnLawyerAdvisorButtonListener lawyerAdvisorListener;

    /** 申请退款按钮 */
    private Button mRefundBt;

    /**
     * Used only by setCompStatus for status 21: 0 shows the evaluate button, any other value hides
     * the right button; it stays 0 until setEvaluate is called.
     */
    private int evaluate;
    public AdvisorDetailButtonComp(BasicActivity activity, int resId) {
        super(activity, resId);
    }

    public AdvisorDetailButtonComp(BasicActivity activity, View v) {
        super(activity, v);
    }

    @Override
    public int onCreate() {
        // initComp binds children of this layout, so it must contain every id the ViewBinder
        // requires.
        return R.layout.bottom_button2_layout;
    }

    @Override
    public void initComp() {
        // Has to run before any status, hide or setLeftButton method, since all of them
        // dereference the bound fields.
        ButterKnife.bind(this,view);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }


    /**
     * 律师设置底部按钮的点击事件
     * */
    public void setOnLawyerAdvisorButtonListener(OnLawyerAdvisorButtonListener listener) {
        this.lawyerAdvisorListener = listener;
    }

    /**
     * Codes not listed change nothing, so the bar keeps whatever an earlier call set.
     */
    public void setLawyerCompStatus(int orderStatus){
        switch (orderStatus){
            //确认签约中
            case 16:
                rightBt.setVisibility(View.GONE);
                leftBt.setText(R.string.button_confirm_sign);
                leftBt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (lawyerAdvisorListener != null){
                            lawyerAdvisorListener.OnConfirmSign();
                        }
                    }
                });
                break;
            //服务中
            case 17:
                rightBt.setVisibility(View.GONE);
                leftBt.setText(R.string.button_finish_service);
                leftBt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (lawyerAdvisorListener != null){
                            lawyerAdvisorListener.OnOverService();
                        }
                    }
                });
                break;
            // These five codes fall through to one branch that hides the whole button row.
            case 18:
            case 19:
            case 21:
            case 23:
                //已终止
            case 24:
                bottomButton2Ll.setVisibility(View.GONE);
                break;

        }
    }

    /**
     * 是否评价
     * @param isEvaluate 是否评价
     * */
    public void setEvaluate(int isEvaluate){
        this.evaluate=isEvaluate;
    }

    /**
     * isReject is read only for 16 and isLawyerNull only for 11. Nothing is reset between calls:
     * each case sets just the properties it needs, so enabled state, text colour, background and
     * the row's visibility left by an earlier call carry over.
     */
    public void setCompStatus(int orderStatus,int isReject,boolean isLawyerNull){
        switch (orderStatus){
            //待接单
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
        //已接单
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
            // The bargain button appears only when isLawyerNull is false; otherwise the right
            // button stays hidden from the line above.
            if (!isLawyerNull){
                rightBt.setVisibility(View.VISIBLE);
                rightBt.setText(R.string.order_bargain);
                rightBt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(listener!=null){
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
        // 14 and 19 get the same delete-order layout.
        case 19:
            rightBt.setVisibility(View.GONE);
            leftBt.setText(R.string.button_delete_order);
            leftBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener!=null){
                        listener.OnDeleteOrder();
                    }
                }
            });
            break;
        //确认签约中
        case 16:
            rightBt.setText(R.string.button_confirm_sign);
            rightBt.setVisibility(View.VISIBLE);
            leftBt.setText(R.string.button_reject);
            // Added before the isReject check and never disabled, so the refund button is usable
            // whichever branch runs.
            addApplyRefundView();
            // With isReject 0 both buttons are disabled and no new handlers are set; any other
            // value enables both and sends OnConfirmSign with false for the left button and true
            // for the right.
            if(isReject==0){
                leftBt.setEnabled(false);
                leftBt.setTextColor(activity.getResources().getColor(R.color.white));
                rightBt.setEnabled(false);
            }else{
                leftBt.setEnabled(true);
                rightBt.setEnabled(true);
                leftBt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(listener!=null){
                            listener.OnConfirmSign(false);
                        }
                    }
                });
                rightBt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(listener!=null){
                            listener.OnConfirmSign(true);
                        }
                    }
                });
            }
            break;
        //服务中
        case 17:
            rightBt.setVisibility(View.GONE);
            // Takes the refund button added under status 16 out of the row, if one was ever
            // created.
            removeApplyRefundBt();
            leftBt.setText(R.string.button_finish_order);
            // No handler is set here; one left from an earlier status stays attached, but a
            // disabled button does not fire it.
            leftBt.setEnabled(false);
            leftBt.setTextColor(activity.getResources().getColor(R.color.white));
            break;
        case 18:
            //已终止
        case 24:
            bottomButton2Ll.setVisibility(View.GONE);
            break;
        case 21:
            // Only this branch changes the right button's background and text colour, and no other
            // case sets them back.
            if(evaluate==0){   //未评价
                rightBt.setText(R.string.button_evaluate);
                rightBt.setVisibility(View.VISIBLE);
                rightBt.setBackgroundResource(R.drawable.button_round_normal_bg);
                rightBt.setTextColor(activity.getResources().getColor(R.color.text_gray));
                rightBt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(listener!=null){
                            listener.OnEvaluateOrder();
                        }
                    }
                });
            }else{
                rightBt.setVisibility(View.GONE);
            }
            // The left button shows delete in both the evaluated and the not-evaluated case.
            leftBt.setText(R.string.button_delete_order);
            leftBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener!=null){
                        listener.OnDeleteOrder();
                    }
                }
            });
            break;
        case 23:
            rightBt.setVisibility(View.GONE);
            leftBt.setText(R.string.button_finish_order);
            // Re-enables the left button, which statuses 16 and 17 can leave disabled.
            leftBt.setEnabled(true);
            leftBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener!=null){
                        listener.OnConfirmOrderFinish();
                    }
                }
            });
            break;
        }
    }

    /**
     * 移除申请退款按钮
     * */
    private void removeApplyRefundBt() {
        // removeView only detaches the button; the reference is kept in mRefundBt.
        if(mRefundBt!=null){
            buttonLl.removeView(mRefundBt);
        }
    }

    /**
     * 添加申请退款View
     * */
    private void addApplyRefundView() {
        if(mRefundBt==null){
            // Created with the activity as context and styled here in code, since the layout has
            // no view for it.
            mRefundBt=new Button(activity);
            // Width 0 with weight 3 makes the row split its width by weight between this button
            // and the other children instead of sizing it to its text.
            LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT,3);
            // dip2px turns the 10 dp gap into pixels for the current screen density.
            lp.leftMargin=activity.dip2px(10);
            lp.gravity= Gravity.CENTER_VERTICAL;
            mRefundBt.setBackgroundResource(R.drawable.button_round_selector);
            mRefundBt.setText(R.string.button_apply_refund);
            mRefundBt.setTextColor(activity.getResources().getColor(R.color.white));
            mRefundBt.setTextSize(16);
            mRefundBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener!=null){
                        listener.OnApplyRefund();
                    }
                }
            });
            // Appended after the existing children, so it sits at the end of buttonLl.
            buttonLl.addView(mRefundBt,lp);
        }
    }

    /**
     * 隐藏左边按钮
     */
    public void hideLeftButton() {
        // Only status code paths that call setVisibility on the left button could show it again,
        // and none of them do, so this stays hidden after later status calls.
        leftBt.setVisibility(View.GONE);
    }

    /**
     * 隐藏右边按钮
     */
    public void hideRightButton() {
        // A later status call that shows the right button, such as 11, 16 or 21, makes it visible
        // again.
        rightBt.setVisibility(View.GONE);
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    public void setOnLawyerButtonClickListener(OnLawyerButtonClickListener listener) {
        this.laywerListener = listener;
    }

    /**
     * intStr is a string resource id passed to setText(int); the text colour is left as it was,
     * unlike setLeftButtonDisable.
     */
    public void setLeftButton(int intStr, boolean isEnable) {
        leftBt.setText(intStr);
        leftBt.setEnabled(isEnable);
    }

    /**
     * Same as setLeftButton(intStr, false) plus the white text colour that setCompStatus gives its
     * disabled left button.
     */
    public void setLeftButtonDisable(int intStr) {
        leftBt.setText(intStr);
        leftBt.setEnabled(false);
        leftBt.setTextColor(activity.getResources().getColor(R.color.white));
    }


}
