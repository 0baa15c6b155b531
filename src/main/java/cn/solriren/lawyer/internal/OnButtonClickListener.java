/*
 * Callback with seven no-argument order actions plus OnConfirmSign, whose Boolean argument is
 * boxed and so may be null.
 */
package cn.solriren.lawyer.internal;

public interface OnButtonClickListener {

    public void OnCancelOrder();

    public void OnEvaluateOrder();

    public void OnApplyRefund();

    public void OnAgainOrder();

    public void OnDeleteOrder();

    public void OnBargainOrder();

    public void OnConfirmOrderFinish();

    public void OnConfirmSign(Boolean confirmed);
}
