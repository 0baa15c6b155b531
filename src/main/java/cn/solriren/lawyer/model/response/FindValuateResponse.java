/*
 * Evaluation summary response with praise, total and bad counts and a score, all as strings, plus
 * a valuate list of EvaluateRes.
 */
package cn.solriren.lawyer.model.response;

import cn.android_mobile.core.net.http.ServiceResponse;

import java.util.List;

public class FindValuateResponse extends BaseResponse {

    public FindValuateResult result;

    public FindValuateResponse() {
       result = new FindValuateResult();
    }
    /**
     * No constructor sets these, so every field, the list included, starts null.
     */
    public class FindValuateResult extends ServiceResponse {

        public String praiseCount;
        public String allValuateCount;
        public String badCount;
        public String valuateScore;
        public List<EvaluateRes> valuate;
    }
}
