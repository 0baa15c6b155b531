/*
 * Extends BaseResponse and declares only a public NullResult field named result, initially null.
 */
package cn.solriren.lawyer.model.response.personalcenter;

import cn.solriren.lawyer.model.response.BaseResponse;
import cn.solriren.lawyer.model.result.NullResult;

/**
 * 中文注释 ：图片上传
 */
public class UploadImageResp extends BaseResponse {
    public NullResult result;
}
