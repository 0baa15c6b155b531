/*
 * Callback with eight no-argument actions; an implementer must define all of them, since none has
 * a default body.
 */
package cn.solriren.lawyer.internal;

public interface OnConsultButtonClickListener {

    public void OnCancelOrder();

    public void OnEvaluateOrder();

    public void OnApplyRefund();

    public void OnDeleteOrder();

    public void OnBargainOrder();

    public void OnPlayTour();

    public void OnGoPay();

    public void confirmComplete();
}
