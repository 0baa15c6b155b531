/*
 * Holds the coupon, integral, bank card and watch counts as ints and two money totals as strings,
 * so those amounts are kept as text and never rounded here; lawyerName defaults to an empty
 * string.
 */
package cn.solriren.lawyer.model.result.personal;

import cn.android_mobile.core.net.http.ServiceResponse;

public class StatisticsResult extends ServiceResponse {

    /**
     * coupon_count : 3
     * integral_count : 500
     * bank_card_count : 3
     * watch_count : 99
     * balance_sum : 1999.0
     * forthcoming_money_sum : 1000.23
     */

    public int couponCount;
    public int integralCount;
    public int bankCardCount;
    public int watchCount;
    public String balanceSum;
    public String forthcomingMoneySum;
    public String lawyerName = "";
}
