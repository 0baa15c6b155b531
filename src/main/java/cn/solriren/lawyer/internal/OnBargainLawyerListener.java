/*
 * Callback receiving one OrderReceiverResponse through its only method, OnBargainLawyer.
 */
package cn.solriren.lawyer.internal;

import cn.solriren.lawyer.model.response.business.OrderReceiverResponse;

public interface OnBargainLawyerListener {
    public void OnBargainLawyer(OrderReceiverResponse data);
}
