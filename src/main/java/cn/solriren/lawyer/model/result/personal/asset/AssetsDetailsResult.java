/*
 * Holds one account flow entry (date, service type, amount text and direction code) and can write
 * its signed amount into a TextView. The direction code decides both the sign shown before the
 * amount and the text color.
 */
package cn.solriren.lawyer.model.result.personal.asset;

import android.content.res.Resources;
import android.widget.TextView;

import cn.android_mobile.core.net.http.ServiceResponse;
import cn.solriren.lawyer.R;

public class AssetsDetailsResult extends ServiceResponse {
    private String date;
    private String serviceType;
    private String money;
    private int financialType;
    //表示流水的正负，0表示减，1表示加
    public static final int FINANCIAL_TYPE_OUT = 0;
    public static final int FINANCIAL_TYPE_IN = 1;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setMoneyText(TextView tv, Resources res){

        // Does nothing when either argument is null, leaving the view as it was.
        if (tv==null || res == null) return;
        StringBuilder sb = new StringBuilder();
        // Only FINANCIAL_TYPE_IN gets "+" and orange_text_color; 0 and any other code get "-" and
        // button_blue, so money "12.50" with type 1 shows "+12.50".
        if (financialType == FINANCIAL_TYPE_IN){
            sb.append("+");
            tv.setTextColor(res.getColor(R.color.orange_text_color));
        }else{
            sb.append("-");
            tv.setTextColor(res.getColor(R.color.button_blue));
        }
        sb.append(money);
        tv.setText(sb.toString());
    }


    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public int getFinancialType() {
        return financialType;
    }

    public void setFinancialType(int financialType) {
        this.financialType = financialType;
    }
}
