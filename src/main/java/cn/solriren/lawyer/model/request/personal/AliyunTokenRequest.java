package cn.solriren.lawyer.model.request.personal;

import cn.android_mobile.core.net.http.ServiceRequest;

/**
 * 获取上传图片服务器的Token
 */
public class AliyunTokenRequest extends ServiceRequest {

}
