/*
 * Holds one coupon (id, name, amount, type, validity strings, business type, order threshold, use
 * status) and turns its codes and numbers into Chinese display text. The formatting methods only
 * read the fields, so their text reflects whatever has been set so far. Float amounts are
 * truncated, not rounded, when shown.
 */
package cn.solriren.lawyer.model.result.personal;

import cn.android_mobile.core.net.http.ServiceResponse;

public class TicketResult extends ServiceResponse {
    String couponId;
    String couponName;
    float couponAmt;
    int couponType;
    String effectivedt;
    String expirydttm;
    int businessType;
    float orderAmtLimit;
    int useStatus;

    public int getUseStatus() {
        return useStatus;
    }

    public void setUseStatus(int useStatus) {
        this.useStatus = useStatus;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public float getCouponAmt() {
        return couponAmt;
    }

    public void setCouponAmt(float couponAmt) {
        this.couponAmt = couponAmt;
    }

    public int getCouponType() {
        return couponType;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public String getEffectivedt() {
        return effectivedt;
    }

    public void setEffectivedt(String effectivedt) {
        this.effectivedt = effectivedt;
    }

    public String getExpirydttm() {
        return expirydttm;
    }

    public void setExpirydttm(String expirydttm) {
        this.expirydttm = expirydttm;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public float getOrderAmtLimit() {
        return orderAmtLimit;
    }

    /**
     * Zero means no minimum order; any other value is truncated to an int, so 99.9 gives "满99元可用".
     */
    public String getOrderAmtLimitStr(){
        String amtLimit;
        if (orderAmtLimit == 0){
            amtLimit = "无金额门槛";
        }else{
            amtLimit = "满"+(int)orderAmtLimit+"元可用";
        }
        return  amtLimit;
    }

    public void setOrderAmtLimit(float orderAmtLimit) {
        this.orderAmtLimit = orderAmtLimit;
    }
    public String getCouponTypeMsg(){
        // Only type 2 maps to the cash red packet text; 0 and every other value fall back to the
        // voucher text.
        return getCouponType() == 0? "代金券": (getCouponType() == 2)? "现金红包": "代金券";
    }

    public String getUseEndDate(){
        // Keeps the text before the first space of each timestamp, dropping any time part, and
        // joins the two with " - "; both strings must be set, as split is called on them directly.
        return getEffectivedt().split(" ")[0] + " - " + getExpirydttm().split(" ")[0];
    }
    public String getOrderAmtFormat(){
        // The cast truncates, so 20.9 shows as ￥20.
        return "￥"+(int)couponAmt;
    }

    /**
     * Business type 0 returns its all-types text at once, without the "可用" suffix; types 1 to 4, 6
     * and 7 prepend a service name, while 5 or any unknown value yields just "可用".
     */
    public String getSubTitleMsg(){
        StringBuilder sb = new StringBuilder();
        switch (businessType){
            case 0:
                return "全类型通用";
            case 1:
                sb.append("免费咨询");
                break;
            case 2:
                sb.append("快速咨询");
                break;
            case 3:
                sb.append("电话咨询");
                break;
            case 4:
                sb.append("合同起草");
                break;
            case 6:
                sb.append("委托事务");
                break;
            case 7:
                sb.append("法律顾问");
                break;

        }
        sb.append("可用");
        return sb.toString();
    }

    @Override
    public String toString() {
        return "TicketResult{" +
                "couponId='" + couponId + '\'' +
                ", couponName='" + couponName + '\'' +
                ", couponAmt='" + couponAmt + '\'' +
                ", couponType='" + couponType + '\'' +
                ", effectivedt='" + effectivedt + '\'' +
                ", expirydttm='" + expirydttm + '\'' +
                ", businessType=" + businessType +
                ", orderAmtLimit='" + orderAmtLimit + '\'' +
                '}';
    }
}
