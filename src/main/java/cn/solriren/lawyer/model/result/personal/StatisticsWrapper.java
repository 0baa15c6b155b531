/*
 * Carries a StatisticsResult as its result, starting from a new instance.
 */
package cn.solriren.lawyer.model.result.personal;

import cn.solriren.lawyer.model.response.BaseResponse;

public class StatisticsWrapper extends BaseResponse {
    public StatisticsResult result = new StatisticsResult();
}
