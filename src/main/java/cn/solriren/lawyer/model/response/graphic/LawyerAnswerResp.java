/*
 * Returns a single answerID string at resp.result.answerID. It sits inside a LawyerAnswerResult
 * wrapper that extends ServiceResponse, and that wrapper starts out null.
 */
package cn.solriren.lawyer.model.response.graphic;

import cn.android_mobile.core.net.http.ServiceResponse;
import cn.solriren.lawyer.model.response.BaseResponse;

/**
 * 中文注释 ：律师回答免费订单、投标订单、快速抢单
 */
public class LawyerAnswerResp extends BaseResponse {

    public LawyerAnswerResult result;

    public class LawyerAnswerResult extends ServiceResponse {
        public String answerID;
    }
}
