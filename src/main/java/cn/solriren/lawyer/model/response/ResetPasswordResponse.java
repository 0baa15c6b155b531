/*
 * Password-reset response with a fieldless result type that the constructor leaves null.
 */
package cn.solriren.lawyer.model.response;

import cn.android_mobile.core.net.http.ServiceResponse;

public class ResetPasswordResponse extends BaseResponse
{
    public ResetPwdResult result;

    public ResetPasswordResponse()
    {
    }

    public class ResetPwdResult extends ServiceResponse
    {
    }
}
