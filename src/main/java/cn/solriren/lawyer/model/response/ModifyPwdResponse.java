/*
 * Password-change response with a fieldless result type; the constructor does not create result,
 * so it starts null.
 */
package cn.solriren.lawyer.model.response;

import cn.android_mobile.core.net.http.ServiceResponse;

public class ModifyPwdResponse extends BaseResponse
{
    public ModifyPwdResult result;

    public ModifyPwdResponse()
    {
    }

    public class ModifyPwdResult extends ServiceResponse
    {
    }
}
