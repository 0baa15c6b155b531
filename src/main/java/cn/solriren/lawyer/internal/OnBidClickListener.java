/*
 * Callback taking a BaseDemandResult together with an int position argument.
 */
package cn.solriren.lawyer.internal;

import cn.solriren.lawyer.model.response.business.BaseDemandResult;

public interface OnBidClickListener {

    public void onBidClick(BaseDemandResult data, int position);

}
