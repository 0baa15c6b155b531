/*
 * Response whose CodeResult carries a single code string, defaulted to empty, with result created
 * in the constructor.
 */
package cn.solriren.lawyer.model.response;

import cn.android_mobile.core.net.http.ServiceResponse;

public class EditCodeResponse extends BaseResponse{


    public CodeResult result;
    public EditCodeResponse(){
    	result = new CodeResult();
    }

    public class CodeResult extends ServiceResponse{

            public String code ;

            public CodeResult(){
                code = "";
            }
    }
}
