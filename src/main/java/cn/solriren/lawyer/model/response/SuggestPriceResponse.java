/*
 * Suggested-price response whose result holds quotation and quotationDesc as strings, both null
 * until filled.
 */
package cn.solriren.lawyer.model.response;

import cn.android_mobile.core.net.http.ServiceResponse;

public class SuggestPriceResponse extends BaseResponse {
    public Result result;
    public SuggestPriceResponse(){
        result = new Result();
    }
    public class Result extends ServiceResponse{
        public String quotation;
        public String quotationDesc;
    }
}
