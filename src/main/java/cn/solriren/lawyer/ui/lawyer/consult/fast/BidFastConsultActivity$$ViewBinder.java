/*
 * Generated ButterKnife binder that finds the required view act_bid_fast_consult_bid in the
 * source, casts it to Button and stores it in the target's bidBt field; unbind sets that field
 * back to null.
 */
package cn.solriren.lawyer.ui.lawyer.consult.fast;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;

public class BidFastConsultActivity$$ViewBinder<T extends BidFastConsultActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.act_bid_fast_consult_bid, "field 'bidBt'");
        target.bidBt = (Button) finder.castView(view, R.id.act_bid_fast_consult_bid, "field 'bidBt'");
    }

    @Override
    public void unbind(T target) {
        target.bidBt = null;
    }
}
