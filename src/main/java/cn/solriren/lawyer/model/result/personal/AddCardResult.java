/*
 * Holds a bank id, a card number and the card owner's name as public strings.
 */
package cn.solriren.lawyer.model.result.personal;

import cn.android_mobile.core.net.http.ServiceResponse;

public class AddCardResult extends ServiceResponse {

    public String bankId;
    public String lawyerBankCardNumber;
    public String bankOwner;
}
