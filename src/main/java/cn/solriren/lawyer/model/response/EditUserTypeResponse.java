/*
 * Response whose result is a fieldless EditUserTypeResult, created in the constructor so it is
 * non-null from construction.
 */
package cn.solriren.lawyer.model.response;

import cn.android_mobile.core.net.http.ServiceResponse;

public class EditUserTypeResponse extends BaseResponse {

    public EditUserTypeResult result;

    public EditUserTypeResponse() {
        result = new EditUserTypeResult();
    }

    public class EditUserTypeResult extends ServiceResponse {


    }


}
