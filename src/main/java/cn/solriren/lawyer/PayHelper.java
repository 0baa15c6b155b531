/*
 * Starts WeChat Pay and Alipay payments in two steps. Each prePay method sends a request through
 * the host NActivity's async helper while a progress bar shows. On a success response it passes
 * the returned order info to wxPay or aliPay. Those save the order number and type to shared
 * preferences and then launch the payment SDK. Only the Context constructor sets ctx, and every
 * pay method relies on it.
 */
package cn.solriren.lawyer;

import android.content.Context;
import android.support.annotation.NonNull;

import cn.android_mobile.core.net.IBasicAsyncTask;
import cn.solriren.lawyer.aliapi.Alipay;
import cn.solriren.lawyer.app.SharedPrefManager;
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.request.AliPayRequest;
import cn.solriren.lawyer.model.request.RewardPayRequest;
import cn.solriren.lawyer.model.request.WxPayRequest;
import cn.solriren.lawyer.model.response.AliPayResponse;
import cn.solriren.lawyer.model.response.RewardAliResp;
import cn.solriren.lawyer.model.response.RewardWxResp;
import cn.solriren.lawyer.model.response.WxPayResponse;
import cn.solriren.lawyer.model.result.WxOrderInfoResult;
import cn.solriren.lawyer.model.service.AliPayService;
import cn.solriren.lawyer.model.service.AliRewardPayService;
import cn.solriren.lawyer.model.service.WxPayService;
import cn.solriren.lawyer.model.service.WxRewardPayService;
import cn.solriren.lawyer.wxapi.WXPay;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class PayHelper {

    /**
     * Host activity used for toasts, the progress bar, async requests and the response check.
     */
    private NActivity ctx;

    public PayHelper(Context context){
        // The cast throws ClassCastException if the given context is not an NActivity.
        ctx = (NActivity)context;
    }

    public PayHelper(){

    }

    /**
     * Variant for a regular order: it sends order, coupon, session and lawyer IDs, and orderType
     * is only passed through to be stored.
     */
    public void wxPrePay(String orderID, final int orderType, String lawyerID, String couponID, String sessionID) {
        final String orderNumber = orderID;
        final String appid = "YOUR_WX_APP_ID";
        // The API is created and registered before the install check; if WeChat is not installed
        // the user gets a toast and no request is sent.
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(ctx, null);
        msgApi.registerApp(appid);

        if (!(msgApi.isWXAppInstalled())) {
            ctx.toast("未检测到微信客户端");
        } else {
            WxPayRequest req = new WxPayRequest();
            req.couponsID = couponID;
            req.orderNumber = orderID;
            req.sessionID = sessionID;
            req.lawyerId = lawyerID;
            // Shown before the request and hidden at the start of the callback, so it clears in
            // every outcome.
            ctx.displayProgressBar();
            ctx.async(new IBasicAsyncTask() {
                @Override
                public void callback(Object result) {
                    ctx.hiddenProgressBar();
                    // A null result means no response arrived; the user gets a toast asking them
                    // to check the network.
                    if (result == null) {
                        ctx.toast("无法连接服务器,请检查网络");
                    } else {
                        WxPayResponse res = (WxPayResponse) result;
                        if (ctx.isHttpSuccess(res)) {
                            ctx.toast("调起微信支付中...");
                            // A success response without order info still shows the "launching
                            // WeChat Pay" toast first and then a server error toast.
                            if(res.result.orderInfo==null){
                                ctx.toast("服务器错误");
                            } else {
                                wxPay(res.result.orderInfo,orderNumber,orderType, msgApi);
                            }
                        }
                    }
                }
            },req, new WxPayService());
        }
    }

    /**
     * Reward variant: it sends an amount instead of coupon and lawyer IDs, reads the session ID
     * from InformationModel, and takes the pay info from RewardInfo.
     */
    public void wxPrePay(@NonNull final String orderNumber, final int orderType, long incomeAmt) {
        String appid = "YOUR_WX_APP_ID";
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(ctx, null);
        msgApi.registerApp(appid);

        if (!(msgApi.isWXAppInstalled())) {
            ctx.toast("未检测到微信客户端");
        } else {
            RewardPayRequest req = new RewardPayRequest();
            req.orderNumber = orderNumber;
            req.paymentAmt = incomeAmt;
            req.sessionID = InformationModel.getInstance().getSessionID(ctx.getPackageName());
            ctx.displayProgressBar();
            ctx.async(new IBasicAsyncTask() {
                @Override
                public void callback(Object result) {
                    ctx.hiddenProgressBar();
                    if (result == null) {
                        ctx.toast("无法连接服务器,请检查网络");
                    } else {
                        RewardWxResp res = (RewardWxResp) result;
                        if (ctx.isHttpSuccess(res)) {
                            ctx.toast("调起微信支付中...");
                            if(res.result.RewardInfo==null){
                                ctx.toast("服务器错误");
                            } else {
                                wxPay(res.result.RewardInfo,orderNumber,orderType, msgApi);
                            }
                        }
                    }
                }
            },req, new WxRewardPayService());
        }
    }

    /**
     * Alipay reward variant: it has no app-installed check and passes the RewardInfo string
     * straight to aliPay.
     */
    public void aliPrePay(@NonNull String orderNumber, final int orderType, long incomeAmt) {
        RewardPayRequest req = new RewardPayRequest();
        req.orderNumber = orderNumber;
        req.paymentAmt = incomeAmt;
        req.sessionID = InformationModel.getInstance().getSessionID(ctx.getPackageName());
        ctx.displayProgressBar();
        // Captured in a final local so the anonymous callback can refer to it.
        final String finalOrderNumber = orderNumber;
        ctx.async(new IBasicAsyncTask() {
            @Override
            public void callback(Object result) {
                ctx.hiddenProgressBar();
                if(result==null) {
                    ctx.toast("无法连接服务器,请检查网络");
                } else {
                    RewardAliResp res = (RewardAliResp) result;
                    if(ctx.isHttpSuccess(res)) {
                        ctx.toast("调起支付宝支付中...");
                        aliPay(finalOrderNumber,orderType, res.result.RewardInfo);
                    }
                }
            }
        },req,new AliRewardPayService());
    }

    /**
     * Alipay variant for a regular order, with the same request fields as the WeChat order
     * variant.
     */
    public void aliPrePay(String orderID, final int businessType, String lawyerID, String couponID, String sessionID) {
        AliPayRequest req = new AliPayRequest();
        req.couponsID = couponID;
        req.orderNumber = orderID;
        req.sessionID = sessionID;
        req.lawyerId = lawyerID;
        ctx.displayProgressBar();
        final String orderNumber = orderID;
        ctx.async(new IBasicAsyncTask() {
            @Override
            public void callback(Object result) {
                ctx.hiddenProgressBar();
                if(result==null) {
                    ctx.toast("无法连接服务器,请检查网络");
                } else {
                    AliPayResponse res = (AliPayResponse) result;
                    if(ctx.isHttpSuccess(res)) {
                        ctx.toast("调起支付宝支付中...");
                        aliPay(orderNumber,businessType, res.result.orderInfo);
                    }
                }
            }
        },req, new AliPayService());
    }

    private void wxPay(WxOrderInfoResult orderInfo,String orderID,int businessType, IWXAPI iapi) {
        // The order number and type are saved before the SDK call, so they are already stored when
        // the payment app takes over.
        SharedPrefManager.putString(".current_pay_order_number",orderID);
        SharedPrefManager.putInt(".current_pay_order_type",businessType);
        new WXPay().sendPayReq(iapi,orderInfo);
    }

    private void aliPay(String orderID,int businessType,String orderInfo){
        SharedPrefManager.putString(".current_pay_order_number",orderID);
        SharedPrefManager.putInt(".current_pay_order_type",businessType);
        // The Alipay helper is built on the host activity and pays with the server-supplied order
        // string.
        new Alipay(ctx).pay(orderInfo);
    }
}
