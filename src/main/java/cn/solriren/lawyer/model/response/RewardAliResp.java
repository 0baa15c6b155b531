/*
 * Reward payment response whose result, built in the constructor, carries a RewardInfo string that
 * defaults to empty rather than null.
 */
package cn.solriren.lawyer.model.response;

import cn.android_mobile.core.net.http.ServiceResponse;

public class RewardAliResp extends BaseResponse {


        public RewardAliPayResult result;
        public RewardAliResp() {
            result = new RewardAliPayResult();
        }
        public class RewardAliPayResult extends ServiceResponse {
            public String RewardInfo;

            public RewardAliPayResult() {
                RewardInfo = "";

            }

        }



}
