/*
 * Runs an Alipay payment on a background thread and reports the outcome by starting
 * WXPayEntryActivity with a WeChat-style error code, so both payment channels end in the same
 * handler. pay starts the thread; the blocking PayTask call returns a result string,
 * getResultStatus extracts its status, toErrCode maps it, and the activity launch is posted back
 * to the UI thread.
 */
package cn.solriren.lawyer.aliapi;

import android.app.Activity;
import android.content.Intent;

import cn.solriren.lawyer.wxapi.WXPayEntryActivity;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.sdk.modelbase.BaseResp;

/**
 * 支付宝支付。支付结果按微信的错误码交给 WXPayEntryActivity 统一处理（extra "SolriRenErrCode"）。
 */
public class Alipay {

    /** 支付成功 */
    private static final String RESULT_SUCCESS = "9000";
    /** 用户取消 */
    private static final String RESULT_CANCEL = "6001";

    private final Activity activity;

    public Alipay(Activity activity) {
        this.activity = activity;
    }

    /**
     * @param orderInfo 服务器签好名的订单信息
     */
    public void pay(final String orderInfo) {
        // A new thread per call, because PayTask.pay blocks until the user finishes and must stay
        // off the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 调用支付接口，会阻塞到支付结束
                String result = new PayTask(activity).pay(orderInfo, true);
                final int errCode = toErrCode(getResultStatus(result));
                // startActivity is posted to the UI thread; errCode is final so this inner
                // Runnable can capture it.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(activity, WXPayEntryActivity.class);
                        intent.putExtra("SolriRenErrCode", errCode);
                        activity.startActivity(intent);
                    }
                });
            }
        }).start();
    }

    /**
     * Maps only the two known status codes; anything else, including null from a missing or
     * unmatched result, becomes ERR_COMM.
     */
    private static int toErrCode(String resultStatus) {
        if (RESULT_SUCCESS.equals(resultStatus)) {
            return BaseResp.ErrCode.ERR_OK;
        } else if (RESULT_CANCEL.equals(resultStatus)) {
            return BaseResp.ErrCode.ERR_USER_CANCEL;
        }
        return BaseResp.ErrCode.ERR_COMM;
    }

    /**
     * 从 "resultStatus={9000};memo={...};result={...}" 中取出 resultStatus
     */
    private static String getResultStatus(String result) {
        if (result == null) {
            return null;
        }
        for (String part : result.split(";")) {
            if (part.startsWith("resultStatus=")) {
                // Takes the text between the brace after the key and the last closing brace of
                // this part, so resultStatus={6001} yields 6001.
                return part.substring("resultStatus={".length(), part.lastIndexOf("}"));
            }
        }
        return null;
    }
}
