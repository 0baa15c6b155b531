/*
 * Exposes one boolean at resp.result.isExist, wrapped in a ServiceResponse subclass. The wrapper
 * field starts out null, and isExist defaults to false once a wrapper exists.
 */
package cn.solriren.lawyer.model.response.personalcenter;

import cn.android_mobile.core.net.http.ServiceResponse;
import cn.solriren.lawyer.model.response.BaseResponse;

/**
 * 中文注释 ：检查用户是否存在
 */
public class ValidateUserResp  extends BaseResponse{
    public ValidateUserResult result;

    public class ValidateUserResult extends ServiceResponse {
        public boolean isExist;
    }
}
