/*
 * Reward payment response whose result is created in the constructor, but whose RewardInfo, a
 * WxOrderInfoResult, starts null.
 */
package cn.solriren.lawyer.model.response;

import cn.android_mobile.core.net.http.ServiceResponse;
import cn.solriren.lawyer.model.result.WxOrderInfoResult;

public class RewardWxResp extends BaseResponse {
    public RewardWxPayResult result;

    public RewardWxResp() {
        result = new RewardWxPayResult();
    }

    public class RewardWxPayResult extends ServiceResponse {
        public WxOrderInfoResult RewardInfo;
    }
}
