/*
 * Links each widget field of a BiddingAdapter row holder to its view in an inflated row, and later
 * clears those fields. bind looks up each view in source by resource id through the Finder, then
 * casts it to the field's declared type. unbind sets the same eleven fields back to null.
 * ButterKnife.bind(this, view) in the holder's constructor reaches this class by its name, so the
 * fields are filled before the adapter reads them.
 */
package cn.solriren.lawyer.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;
import cn.solriren.lawyer.ui.view.CaseTypeTextView;
import cn.solriren.lawyer.ui.widget.drawable.RoundedImageView;

/**
 * Type parameter T lets the same binder serve BiddingAdapter.ViewHolder or any subclass, because
 * only the fields declared there are touched.
 */
public class BiddingAdapter$ViewHolder$$ViewBinder<T extends BiddingAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an exception naming the quoted field if the row layout has
        // no view with this id. A layout change that drops an id therefore breaks row creation at
        // once, not at first use.
        view = finder.findRequiredView(source, R.id.item_bidding_progress, "field 'itemBiddingProgress'");
        // castView converts the found View to the field's type, such as ProgressBar here, and
        // reports the same field text if the types do not match.
        target.itemBiddingProgress = finder.castView(view, R.id.item_bidding_progress, "field 'itemBiddingProgress'");
        view = finder.findRequiredView(source, R.id.item_bidding_image, "field 'image'");
        target.image = finder.castView(view, R.id.item_bidding_image, "field 'image'");
        view = finder.findRequiredView(source, R.id.item_bidding_name, "field 'name'");
        target.name = finder.castView(view, R.id.item_bidding_name, "field 'name'");
        view = finder.findRequiredView(source, R.id.item_bidding_price, "field 'price'");
        target.price = finder.castView(view, R.id.item_bidding_price, "field 'price'");
        view = finder.findRequiredView(source, R.id.item_bidding_content, "field 'content'");
        target.content = finder.castView(view, R.id.item_bidding_content, "field 'content'");
        view = finder.findRequiredView(source, R.id.item_bidding_recommend_price, "field 'recommendPrice'");
        target.recommendPrice = finder.castView(view, R.id.item_bidding_recommend_price, "field 'recommendPrice'");
        view = finder.findRequiredView(source, R.id.item_bidding_type, "field 'type'");
        target.type = finder.castView(view, R.id.item_bidding_type, "field 'type'");
        view = finder.findRequiredView(source, R.id.item_bidding_address, "field 'address'");
        target.address = finder.castView(view, R.id.item_bidding_address, "field 'address'");
        view = finder.findRequiredView(source, R.id.item_bidding_date, "field 'date'");
        target.date = finder.castView(view, R.id.item_bidding_date, "field 'date'");
        view = finder.findRequiredView(source, R.id.item_bidding_business_type_tv, "field 'businessType'");
        target.businessType = finder.castView(view, R.id.item_bidding_business_type_tv, "field 'businessType'");
        view = finder.findRequiredView(source, R.id.item_entrust_bidding_type, "field 'entrustType'");
        target.entrustType = finder.castView(view, R.id.item_entrust_bidding_type, "field 'entrustType'");
    }

    @Override
    public void unbind(T target) {
        // Nulling each field drops the holder's references to the row's views. After this, any
        // field access in the adapter would hit null until bind runs again.
        target.itemBiddingProgress = null;
        target.image = null;
        target.name = null;
        target.price = null;
        target.content = null;
        target.recommendPrice = null;
        target.type = null;
        target.address = null;
        target.date = null;
        target.businessType = null;
        target.entrustType = null;
    }
}
