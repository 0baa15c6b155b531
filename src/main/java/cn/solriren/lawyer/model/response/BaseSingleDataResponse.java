/*
 * Deprecated generic response whose typed result starts null.
 */
package cn.solriren.lawyer.model.response;

import cn.android_mobile.core.net.http.ServiceResponse;
import cn.solriren.lawyer.model.result.lawyer.LawyerResult;

/**
 * 业务代码里直接继承BaseResponse
 */
@Deprecated
public class BaseSingleDataResponse<T extends ServiceResponse> extends BaseResponse {

    public T result;
    
    public BaseSingleDataResponse() {
    	
    }
    
    /**
     * Returns a new LawyerResult when param is one and null for anything else, including null,
     * because instanceof is false for null.
     */
    public ServiceResponse getInstance(T param) {
    	if(param instanceof LawyerResult) {
    		return new LawyerResult();
    	}
    	
    	return null;
    }

}
