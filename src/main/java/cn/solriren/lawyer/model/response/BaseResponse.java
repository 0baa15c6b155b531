/*
 * Public fields hold the status, code and message shared by parsed API responses.
 */
package cn.solriren.lawyer.model.response;

import cn.android_mobile.core.net.http.ServiceResponse;

/**
 * 接口返回的公共部分: status、code("200" 成功)、message
 */
public class BaseResponse extends ServiceResponse {

    public boolean status;

    public String code;

    public String message;

}
