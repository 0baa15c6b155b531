/*
 * Base activity for the app's screens, adding a styled navigation bar, display helpers and order
 * actions on top of BaseActivity. Most order actions follow one path. A LawyerAppDialog asks for
 * confirmation, and the confirm button builds a request carrying the stored session ID. async runs
 * that request with a matching service, and the callback hides the progress bar, checks the reply
 * through isHttpSuccess and posts an OrderOperateEvent on EventBus for listening screens.
 * isHttpSuccess is the shared gate for server codes; on a lost session it clears local login state
 * and opens LoginActivity under request code 10086, and onActivityResult answers that code by
 * calling initData. setContentView must run before sharing, because it creates the SocialComponent
 * that displayShareView uses, and the filter and fast-bid popups share the inherited
 * modalViewGroupBg overlay.
 */
package cn.solriren.lawyer;

import android.app.DownloadManager;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.android_mobile.core.base.BaseActivity;
import cn.android_mobile.core.net.IBasicAsyncTask;
import cn.android_mobile.toolkit.Lg;
import cn.solriren.lawyer.app.SharedPrefManager;
import cn.solriren.lawyer.helper.component.SocialComponent;
import cn.solriren.lawyer.helper.event.EventBus;
import cn.solriren.lawyer.helper.event.OrderOperateEvent;
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.request.ApplyRefundRequest;
import cn.solriren.lawyer.model.request.BiddingRequest;
import cn.solriren.lawyer.model.request.CancelOrderRequest;
import cn.solriren.lawyer.model.request.ClearOrderRequest;
import cn.solriren.lawyer.model.request.ConfirmLawyerRequest;
import cn.solriren.lawyer.model.request.ConfirmRefundRequest;
import cn.solriren.lawyer.model.request.DeleteOrderRequest;
import cn.solriren.lawyer.model.request.FinishOrderRequest;
import cn.solriren.lawyer.model.request.SignRequest;
import cn.solriren.lawyer.model.request.SuggestPriceRequest;
import cn.solriren.lawyer.model.response.BaseResponse;
import cn.solriren.lawyer.model.response.OrderOperateResponse;
import cn.solriren.lawyer.model.response.SuggestPriceResponse;
import cn.solriren.lawyer.model.response.business.OrderReceiverResponse;
import cn.solriren.lawyer.model.response.personalcenter.ClearOrderResp;
import cn.solriren.lawyer.model.result.NullResult;
import cn.solriren.lawyer.model.service.ApplyRefundService;
import cn.solriren.lawyer.model.service.BiddingService;
import cn.solriren.lawyer.model.service.CancelOrderService;
import cn.solriren.lawyer.model.service.ConfirmLawyerService;
import cn.solriren.lawyer.model.service.ConfirmRefundService;
import cn.solriren.lawyer.model.service.DeleteOrderService;
import cn.solriren.lawyer.model.service.FinishOrderService;
import cn.solriren.lawyer.model.service.SignService;
import cn.solriren.lawyer.model.service.SuggestPriceService;
import cn.solriren.lawyer.model.service.personalcenter.ClearOrderService;
import cn.solriren.lawyer.ui.customer.entrust.EvaluateOrderActivity;
import cn.solriren.lawyer.ui.home.LoginActivity;
import cn.solriren.lawyer.ui.widget.OrderProgressComp;
import cn.solriren.lawyer.ui.widget.dialog.LawyerAppDialog;
import cn.solriren.lawyer.utils.StringUtils;
import cn.solriren.lawyer.utils.TimerUtils;
import cn.solriren.lawyer.utils.Utils;
import cn.jpush.android.api.JPushInterface;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ArgbEvaluator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.umeng.socialize.media.UMImage;

/**
 * Abstract, so it is used only through subclasses. They inherit the navigation bar styling, the
 * order request helpers and the login handling through isHttpSuccess, which every callback here
 * calls.
 */
public abstract class NActivity extends BaseActivity {

    private DisplayMetrics displayMetrics;
    private DownloadManager downloadManager;
    /**
     * Assigned only in setContentView, so it stays null until a subclass has set a layout through
     * that method. It is protected so subclasses can call it directly.
     */
    protected SocialComponent mSocialComponent;
    /**
     * Built lazily by initializeShare on the first displayShareView call and then kept for the
     * life of the activity, so the share content is set up once.
     */
    private SocialComponent.ShareContent mShareContent;

