/*
 * Wraps the order-hall list: a nested result whose data list of LawContractDemandResult starts as
 * an empty ArrayList.
 */
package cn.solriren.lawyer.model.result.contract;

import cn.android_mobile.core.net.http.ServiceResponse;
import cn.solriren.lawyer.model.response.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单接单大厅接口
 */

public class LawContractDemandListWrapper extends BaseResponse {
    public ContractDemandResult result = new ContractDemandResult();

    /**
     * Non-static inner class, tied to an enclosing wrapper instance.
     */
    public class ContractDemandResult extends ServiceResponse{
        public List<LawContractDemandResult> data = new ArrayList<>();
    }
}
