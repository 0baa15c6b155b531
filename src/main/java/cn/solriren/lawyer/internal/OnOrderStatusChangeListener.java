/*
 * Callback reporting a status change through a single int argument.
 */
package cn.solriren.lawyer.internal;

public interface OnOrderStatusChangeListener {

    public void OnOrderStatusChange(int order);

}
