/*
 * Wraps one CusOrderDetailResult, which starts as an empty instance rather than null.
 */
package cn.solriren.lawyer.model.result.contract;

import cn.solriren.lawyer.model.response.BaseResponse;

public class CusOrderDetailWrapper extends BaseResponse {

    public CusOrderDetailResult result = new CusOrderDetailResult();
}
