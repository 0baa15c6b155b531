/*
 * Callback taking an int status or process; its Boolean parameters are boxed, so they may be null.
 */
package cn.solriren.lawyer.internal;

public interface OnLawyerButtonClickListener {

    public void OnChangeOrderStatus(int status);

    public void OnUpdateProcess(int process, Boolean first);

    public void OnConfirmRefund(Boolean agree);
}
