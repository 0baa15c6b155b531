/*
 * Screen that receives payment results from WeChat, and from the app's own intents for the Alipay
 * path. An intent with SolriRenErrCode other than 1 is wrapped into a BaseResp of type 5, so both
 * paths meet in onResp. onResp turns the error code into success or failure and reports it to the
 * server through PayNotifyServcie. It then opens the reward or the normal result screen, chosen by
 * a stored flag, and pops itself. The order number, order type and receiver mobile are read from
 * SharedPrefManager.
 */
package cn.solriren.lawyer.wxapi;

import android.content.Intent;
import android.os.Bundle;

import cn.android_mobile.core.net.IBasicAsyncTask;
import cn.android_mobile.toolkit.Lg;
import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.app.SharedPrefManager;
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.request.PayNotifyRequest;
import cn.solriren.lawyer.model.response.BaseResponse;
import cn.solriren.lawyer.model.service.PayNotifyServcie;
import cn.solriren.lawyer.ui.order.OrderPayResultActivity;
import cn.solriren.lawyer.ui.order.OrderRewardResultActivity;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 处理支付回调
 * 1.微信
 * 2.支付宝
 */
public class WXPayEntryActivity extends NActivity implements IWXAPIEventHandler{

    private IWXAPI wxapi;

    private boolean isAliPay;

    @Override
    protected void initComp() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent makes later getIntent calls see this newest callback rather than
        // the one the activity started with.
        setIntent(intent);
        if (isWxPayCallBack(intent)) {
            wxapi.handleIntent(intent, this);
        } else zhifubaoHandlerIntent(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_entry);
        if (isWxPayCallBack(getIntent())) {
            isAliPay = false;
            // wxapi is only created on this WeChat path.
            wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
            wxapi.handleIntent(getIntent(), this);
        } else zhifubaoHandlerIntent(getIntent());

        // Sent on every creation, whichever payment path ran.
        Intent broadcast = new Intent("cn.solriren.lawyer.finish.broadcast");
        sendBroadcast(broadcast);
    }

    private boolean isWxPayCallBack(Intent intent) {
        // A missing extra defaults to 1, so an intent from WeChat, which lacks the extra, counts
        // as a WeChat callback. An Alipay caller must therefore never pass 1.
        int errCode = intent.getIntExtra("SolriRenErrCode", 1);
        if (errCode == 1) return true;
        else return false;
    }

    private void zhifubaoHandlerIntent(Intent intent) {
        // The Alipay caller must encode its result in WeChat BaseResp.ErrCode values, because
        // onResp switches on those. For example, 0 (ERR_OK) means the order was paid.
        int errCode = intent.getIntExtra("SolriRenErrCode", -1);
        BaseResp resp = new BaseResp() {
            @Override
            public boolean checkArgs() {
                return false;
            }

            @Override
            public int getType() {
                // 5: 支付回调类型
                return 5;
            }
        };
        resp.errCode = errCode;
        this.isAliPay = true;
        this.onResp(resp);

    }


    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        Lg.print("error_code",resp.errCode+"   "+resp.errStr);
        // Responses of any other type cause no server notification and no navigation, and the
        // activity stays open.
        if( resp.getType() == 5 ) {
            boolean payResult = false;
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    payResult = true;
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                case BaseResp.ErrCode.ERR_SENT_FAILED:
                    payResult = false;
                    break;
                // Any other code, for example ERR_AUTH_DENIED, leaves payResult false.
                default:
                    break;
            }
            // The notification runs asynchronously, so navigation below does not wait for it. Its
            // toast and lawyer confirmation may run after this activity has been popped.
            notifiService(payResult);
            Intent intent = new Intent();
            if (SharedPrefManager.getBoolean(".is_reward_order", false)) {
                intent.setClass(this, OrderRewardResultActivity.class);
                // Clearing the flag makes the next ordinary payment go to the normal result
                // screen.
                SharedPrefManager.putBoolean(".is_reward_order", false);
            }
            else {
                intent.setClass(this, OrderPayResultActivity.class);
            }

            intent.putExtra("pay_result", payResult);
            pushActivity(intent);
            popActivity();
        }
    }

    private void notifiService(final boolean isSuccess) {
        PayNotifyRequest req = new PayNotifyRequest();
        req.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
        req.orderNumber = SharedPrefManager.getString(".current_pay_order_number","");
        // The server receives "1" for success and "0" for failure.
        req.paymentStatus = isSuccess?"1":"0";

        async(new IBasicAsyncTask() {
            @Override
            public void callback(Object result) {
                // A null result or a failed HTTP check produces no toast and no lawyer
                // confirmation.
                if(result != null){
                    BaseResponse res = (BaseResponse) result;
                    if(isHttpSuccess(res)){
                        if (isSuccess) {
                            toast("支付成功");
                            bargainLawyer();
                        } else toast("支付失败");
                    }
                }
            }
        }, req, new PayNotifyServcie());
    }

    /**
     * 支付成功后，律师议价通知
     */
    private void bargainLawyer() {
        int orderType = SharedPrefManager.getInt(".current_pay_order_type", 0);
        // Only order types 4 to 7 continue. For example, type 2 returns here without confirming.
        if (orderType != 5 && orderType != 4 && orderType != 6 && orderType != 7) {
            return;
        }
        String orderNumber = SharedPrefManager.getString(".current_pay_order_number", "");
        // The receiver mobile stored for the current order is passed as the lawyer id.
        String lawyerId = SharedPrefManager.getString(".current_receiver_mobile", "");
        confirmLawyer(lawyerId, orderNumber, 0L);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
