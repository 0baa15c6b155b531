/*
 * Holds the bank card details for one account holder. All five string fields start empty, so an
 * unset field is an empty string, not null.
 */
package cn.solriren.lawyer.model.request.lawyer;

import cn.android_mobile.core.net.http.ServiceRequest;

public class LawyerAddBankCardRequest extends ServiceRequest {
    public String sessionID = "";
    public String bankAccountName = "";
    public String bankAccountIdNumber = "";
    public String lawyerBankCardNumber = "";
    public String bankOwner = "";
}
