/*
 * Order-count response whose OrderNumberResult holds seven counts as strings, one for each order
 * kind.
 */
package cn.solriren.lawyer.model.response;

import cn.android_mobile.core.net.http.ServiceResponse;

public class OrderNumberResp extends BaseResponse {

    public class OrderNumberResult extends ServiceResponse
    {
        public String freeConsultation ;
        public String fastConsultation ;
        public String phoneConsultation ;
        public String CommissionMatters ;
        public String LegalCounsel;
        public String ContractDrafting;
        public String ContractReview;

        /**
         * All seven counts start as empty strings, not null.
         */
        public OrderNumberResult(){
            freeConsultation = "";
            fastConsultation = "";
            phoneConsultation= "";
            CommissionMatters= "";
            LegalCounsel= "";
            ContractDrafting= "";
            ContractReview= "";
        }
    }

    /**
     * Although declared after the inner class, result is still created in the constructor, so it
     * is non-null.
     */
    public OrderNumberResult result;
    public OrderNumberResp() {
        result = new OrderNumberResult();
    }

}
