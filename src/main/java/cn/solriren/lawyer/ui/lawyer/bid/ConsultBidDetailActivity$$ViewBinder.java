/*
 * For ButterKnife, bind finds act_consult_bidding_price in the source, failing if it is absent,
 * and casts it into consultPriceTv; unbind sets that field back to null.
 */
package cn.solriren.lawyer.ui.lawyer.bid;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;

public class ConsultBidDetailActivity$$ViewBinder<T extends cn.solriren.lawyer.ui.lawyer.bid.ConsultBidDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act_consult_bidding_price, "field 'consultPriceTv'");
    target.consultPriceTv = (TextView) finder.castView(view, R.id.act_consult_bidding_price, "field 'consultPriceTv'");
  }

  @Override public void unbind(T target) {
    target.consultPriceTv = null;
  }
}
