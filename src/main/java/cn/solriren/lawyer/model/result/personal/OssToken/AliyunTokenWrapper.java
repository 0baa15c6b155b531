/*
 * Top of the chain result, token, credentials; each level starts as a new object.
 */
package cn.solriren.lawyer.model.result.personal.OssToken;

import cn.solriren.lawyer.model.response.BaseResponse;

public class AliyunTokenWrapper extends BaseResponse {
    public AliyunTokenResult result = new AliyunTokenResult();
}
