/*
 * Holds one withdrawal record (id, title, request time, amount, check time and text, card number,
 * process status) and renders its amount and status for display. The amount arrives as text and is
 * formatted to two decimals on demand. The status code picks both the label and the color of a
 * TextView.
 */
package cn.solriren.lawyer.model.result.personal.asset;

import android.content.res.Resources;
import android.widget.TextView;

import cn.solriren.lawyer.R;
import cn.solriren.lawyer.model.response.BaseResponse;

public class KitingLogsResult extends BaseResponse {
    /**
     * Process status codes compared by getStateMsg; processStatus is a plain int, so other values
     * can still appear.
     */
    public static final int STATE_DOING = 1;
    public static final int STATE_SUCCESS = 2;
    public static final int STATE_FAIL = 3;

    private String pid;
    private String title;
    private String requestDttm;

    private String withdrawAmt;
    private String checkDttm;
    private String checkText;

    private String lawyerBankCardNumber;
    private int processStatus;

    /**
     * The id accessors read and write the pid field.
     */
    public String getId() {
        return pid;
    }

    public void setId(String pid) {
        this.pid = pid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRequestDttm() {
        return requestDttm;
    }

    public void setRequestDttm(String requestDttm) {
        this.requestDttm = requestDttm;
    }

    public String getWithdrawAmt() {
        return withdrawAmt;
    }

    public void setWithdrawAmt(String withdrawAmt) {
        this.withdrawAmt = withdrawAmt;
    }

    public int getProcessStatus() {
        return processStatus;
    }

    public void setProcessStatus(int processStatus) {
        this.processStatus = processStatus;
    }

    public String getLawyerBankCardNumber() {
        return lawyerBankCardNumber;
    }

    public void setLawyerBankCardNumber(String lawyerBankCardNumber) {
        this.lawyerBankCardNumber = lawyerBankCardNumber;
    }

    public String getCheckText() {
        return checkText;
    }

    public void setCheckText(String checkText) {
        this.checkText = checkText;
    }

    public String getCheckDttm() {
        return checkDttm;
    }

    public void setCheckDttm(String checkDttm) {
        this.checkDttm = checkDttm;
    }

    public String getFormateMoney(){
        // A null amount formats as "0.00"; otherwise "12.5" becomes "12.50", while text that is
        // not a number makes parseDouble throw NumberFormatException. Both paths use the default
        // locale's number format.
        if (withdrawAmt == null) return String.format("%.2f", 0d);
        // %f needs a number, the amount arrives as text
        return String.format("%.2f",Double.parseDouble(withdrawAmt));
    }


    /**
     * 获取状态的简短描述
     * @param stateTv
     * @param res
     */
    public void getStateMsg(TextView stateTv, Resources res){
        // Returns without touching the view when either argument is null.
        if (stateTv==null || res == null) return;
        // Fail and success get their own label and color; STATE_DOING and any unknown code fall
        // through to the in-progress label.
        if (processStatus == STATE_FAIL){
            stateTv.setTextColor(res.getColor(R.color.orange_text_color));
            stateTv.setText("提现失败");
        }else if (processStatus == STATE_SUCCESS){
            stateTv.setTextColor(res.getColor(R.color.gray));
            stateTv.setText("提现成功");
        }else{
            stateTv.setTextColor(res.getColor(R.color.case_type_civil));
            stateTv.setText("办理中");
        }

    }
}
