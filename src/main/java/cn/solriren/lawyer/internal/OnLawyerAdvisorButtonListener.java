/*
 * Callback with two no-argument actions and OnConfirmRefund taking a primitive boolean.
 */
package cn.solriren.lawyer.internal;

public interface OnLawyerAdvisorButtonListener {

    public void OnOverService();

    public void OnConfirmSign();

    public void OnConfirmRefund(boolean agree);

}
