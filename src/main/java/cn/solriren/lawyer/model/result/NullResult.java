/*
 * Adds nothing to BaseResponse, so it exposes only what BaseResponse declares.
 */
package cn.solriren.lawyer.model.result;

import cn.solriren.lawyer.model.response.BaseResponse;

public class NullResult extends BaseResponse {
}
