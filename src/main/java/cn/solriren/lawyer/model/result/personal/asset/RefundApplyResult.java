/*
 * Holds one refund application (ids, order type and status, request time, lawyer and platform
 * audit codes, actual refund flag) and turns these into display text. getRefundState folds the
 * three codes into one state number, and setRefundMsg maps that number to a label and color on a
 * TextView. switchOrderType names an order type code on its own.
 */
package cn.solriren.lawyer.model.result.personal.asset;

import android.content.res.Resources;
import android.widget.TextView;

import cn.solriren.lawyer.R;
import cn.solriren.lawyer.model.response.BaseResponse;

/**
 * "order_number": "",
 * "order_status": 0,
 * "order_type": 0,
 * "request_refund_dttm": "2017-04-20 16:53:20",
 * "act_refund_flg": 0,
 * "audit_status": 0,
 * “platform_audit_status”:0
 */
public class RefundApplyResult extends BaseResponse {

    public String refundId;
    public String orderNumber;
    public int orderStatus;
    /**
     * code_name="律师信息类型"
     * code_value_cn="免费咨询","快速咨询","电话咨询","委托事务"
     */
    public int orderType;
    /**
     * std_constraint col_name="ACT_REFUND_FLG" col_desc="实际退款状态" bell_band="true"
     * code_name="退款状态"
     * code_value_cn="退款中","已退款"
     */
    public int actRefundFlg;
    public String requestRefundDttm;
    /**
     * '审核状态：0-待审核；1-审核通过（通过代表同意退款，需走平台审核，如果平台审核不通过，双方不进入协商状态，@本系统待定）；
     * 2-审核不通过；-1未申请退款；3-双方协商；',
     */
    public int auditStatus;
    /**
     * std_constraint col_name="AUDIT_STATUS" col_desc="审核状态：0-待审核；1-审核成功；" bell_band="true"
     * u_name="用户账户信息"
     */
    public int platformAuditStatus;
    //    '审核状态：0-待审核；1-审核成功；2-审核失败',



    public int getPlatformAuditStatus() {
        return platformAuditStatus;
    }

    /**
     * userType 1 sees state 0 as 待处理, any other user type as 待律师审核. The gray set first stays for
     * every state except 0 and 5, which switch to text_coupon.
     */
    public void setRefundMsg(TextView stateTv, int userType, Resources res) {

        String  msg = "";
        int  refundState = getRefundState();
        //颜色默认灰色
        stateTv.setTextColor(res.getColor(R.color.gray_half_transparent));
        // getRefundState returns only 0, 1, 2, 4, 5 or 6, so each result has a case and msg is
        // always replaced.
        switch (refundState) {
            case 0:
                stateTv.setTextColor(res.getColor(R.color.text_coupon));
                if (userType == 1) {
                    msg = "待处理";
                } else {
                    msg = "待律师审核";
                }
                break;
            case 1:
                msg = "退款中";
                break;
            case 2:
                msg = "律师已驳回";
                break;
            case 4:
                msg = "已退款";
                break;
            case 5:
                //待平台审核
                stateTv.setTextColor(res.getColor(R.color.text_coupon));
                msg = "待平台审核";
                break;
            case 6:
                // 平台驳回/审核通过（走平台审核）
                msg = "平台已驳回";
                break;
        }
        stateTv.setText(msg);
    }

    /**
     * Codes 1 to 7 map to service names; any other code returns null.
     */
    public String switchOrderType(int type) {
        String msg = null;
        switch (type) {
            case 1: {
                msg = "免费咨询";
            }
            break;
            case 2: {
                msg = "快速咨询";
            }
            break;
            case 3: {
                msg = "电话咨询";
            }
            break;
            case 4: {
                msg = "合同起草";
            }
            break;
            case 5: {
                msg = "合同审核";
            }
            break;
            case 6: {
                msg = "委托事务";
            }
            break;
            case 7: {
                msg = "法律顾问";
            }
            break;
        }
        return msg;
    }

    /**
     * Returns requestRefundDttm as stored, with no parsing or reformatting.
     */
    public String formatCretTime() {
        return requestRefundDttm;
    }

    /**
     * Checks run in order: lawyer audit 0 gives 0 and 2 gives 2; audit 1 or -1 then uses the
     * platform code, 0 giving 5 and 2 giving 6. Every other combination falls to the refund flag,
     * where 2 gives 1, 1 gives 4 and anything else gives 6. For example, audit 1, platform 1 and
     * flag 1 give 4.
     */
    public int getRefundState() {
        int result = 2;
        if (auditStatus == 0){
            // 待审核
            result = 0;
        }else if(auditStatus == 2){
            //2-审核不通过
            result = 2;
        }else if((auditStatus == 1 || auditStatus == -1) && platformAuditStatus == 0){
            //待平台审核
            result = 5;
        }else if((auditStatus == 1 || auditStatus == -1) && platformAuditStatus == 2){
            //平台审核不通过
            result = 6;
        }else{
            // Reached for audit 3 or other codes, or for audit 1 or -1 with a platform code such
            // as 1.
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
