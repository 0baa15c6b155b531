/*
 * Copies each prepay field of the server's order result into a WeChat PayReq one field at a time.
 * It sets the package value to a fixed string and sends the request through the IWXAPI instance it
 * is given.
 */
package cn.solriren.lawyer.wxapi;

import cn.solriren.lawyer.model.result.WxOrderInfoResult;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;

/**
 * 微信支付：用服务器返回的预支付信息调起微信，结果回到 WXPayEntryActivity.onResp
 */
public class WXPay {

    public void sendPayReq(IWXAPI api, WxOrderInfoResult info) {
        PayReq req = new PayReq();
        req.appId = info.appid;
        req.partnerId = info.partnerid;
        req.prepayId = info.prepayid;
        req.nonceStr = info.noncestr;
        req.timeStamp = info.timestamp;
        req.packageValue = "Sign=WXPay";
        req.sign = info.sign;
        api.sendReq(req);
    }
}
