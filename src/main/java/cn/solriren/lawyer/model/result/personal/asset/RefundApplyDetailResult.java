package cn.solriren.lawyer.model.result.personal.asset;

import cn.solriren.lawyer.model.response.BaseResponse;

public class RefundApplyDetailResult extends BaseResponse {
    /**
     * request_refund_dttm : 2017-05-01 18:01:52
     * real_name :
     * head_photo :
     * refund_amt : 0.01
     * refund_reason : 不想要了

     * audit_dttm :
     * platform_auditstatus : 0
     * platform_audit_dttm :
     * act_refund_channel : 1
     * act_refund_flg : 0
     * act_refund_dttm :
     */

    public String requestRefundDttm;
    public String realName;
    public String headPhoto;
    public String refundAmt;
    public String refundReason;

    public String auditDttm;
    public String platformAauditDttm;
    public Integer platformAuditStatus;
    public String actRefundDttm;

    /**
     * 1为支付宝，2为微信，3为线下，4为银行卡
     */
    public int actRefundChannel;
    /**
     * std_constraint col_name="ACT_REFUND_FLG" col_desc="实际退款状态" bell_band="true"
     * code_name="退款状态"
     * code_value_cn="退款中","已退款"
     */
    public int actRefundFlg;

    public String getRefundPlatFormMsg(){
        StringBuffer sb = new StringBuffer();
        sb.append("退款到");
        // Channels outside 1 to 4 leave just the "退款到" prefix.
        switch (actRefundChannel){
            case 1:
                sb.append("支付宝"); break;
            case 2:
                sb.append("微信"); break;
            case 3:
                sb.append("线下"); break;
            case 4:
                sb.append("银行卡"); break;
            default:
                sb.append(""); break;
        }
        return sb.toString();
    }


    /**
     *
     * @param auditStatus
     * @return
     *   '审核状态：0-待审核；1-审核通过（通过代表同意退款，需走平台审核，如果平台审核不通过，双方不进入协商状态，@本系统待定）；
     *   2-审核不通过；-1未申请退款；3-双方协商；'
     */
    public int getRefundState(int auditStatus){
        // Every branch below reassigns this, so the initial 2 is never returned as-is.
        int result = 2;
        // platformAuditStatus is an Integer; a missing value counts as 0 (pending), as in
        // RefundApplyResult, whose int field reads it as 0.
        if (auditStatus == 0){
            // 待审核
            result = 0;
        }else if(auditStatus == 2){
            //2-审核不通过
            result = 2;
        }else if((auditStatus == 1 || auditStatus == -1) && (platformAuditStatus == null || platformAuditStatus == 0)){
            //待平台审核
            result = 5;
        }else if((auditStatus == 1 || auditStatus == -1) && platformAuditStatus == 2){
            //平台审核不通过
            result = 6;
        }else{
            // Reached for auditStatus 3 or unlisted values, or 1/-1 with platform status other
            // than 0 or 2; flag 2 gives 1, flag 1 gives 4, else 6.
            if (actRefundFlg == 2){
                //退款中
                result = 1;
            }else if (actRefundFlg == 1){
                //已退款
                result = 4;
            }else {
                //审核通过走平台审核
                result = 6;
            }

            }
        return result;
    }

}
