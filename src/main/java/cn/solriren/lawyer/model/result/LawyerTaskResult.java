/*
 * Holds six int values, one for each lawyer task category: competitive, commission matters, legal
 * counsel, drafting, review and notwinning.
 */
package cn.solriren.lawyer.model.result;

import cn.android_mobile.core.net.http.ServiceResponse;

public class LawyerTaskResult extends ServiceResponse {

    public int  competitive;
    public int  commissionMatters;
    public int  legalCounsel;
    public int  contractDrafting;
    public int  contractReview;
    public int  notwinning;
}