    /**
     * Request code that evaluate passes when it opens EvaluateOrderActivity. Results from the
     * evaluation page come back with this value, and the onActivityResult here does not act on it.
     */
    protected static final int REQUEST_EVALUATE = 1;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);

        // Every subclass that sets a layout through this method gets the same bar: dark-grey title
        // and button text on a white background.
        navigationBar.titleText.setTextColor(Color.parseColor("#222222"));
        navigationBar.leftBtn.setTextColor(Color.parseColor("#222222"));
        navigationBar.rightBtn.setTextColor(Color.parseColor("#222222"));
        navigationBar.setBackground(R.color.bg_white);
        // The back text and the left button label are both cleared, so only the left-arrow icon
        // set just below is visible on the back button.
        setBackText("");
        navigationBar.setLeftIcon(
                getResources().getDrawable(R.mipmap.icon_left),
                null,
                null,
                null
        );
        navigationBar.displayLeftButton();
        // The arrow calls onBackPressed, so a subclass that overrides onBackPressed also controls
        // what tapping the arrow does.
        navigationBar.leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	onBackPressed();
            }
        });
        navigationBar.leftBtn.setText("");
        // This is the only place the share component is created. displayShareView would fail on a
        // null field if it ran before a layout was set through this method.
        mSocialComponent = new SocialComponent(getActivity(), "com.umeng.share");
    }

    /**
     * Both setTitle overloads are final and hide the right button on every call. A subclass that
     * needs a right button must show it again after setting the title.
     */
    @Override
    final public void setTitle(@StringRes int resId) {
        navigationBar.hiddenRightButton();
        navigationBar.titleText.setText(getText(resId));
    }

    @Override
    final public void setTitle(String titleText) {
        navigationBar.hiddenRightButton();
        navigationBar.titleText.setText(titleText);
    }

    /**
     * 概述：唤起分享界面
     */
    public void displayShareView() {
        // Share content is built only when it is still null, so later calls reuse the content from
        // the first one.
        if (mShareContent == null) {
            initializeShare();
        }
        mSocialComponent.share(this.getActivity());
    }

    /**
     * 概述：初始化分享组件需要的参数
     */
    private void initializeShare() {
        // Title, body text, target URL and launcher image are all fixed, so every screen shares
        // the same content. The body text ends with the same URL that is set as the target.
        mShareContent = new SocialComponent.ShareContent();
        mShareContent.setTitle("牛牛律师");
        mShareContent
                .setShareContent("一款可以竞价的法律服务APP，让您不再受时间、地域、经费的限制，随时随地找律师，律师随时随地参与竞标、提供服务。服务价格更加透明合理，降低您的法务成本。http://share.lawapp.example/web/shareapp.html");
        mShareContent.setTargetUrl("http://share.lawapp.example/web/shareapp.html");
        mShareContent.setShareImage(new UMImage(this, R.mipmap.ic_launcher_lawyer));

        // The finished content is handed to the component here. share in displayShareView relies
        // on this step having run first.
        mSocialComponent.initializeShare(mShareContent);
    }

    /**
     * App更新弹框
     */
    public void showAppDialog(final boolean isForce) {
        // Button 1 only closes the dialog. Button 2 opens the download URL held in
        // InformationModel with whatever app handles ACTION_VIEW.
        final LawyerAppDialog dialog = new LawyerAppDialog(NActivity.this);
        dialog.setButtonClickListener(new LawyerAppDialog.LawyerAppDialogButtonOnClickListener() {

            @Override
            public void onButton2Click(View view) {
                // Any exception while parsing the URL or starting the viewer, such as no app being
                // able to open it, becomes a toast. The dialog is dismissed whether or not it
                // succeeded.
                try {
                    String url = InformationModel.getInstance().downloadURL;
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                    if (isForce) {
                        // 强制升级，打开下载地址后关闭当前页面
                        popActivity();
                    }
                } catch (Exception e) {
                    toast("下载地址出错!");
                }
                dialog.dismiss();
            }

            @Override
            public void onButton1Click(View view) {
                dialog.dismiss();
            }
        });
        // Title, message and button labels are applied after show(), on the dialog that is already
        // on screen.
        dialog.show();
        dialog.setDialogTitle("温馨提示");
        dialog.setDialogDescri("新版本已发布，是否更新?");
        dialog.setButtonText("下次再说", "立即更新");
        // Force mode adds setForceDialog on top of the normal setup. Together with the popActivity
        // call in button 2, choosing to update also closes this screen.
        if (isForce) {
            // 设置需要强制升级
            dialog.setForceDialog();
        }
    }

    /**
     * Maps order type codes 1 to 7 to their display names. Any other value, for example 0 or 8,
     * matches no case and returns null, so callers that display the result must handle null.
     */
    public String switchOrderType(int orderType) {
        String orderTypeStr = null;
        switch (orderType) {
            case 1:
                orderTypeStr = "免费咨询";
                break;
            case 2:
                orderTypeStr = "快速咨询服务";
                break;
            case 3:
                orderTypeStr = "电话咨询服务";
                break;
            case 4:
                orderTypeStr = "合同起草服务";
                break;
            case 5:
                orderTypeStr = "合同审核服务";
                break;
            case 6:
                orderTypeStr = "委托事务服务";
                break;
            case 7:
                orderTypeStr = "法律顾问服务";
                break;
        }
        return orderTypeStr;
    }

    /**
     * The counts 6, 12, 18 and 24 get year-based word labels. Every other count is shown as the
     * number plus the month suffix, so 3 gives "3个月" and 36 gives "36个月" rather than a year label.
     */
    public String transMonthToYear(int month) {
        String monthText = null;

        if (month == 6) {
            monthText = "半年";
        } else if (month == 12) {
            monthText = "一年";
        } else if (month == 18) {
            monthText = "一年半";
        } else if (month == 24) {
            monthText = "两年";
        } else {
            monthText = month + "个月";
        }

        return monthText;
    }

    /**
     * Maps status codes 10 to 24 to display labels. The cases are not in numeric order: 22 comes
     * before 20, and 18 and 19 come last, so look values up by number rather than by position. Any
     * code outside the listed ones returns null.
     */
    public String switchOrderStatus(int orderState) {
        String orderStateStr = null;
        switch (orderState) {
            case 10:
                orderStateStr = "待审核";
                break;
            case 11:
                orderStateStr = "已发布";
                break;
            case 12:
                orderStateStr = "未通过";
                break;
            case 13:
                orderStateStr = "待上传";
                break;
            case 14:
                orderStateStr = "已取消";
                break;
            case 15:
                orderStateStr = "支付确认中";
                break;
            case 16:
                orderStateStr = "待签约";
                break;
            case 17:
                orderStateStr = "进行中";
                break;
            case 22:
                orderStateStr = "待支付";
                break;
            case 20:
                orderStateStr = "已交付";
                break;
            case 21:
                orderStateStr = "已完成";
                break;
            case 23:
                orderStateStr = "服务结束";
                break;
            case 24:
                orderStateStr = "退款中";
                break;
            case 18:
                orderStateStr = "退款确认中";
                break;
            case 19:
                orderStateStr = "已退款";
                break;
        }
        return orderStateStr;
    }

    public View showPictureComponent() {
        // Builds the photo-source sheet and returns it without showing it, so the caller must
        // present it. Each button first closes the modal view with popModalView; the photo and
        // album buttons then call startCamera or startPictures from further up the class
        // hierarchy.
        View v = inflater.inflate(R.layout.dialog_headportrait, null);
        TextView photograph = (TextView) v.findViewById(R.id.tv_take_photo);
        TextView albums = (TextView) v.findViewById(R.id.tv_pick_photo);
        TextView cancel = (TextView) v.findViewById(R.id.tv_cancel);

        photograph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popModalView();
                startCamera();
            }
        });
        albums.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popModalView();
                startPictures();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popModalView();
            }
        });
        return v;
    }

    /**
     * 概述：显示过滤菜单
     *
     * @param v 显示在该View底部
     */
    public void showFilterPopWindow(PopupWindow menuPopWindow, final ImageView arrow, final TextView tv,
                                    View v) {

        // 设置popWindow消失时的处理
        menuPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // On dismiss, the text and arrow go back to their unselected look and the arrow
            // rotates back to 0 degrees. The overlay fades out and is set to GONE only after the
            // 300 ms fade has finished.
            @Override
            public void onDismiss() {
                tv.setSelected(false);
                arrow.setImageResource(R.mipmap.icon_filter_arrow);
                ObjectAnimator.ofFloat(arrow, "rotation", 0F).setDuration(500).start();
                // modalView背景色由半透明 --> 透明
                ValueAnimator colorAnim = (ValueAnimator) ObjectAnimator.ofInt(modalViewGroupBg,
                        "backgroundColor", 0x65000000, 0).setDuration(300);
                // ArgbEvaluator blends the alpha, red, green and blue channels separately. Plain
                // integer interpolation of a packed ARGB value would not produce the in-between
                // colours.
                colorAnim.setEvaluator(new ArgbEvaluator());
                // 动画结束后隐藏modalView
                colorAnim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        modalViewGroupBg.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                    }
                });
                colorAnim.start();
            }
        });
        // The selected state and the highlighted arrow are set before the popup opens. The dismiss
        // listener above restores both.
        tv.setSelected(true);
        arrow.setImageResource(R.mipmap.icon_filter_arrow_select);

        // 让modalView显示在测量view的下方
        int menuFilterHeight = v.getHeight();
        // The anchor view must already be laid out; if it is not, getHeight returns 0 and the
        // overlay starts directly under the navigation bar.
        int navigationBarHeight = (int) getResources().getDimension(R.dimen.navigationbar_height);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(modalViewGroupBg.getLayoutParams());
        // The top margin is the anchor height plus the navigation bar height, so the dim area
        // starts under the filter bar. For example, a 120 px filter bar under a 144 px navigation
        // bar gives a 264 px margin. The new params are copied from the overlay's current ones,
        // which keeps its width and height.
        lp.setMargins(0, menuFilterHeight + navigationBarHeight, 0, 0);
        modalViewGroupBg.setLayoutParams(lp);
        modalViewGroupBg.setVisibility(View.VISIBLE);
        // modalView背景色由透明 --> 半透明
        ValueAnimator colorAnim = (ValueAnimator) ObjectAnimator.ofInt(modalViewGroupBg, "backgroundColor",
                0x00000000, 0x65000000).setDuration(300);
        colorAnim.setEvaluator(new ArgbEvaluator());
        colorAnim.start();
        // 三角形向上指
        ObjectAnimator.ofFloat(arrow, "rotation", 180F).setDuration(500).start();
        // The popup opens last, dropping down from v, after the overlay and arrow animations have
        // been started.
        menuPopWindow.showAsDropDown(v);
    }

    /**
     * 概述：展开弹窗窗口
     *
     */
    public void showFastBidPopWindow(PopupWindow fastBidPop) {
        // Layout params are not changed here, so the overlay keeps whatever margins it last had,
        // including a top margin set earlier by showFilterPopWindow in the same activity.
        modalViewGroupBg.setVisibility(View.VISIBLE);
        // The decor view is the anchor, so the popup is placed against the whole window, at the
        // bottom and centred horizontally.
        View v = getWindow().getDecorView();
        // modalView背景色由透明 --> 半透明
        ValueAnimator colorAnim = (ValueAnimator) ObjectAnimator.ofInt(modalViewGroupBg,
                "backgroundColor", 0x00000000, 0x65000000).setDuration(300);
        colorAnim.setEvaluator(new ArgbEvaluator());
        colorAnim.start();

        // Height is set to wrap content before every show, so the popup always sizes to its own
        // content.
        fastBidPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        fastBidPop.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // Here the dismiss listener is attached after showing. It repeats the filter popup's
        // fade-out and hide, but has no selected text or arrow to reset.
        fastBidPop.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // modalView背景色由半透明 --> 透明
                ValueAnimator colorAnim = (ValueAnimator) ObjectAnimator.ofInt(modalViewGroupBg,
                        "backgroundColor", 0x65000000, 0).setDuration(300);
                colorAnim.setEvaluator(new ArgbEvaluator());
                // 动画结束后隐藏modalView
                colorAnim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        modalViewGroupBg.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                    }
                });
                colorAnim.start();

            }
        });
    }

    /**
     * 获取建议报价
     *
     * @param orderType 订单类型
     */
    public void getSuggestPrice(int orderType, final TextView tv) {
        SuggestPriceRequest suggestPrice = new SuggestPriceRequest();
        // Only the order type goes into this request; no session ID is attached.
        suggestPrice.orderType = orderType;
        this.async(new IBasicAsyncTask() {
            @Override
            public void callback(Object result) {
                // Every callback in this class treats a null result from async as a network
                // failure and shows the same network toast.
                if (result == null) {
                    toast("请检查您的网络");
                } else {
                    SuggestPriceResponse response = (SuggestPriceResponse) result;
                    // status is checked first and && short-circuits. When status is false,
                    // isHttpSuccess is never called and only the generic failure toast appears.
                    // When status is true but the code is not 200, isHttpSuccess may show its own
                    // toast before the generic one.
                    if (response.status && isHttpSuccess(response)) {
                        // The quotation is written into the given TextView and also posted as an
                        // event, so other listeners receive the same value.
                        tv.setText(response.result.quotation);
                        EventBus.getDefault().post(
                                OrderOperateEvent.EVENT_ID_SUGGEST_PRICE_SUCCEED(response.result.quotation));
                    } else {
                        toast("获取建议报价失败");
                    }
                }
            }

        }, suggestPrice, new SuggestPriceService());
    }

    /**
     * 概述：完成订单
     *
     * @param orderNumber 订单编号
     * @param version     订单版本号
     */
    public void finishOrder(@NonNull final String orderNumber, final int version) {
        // Nothing is sent until the user confirms with button 2.
        final LawyerAppDialog dialog = new LawyerAppDialog(getActivity());
        dialog.setButtonClickListener(new LawyerAppDialog.LawyerAppDialogButtonOnClickListener() {
            @Override
            public void onButton1Click(View v) {
                dialog.dismiss();
            }

            @Override
            public void onButton2Click(View v) {
                final FinishOrderRequest request = new FinishOrderRequest();
                // The session ID is read when the user presses confirm. The order number and
                // version are the values that were passed into finishOrder.
                request.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
                request.orderNumber = orderNumber;
                request.version = version;
                // The progress bar is shown before async starts and hidden first thing in the
                // callback, whether the reply is null, a failure or a success.
                displayProgressBar();
                async(new IBasicAsyncTask() {
                    @Override
                    public void callback(Object result) {
                        hiddenProgressBar();
                        if (result == null) {
                            toast("请检查您的网络");
                        } else {
                            OrderOperateResponse res = (OrderOperateResponse) result;
                            // On success the event carries the whole response as obj1. Failures
                            // were already reported by isHttpSuccess, so nothing more happens
                            // here.
                            if (isHttpSuccess(res)) {
                                // 订单完成，发送广播通知订单列表刷新数据
                                OrderOperateEvent event = OrderOperateEvent
                                        .EVENT_ID_ORDER_FINISH();
                                event.setObj1(res);
                                EventBus.getDefault().post(event);
                                Lg.print(TAG, "order_finish succeed");
                            }
                        }
                    }
                }, request, new FinishOrderService());
                // The dialog closes right after the request starts and does not wait for the
                // reply.
                dialog.dismiss();
            }
        });
        dialog.show();
        dialog.setDialogTitle("提示");
        dialog.setDialogDescri("请确认订单是否完成");
        dialog.setButtonText("取消", "确定");
    }

    /**
     * 概述：取消订单
     *
     * @param orderNumber 订单编号
     * @param version     订单版本号
     */
    public void cancelOrder(@NonNull final String orderNumber, final int version) {
        final LawyerAppDialog dialog = new LawyerAppDialog(getActivity());
        dialog.setButtonClickListener(new LawyerAppDialog.LawyerAppDialogButtonOnClickListener() {
            @Override
            public void onButton1Click(View v) {
                dialog.dismiss();
            }

            @Override
            public void onButton2Click(View v) {
                final CancelOrderRequest cancelOrderRequest = new CancelOrderRequest();
                // Built the same way as the finish request: the session ID is read on confirm, and
                // the captured order number and version are used.
                cancelOrderRequest.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
                cancelOrderRequest.orderNumber = orderNumber;
                cancelOrderRequest.version = version;
                displayProgressBar();
                async(new IBasicAsyncTask() {
                    @Override
                    public void callback(Object result) {
                        hiddenProgressBar();
                        if (result == null) {
                            toast("请检查您的网络");
                        } else {
                            OrderOperateResponse res = (OrderOperateResponse) result;
                            // Unlike finishOrder, a success here also shows a toast, and the
                            // posted event carries no response object.
                            if (isHttpSuccess(res)) {
                                toast("订单已取消");
                                // 订单取消，发送广播通知list页更新界面
                                EventBus.getDefault().post(
                                        OrderOperateEvent.EVENT_ID_ORDER_CANCEL_SUCCEED());
                            }
                        }
                    }
                }, cancelOrderRequest, new CancelOrderService());
                dialog.dismiss();
            }
        });
        dialog.show();
        dialog.setDialogTitle("提示");
        dialog.setDialogDescri("您是否确定取消该订单？");
        dialog.setButtonText("取消", "确定");
    }

    /**
     * 概述：签约
     */
    public void signOrder(final int isReject, @NonNull final String orderNumber, final int version, String startService) {
        // There is no confirmation dialog; the request is sent as soon as this method is called.
        displayProgressBar();
        SignRequest request = new SignRequest();
        request.orderNumber = orderNumber;
        request.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
        request.version = version;
        // A null or empty start date falls back to today's date from the device clock, formatted
        // as yyyy/MM/dd. Otherwise the caller's string is sent unchanged.
        request.serviceDate = TextUtils.isEmpty(startService) ?
                TimerUtils.timestampFormat(System.currentTimeMillis(), "yyyy/MM/dd") : startService;
        request.isReject = isReject;
        async(new IBasicAsyncTask() {
            @Override
            public void callback(Object result) {
                hiddenProgressBar();
                if (result == null) {
                    toast("请检查您的网络");
                } else {
                    OrderOperateResponse res = (OrderOperateResponse) result;
                    if (isHttpSuccess(res)) {
                        // 签约成功，发送广播通知订单列表刷新数据
                        OrderOperateEvent event = OrderOperateEvent.EVENT_ID_ORDER_SIGN_SUCCEED();
                        event.setObj1(res);
                        // isReject is sent to the server and also set as obj2 on the event, so
                        // listeners can tell which choice succeeded.
                        event.setObj2(isReject);
                        EventBus.getDefault().post(event);
                        Lg.print(TAG, "sign succeed");
                    }
                }
            }
        }, request, new SignService());
    }

    /**
     * 更换进度组件状态
     */
    public void changeProgressComp(int orderStatus, OrderProgressComp progressComp) {
        // Status 11 selects step 2, and statuses 16, 17 and 23 select step 3. Statuses 18, 19 and
        // 24 hide the progress view, and 20 and 21 use the complete and finish states. Any other
        // status, such as 10 or 22, leaves the component unchanged, so a reused component keeps
        // its earlier state.
        switch (orderStatus) {
            case 11:
                progressComp.setSelectProgress(2);
                break;
            case 16:
            case 17:
            case 23:
                progressComp.setSelectProgress(3);
                break;
            case 24:
            case 18:
            case 19:
                progressComp.hideProgressView();
                break;
            case 20:
                progressComp.setOrderComplete();
                break;
            case 21:
                progressComp.setOrderFinish();
                break;
            default:
                break;
        }
    }

    /**
     * 概述：删除订单
     */
    public void deleteOrder(@NonNull final String orderNumber, final int version) {
        final LawyerAppDialog dialog = new LawyerAppDialog(getActivity());
        dialog.setButtonClickListener(new LawyerAppDialog.LawyerAppDialogButtonOnClickListener() {

            @Override
            public void onButton1Click(View v) {
                dialog.dismiss();
            }

            @Override
            public void onButton2Click(View v) {
                // The request is built only after confirmation. The dialog text warns that the
                // deletion cannot be undone.
                DeleteOrderRequest request = new DeleteOrderRequest();
                request.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
                request.orderNumber = orderNumber;
                request.version = version;
                displayProgressBar();
                async(new IBasicAsyncTask() {
                    @Override
                    public void callback(Object result) {
                        hiddenProgressBar();
                        if (result == null) {
                            toast("请检查您的网络");
                        } else {
                            OrderOperateResponse res = (OrderOperateResponse) result;
                            if (isHttpSuccess(res)) {
                                // 发送广播通知订单列表刷新数据
                                OrderOperateEvent event = OrderOperateEvent.EVENT_ID_ORDER_DELETE_SUCCEED();
                                event.setObj1(res);
                                EventBus.getDefault().post(event);
                                Lg.print(TAG, "删除订单成功");
                            }
                        }
                    }
                }, request, new DeleteOrderService());
                dialog.dismiss();
            }
        });
        dialog.show();
        dialog.setDialogTitle("提示");
        dialog.setDialogDescri("删除后此订单将无法找回，是否确定删除？");
        dialog.setButtonText("取消", "确定");
    }

    /**
     * 概述：申请退款
     */
    public void refundOrder(@NonNull final String orderNumber, final String refundReason) {
        // This constructor takes a hint text. The handler below depends on this dialog passing its
        // input field to onButton2Click.
        final LawyerAppDialog dialog = new LawyerAppDialog(getActivity(), "请输入退款原因");
        dialog.setButtonClickListener(new LawyerAppDialog.LawyerAppDialogButtonOnClickListener() {
            @Override
            public void onButton1Click(View v) {
                dialog.dismiss();
            }

            @Override
            public void onButton2Click(View v) {
                // The cast assumes the view given to button 2 is the dialog's EditText. The other
                // dialogs in this class never read that view.
                EditText et = (EditText) v;
                String reason = et.getText().toString();
                // An empty reason shows a toast and leaves the dialog open so the user can type
                // one. The request is only built and sent when the typed reason is not empty.
                if (StringUtils.isEmpty(reason)) {
                    toast("请输入退款原因");
                } else {
                    displayProgressBar();
                    ApplyRefundRequest request = new ApplyRefundRequest();
                    request.orderNumber = orderNumber;
                    request.refundReason = reason;
                    request.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
                    async(new IBasicAsyncTask() {
                        @Override
                        public void callback(Object result) {
                            hiddenProgressBar();
                            if (result == null) {
                                toast("请检查您的网络");
                            } else {
                                OrderOperateResponse res = (OrderOperateResponse) result;
                                if (isHttpSuccess(res)) {
                                    OrderOperateEvent event = OrderOperateEvent
                                            .EVENT_ID_ORDER_APPLAY_REFUND();
                                    event.setObj1(res);
                                    EventBus.getDefault().post(event);
                                    toast("操作成功");
                                    Lg.print(TAG, "refund succeed");
                                }
                            }
                        }
                    }, request, new ApplyRefundService());
                    // The dialog closes only on the non-empty path, right after the request
                    // starts.
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
        dialog.setDialogTitle("提示");
        dialog.setDialogDescri("您是否确认退款？");
        dialog.setButtonText("取消", "确认");
    }

    /**
     * Asks for confirmation with a plain dialog and sends the refundReason given by the caller,
     * with no input field. Success handling matches refundOrder: the same event, obj1 and toast.
     */
    public void refundOrderWithOutDialog(@NonNull final String orderNumber, final String refundReason) {
        final LawyerAppDialog dialog = new LawyerAppDialog(getActivity());
        dialog.setButtonClickListener(new LawyerAppDialog.LawyerAppDialogButtonOnClickListener() {
            @Override
            public void onButton1Click(View v) {
                dialog.dismiss();
            }

            @Override
            public void onButton2Click(View v) {
                displayProgressBar();
                ApplyRefundRequest request = new ApplyRefundRequest();
                request.orderNumber = orderNumber;
                request.refundReason = refundReason;
                request.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
                async(new IBasicAsyncTask() {
                    @Override
                    public void callback(Object result) {
                        hiddenProgressBar();
                        if (result == null) {
                            toast("请检查您的网络");
                        } else {
                            OrderOperateResponse res = (OrderOperateResponse) result;
                            if (isHttpSuccess(res)) {
                                OrderOperateEvent event = OrderOperateEvent
                                        .EVENT_ID_ORDER_APPLAY_REFUND();
                                event.setObj1(res);
                                EventBus.getDefault().post(event);
                                toast("操作成功");
                                Lg.print(TAG, "refund succeed");
                            }
                        }
                    }
                }, request, new ApplyRefundService());
                dialog.dismiss();
            }
        });
        dialog.show();
        dialog.setDialogTitle("提示");
        dialog.setDialogDescri("您是否确定取消该订单？");
        dialog.setButtonText("取消", "确定");
    }

    /**
     * 概述：退款确认
     *
     * @param isConfirm   是否同意退款
     * @param refundId    退款的ID号
     */
    public void confirmRefund(final String refundId, final boolean isConfirm) {
        final LawyerAppDialog dialog = new LawyerAppDialog(getActivity());
        dialog.setButtonClickListener(new LawyerAppDialog.LawyerAppDialogButtonOnClickListener() {
            @Override
            public void onButton1Click(View v) {
                dialog.dismiss();
            }

            @Override
            public void onButton2Click(View v) {
                ConfirmRefundRequest request = new ConfirmRefundRequest();
                request.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
                request.refundId = refundId;
                // The boolean is sent to the server as 1 for accept and 0 for reject.
                request.isAccept = isConfirm ? 1 : 0;
                async(new IBasicAsyncTask() {
                    @Override
                    public void callback(Object result) {
                        // Here the dialog stays open until the reply arrives and is dismissed
                        // first in the callback. No progress bar is shown.
                        dialog.dismiss();
                        if (result == null) {
                            toast("请检查您的网络");
                        } else {
                            NullResult res = (NullResult) result;
                            if (isHttpSuccess(res)) {
                                toast("操作成功!");
                                EventBus.getDefault().post(OrderOperateEvent.EVENT_ID_ORDER_CONFIRM_REFOUND());
                                Lg.print(TAG, "confirm_refund success!");
                                // On success the event is posted first, and then the current
                                // screen is closed with popActivity.
                                popActivity();
                            }
                        }
                    }
                }, request, new ConfirmRefundService());
            }
        });
        dialog.show();
        dialog.setDialogTitle("提示");
        // The message changes with isConfirm, naming either agreement or refusal, so the user
        // confirms the choice they made.
        dialog.setDialogDescri("您" + (isConfirm ? "同意" : "拒绝") + "了该笔退款？请确认");
        dialog.setButtonText("取消", "确认");
    }

    /**
     * 握手服务器成功
     */
    public boolean isHttpSuccess(BaseResponse response) {

        // Only code 200 returns true; every other path returns false. Callers treat anything else
        // as failure and rely on the toasts shown here.
        boolean result = false;
        // A missing or empty code is reported as a server error and never parsed.
        if (StringUtils.isEmpty(response.code)) {
            toast("服务器异常!");
        } else {
            // The code arrives as a string and is parsed to an int for the switch.
            int code = Integer.parseInt(response.code);
            switch (code) {
                case 200:
                    result = true;
                    break;
                case 905:
                    // 登录信息失效：清除本地登录状态并跳转登录页
                    if (SharedPrefManager.getBoolean(getPackageName() + ".loginStatus", false)) {
                        SharedPrefManager.putBoolean(getPackageName() + ".loginStatus",
                                false);
                        SharedPrefManager.remove(getPackageName() + ".sessionID");
                        toast("您的登录信息已过期,请重新登录");
                        // 停止极光推送
                        JPushInterface.stopPush(NApplication.context);
                        // 10086 is the request code that onActivityResult answers by reloading
                        // data after a successful login.
                        pushActivityForResult(LoginActivity.class, 10086);
                    }
                    break;
                case 400:
                case 401:
                    // For 400 and 401, only these two exact session messages clear login state and
                    // open LoginActivity; the break then ends the switch. Any other message falls
                    // through to default and is shown as a toast. This path does not check the
                    // stored login flag first.
                    if (response.message.equals("sessionID不能为空")
                            || response.message.equals("sessionID为空")) {
                        SharedPrefManager.putBoolean(getPackageName() + ".loginStatus", false);
                        SharedPrefManager.remove(getPackageName() + ".sessionID");
                        toast("您还没有登录,请先登录吧");
                        pushActivityForResult(LoginActivity.class, 10086);
                        break;
                    }
                default:
                    toast(response.message);
                    break;
            }
        }
        return result;
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 登录成功返回后重新加载数据
        if (requestCode == 10086 && resultCode == RESULT_OK) {
            // initData runs only for request 10086 with RESULT_OK. Request 107 from checkLogin and
            // REQUEST_EVALUATE are not handled here and only reach the parent.
            initData();
        }
    }

    /**
     * 概述：申请竞标
     *
     * @param orderNumber 订单编号
     * @param lawyerAmt   律师报价，订单类型为2或3时不设置
     * @param orderType   订单类型
     */
    public void biddingOrder(@NonNull final String orderNumber, final Long lawyerAmt, int orderType) {
        // Verification is checked locally before anything is sent. If it fails, only a toast
        // appears and no request is made.
        boolean isOrganization = InformationModel.getInstance().isValidateSuccess(getPackageName());
        if (!isOrganization) {
            toast("您还没有通过实名认证,暂不能接受业务");
        } else {
            BiddingRequest request = new BiddingRequest();
            // 快速咨询(2)与电话咨询(3)不传律师报价
            if (orderType != 3 && orderType != 2) {
                // For types 2 and 3 the request's lawyerAmt is never assigned and keeps the
                // field's default value.
                request.lawyerAmt = lawyerAmt;
            }
            request.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
            request.orderNumber = orderNumber;
            request.orderType = orderType;
            displayProgressBar();
            async(new IBasicAsyncTask() {

                @Override
                public void callback(Object result) {
                    hiddenProgressBar();
                    if (result == null) {
                        toast("请检查您的网络");
                    } else {
                        NullResult res = (NullResult) result;
                        if (isHttpSuccess(res)) {
                            // User type 4 gets the accept wording and other types get the bid
                            // wording. The same event is posted in both cases.
                            if (Utils.getUserType(application) == 4) {
                                toast("接单成功");
                            } else {
                                toast("竞标成功");
                            }

                            // 竞标成功，发布广播让订单列表页刷新数据
                            EventBus.getDefault().post(OrderOperateEvent.EVENT_ID_FAST_BID_SUCCEED());
                        }

                    }
                }
            }, request, new BiddingService());
        }
    }

    protected void evaluate(OrderReceiverResponse orderReceiverModel, String orderNumber) {
        Intent intent = new Intent(getActivity(), EvaluateOrderActivity.class);
        // The chosen lawyer's response and the order number go in as extras under bargain_lawyer
        // and order_info_number. EvaluateOrderActivity must read them under the same keys.
        intent.putExtra("bargain_lawyer", orderReceiverModel);
        intent.putExtra("order_info_number", orderNumber);
        // Uses REQUEST_EVALUATE as the request code, so results from the evaluation
        // page arrive with that code.
        startActivityForResult(intent, REQUEST_EVALUATE);
    }

    /**
     * 概述：校验律师报价是否不高于客户报价
     *
     * @param lawyerQuote   律师报价
     * @param customerQuote 客户报价
     * @return 报价是否有效
     */
    public boolean checkBidPrices(String lawyerQuote, String customerQuote) {
        // An empty lawyer quote gives a toast and false. Otherwise both strings are parsed as
        // doubles, and a quote equal to the customer's passes. For example, 800 against 1000 or
        // 1000 against 1000 returns true, while 1200 against 1000 shows a toast and returns false.
        boolean result = false;
        if (TextUtils.isEmpty(lawyerQuote)) {
            toast("请输入您的报价");
        } else if (Double.parseDouble(lawyerQuote) <= Double.parseDouble(customerQuote)) {
            result = true;
        } else {
            toast("您的报价高于该客户最高报价");
        }
        return result;
    }

    public void confirmLawyer(final String lawyerId, final String orderNumber, final long orderTotleAmt) {
        // Sent right away, with no confirmation dialog and no progress bar.
        ConfirmLawyerRequest request = new ConfirmLawyerRequest();
        request.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
        request.lawyerId = lawyerId;
        request.orderNumber = orderNumber;
        request.orderTotleAmt = orderTotleAmt;
        async(new IBasicAsyncTask() {
            @Override
            public void callback(Object result) {
                if (result == null) {
                    toast("请检查您的网络");
                } else {
                    OrderOperateResponse response = (OrderOperateResponse) result;
                    if (isHttpSuccess(response)) {
                        OrderOperateEvent event = OrderOperateEvent.EVENT_ID_ORDER_BARGAIN_SUCCEED();
                        event.setObj1(response);
                        EventBus.getDefault().post(event);
                        // On success, the stored current pay order number, receiver mobile and pay
                        // order type are reset to empty strings and 0.
                        SharedPrefManager.putString(".current_pay_order_number", "");
                        SharedPrefManager.putString(".current_receiver_mobile", "");
                        SharedPrefManager.putInt(".current_pay_order_type", 0);
                        Lg.print(TAG, "选择律师成功！");
                    }
                }
            }
        }, request, new ConfirmLawyerService());
    }

    /**
     * 概述：获取文件下载路径
     *
     * @param fileName 文件名称
     */
    public String getLoadDownUrl(String fileName) {
        // The file name is appended to a fixed base exactly as given, with no encoding and no
        // separator check. For example, "a.pdf" becomes the base followed directly by a.pdf.
        String oss_url = "http://files.lawapp.example/";
        return oss_url + fileName;
    }

    /**
     * 概述：判断用户是否已经登录
     *
     * @return sessionID是否为空
     */
    public boolean checkLogin() {
        // Returns true when a session ID is stored. With none, it opens LoginActivity under
        // request code 107, shows a toast and returns false, so callers can stop their action on
        // false.
        boolean result = true;
        String sessionID = InformationModel.getInstance().getSessionID(getPackageName());
        if (TextUtils.isEmpty(sessionID)) {
            pushActivityForResult(LoginActivity.class, 107);
            toast("您还没有登录,请先登录吧");
            result = false;
        }
        return result;
    }

    /**
     * 概述：是否已登录
     *
     * @return true：已登录，false，未登录
     */
    public boolean isVerdifyLogin() {
        // Uses the same test as checkLogin but has no side effects: no toast and no login screen.
        return !TextUtils.isEmpty(InformationModel.getInstance()
                .getSessionID(getPackageName()));
    }

    /**
     * 概述：清除全部
     *
     * @param orderType 订单类型
     */
    public void cleanOrderList(@NonNull final int orderType) {
        final LawyerAppDialog clearDialog = new LawyerAppDialog(this);
        clearDialog.setButtonClickListener(new LawyerAppDialog.LawyerAppDialogButtonOnClickListener() {
            @Override
            public void onButton1Click(View v) {
                clearDialog.dismiss();
            }

            @Override
            public void onButton2Click(View v) {
                displayProgressBar();
                final ClearOrderRequest req = new ClearOrderRequest();
                // noBidOrComplete is always 2 here; only the order type changes with the argument.
                req.noBidOrComplete = 2;
                req.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
                req.orderType = orderType;
                async(new IBasicAsyncTask() {
                    @Override
                    public void callback(Object result) {
                        hiddenProgressBar();
                        if (result == null) {
                            toast("请检查您的网络");
                            return;
                        } else {
                            ClearOrderResp res = (ClearOrderResp) result;
                            if (isHttpSuccess(res)) {
                                toast("清除成功");
                                // 清除成功，发送广播通知订单列表刷新数据
                                EventBus.getDefault().post(OrderOperateEvent.EVENT_ID_CLEAN_ORDER_SUCCEED());
                            }
                        }
                    }
                }, req, new ClearOrderService());
                // As in the other confirm handlers, the dialog closes once the request starts
                // rather than when it finishes.
                clearDialog.dismiss();
            }
        });
        clearDialog.show();
        clearDialog.setDialogTitle("提示");
        clearDialog.setDialogDescri("确定清空?");
        clearDialog.setButtonText("取消", "确定");
    }

    public void loadWebUrl(WebView wb, String articleTextUrl) {
        // The network is checked once, before loading. With no connection only a toast is shown
        // and the page is not requested.
        if (!Utils.isNetworkAvailable(getApplicationContext())) {
            toast("请检查您的网络！");
        } else {
            displayProgressBar();
            // Setting a new WebViewClient replaces any client the WebView already had. Both page
            // finish and a load error hide the progress bar, so it does not stay on screen after a
            // failed load.
            wb.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    hiddenProgressBar();
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description,
                                            String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    hiddenProgressBar();
                }
            });
            wb.loadUrl(articleTextUrl);
        }
    }

    /**
     * 获取律师类别
     */
    public int getLawyerType() {
        // Returns the stored lawyer type.
        return InformationModel.getInstance().getLawyerType(getPackageName());
    }

    /**
     * 概述：标书是否允许接单 true：允许，false：不允许
     *
     * @param creatTime 标书的创建时间
     */
    public boolean isAllowReceive(String creatTime) {
        boolean flag = false;
        // The user type comes from shared preferences, with -1 when it is absent. Any type that
        // Utils.isLawyerUser rejects returns false.
        int identity = SharedPrefManager.getInt(getPackageName() + ".userType", -1);
        if (Utils.isLawyerUser(identity)) {
            // Type 4 is further limited by TimerUtils, which compares the creation time with the
            // current device time. Every other lawyer type is always allowed.
            if (identity == 4) {
                flag = TimerUtils.isAllowReceive(creatTime, System.currentTimeMillis());
            } else {
                flag = true;
            }
        }
        return flag;
    }

}
