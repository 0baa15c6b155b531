/*
 * Connects the views of the bid detail layout to the matching fields of ToBidActivity and clears
 * those fields again. bind looks up each view by resource id in the given source and casts it to
 * the field's declared type. It fails with the quoted field description when a view is missing.
 * unbind sets the same fields to null, and ToBidActivity calls it in onDestroy, so the activity
 * stops holding views afterwards. ButterKnife.bind and ButterKnife.unbind reach this class by its
 * name, so bind must run before any of those fields are used.
 */
package cn.solriren.lawyer.ui.lawyer.contract;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;

/**
 * The type bound lets subclasses of ToBidActivity reuse these bindings, and the fields are
 * package-private so this class in the same package can assign them.
 */
public class ToBidActivity$$ViewBinder<T extends ToBidActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent and names the field in the message, so a
        // layout change that drops an id fails at bind time instead of later with a null.
        view = finder.findRequiredView(source, R.id.to_bid_user_icon_iv, "field 'mUserIconIv'");
        target.mUserIconIv = finder.castView(view, R.id.to_bid_user_icon_iv, "field 'mUserIconIv'");
        view = finder.findRequiredView(source, R.id.to_bid_mobile_tv, "field 'mUserMobileTv'");
        target.mUserMobileTv = finder.castView(view, R.id.to_bid_mobile_tv, "field 'mUserMobileTv'");
        view = finder.findRequiredView(source, R.id.to_bid_price_tv, "field 'mPriceTv'");
        target.mPriceTv = finder.castView(view, R.id.to_bid_price_tv, "field 'mPriceTv'");
        view = finder.findRequiredView(source, R.id.to_bid_order_no_tv, "field 'mBidNoTv'");
        target.mBidNoTv = finder.castView(view, R.id.to_bid_order_no_tv, "field 'mBidNoTv'");
        view = finder.findRequiredView(source, R.id.to_bid_location_tv, "field 'mLocationTv'");
        target.mLocationTv = finder.castView(view, R.id.to_bid_location_tv, "field 'mLocationTv'");
        view = finder.findRequiredView(source, R.id.to_bid_title_tv, "field 'mBidTitleTv'");
        target.mBidTitleTv = finder.castView(view, R.id.to_bid_title_tv, "field 'mBidTitleTv'");
        view = finder.findRequiredView(source, R.id.to_bid_content_tv, "field 'mBidContentTv'");
        target.mBidContentTv = finder.castView(view, R.id.to_bid_content_tv, "field 'mBidContentTv'");
        view = finder.findRequiredView(source, R.id.to_bid_order_pay_time_tv, "field 'mBidOrderPayDateTv'");
        target.mBidOrderPayDateTv = finder.castView(view, R.id.to_bid_order_pay_time_tv, "field 'mBidOrderPayDateTv'");
        view = finder.findRequiredView(source, R.id.to_bid_time_tv, "field 'mBidDateTv'");
        target.mBidDateTv = finder.castView(view, R.id.to_bid_time_tv, "field 'mBidDateTv'");
        view = finder.findRequiredView(source, R.id.bid_quote_ll, "field 'mInputLayout'");
        target.mInputLayout = finder.castView(view, R.id.bid_quote_ll, "field 'mInputLayout'");
        view = finder.findRequiredView(source, R.id.to_bid_input_price_et, "field 'mInputMoneyEt'");
        target.mInputMoneyEt = finder.castView(view, R.id.to_bid_input_price_et, "field 'mInputMoneyEt'");
        view = finder.findRequiredView(source, R.id.release_order_bt, "field 'mSureBtn'");
        target.mSureBtn = finder.castView(view, R.id.release_order_bt, "field 'mSureBtn'");
        view = finder.findRequiredView(source, R.id.bottom_layout, "field 'mBottomLayout'");
        // bottom_layout is held as a plain View, so no cast is needed.
        target.mBottomLayout = view;
        view = finder.findRequiredView(source, R.id.act_consult_bidding_price, "field 'actConsultBiddingPrice'");
        target.actConsultBiddingPrice = finder.castView(view, R.id.act_consult_bidding_price, "field 'actConsultBiddingPrice'");
        view = finder.findRequiredView(source, R.id.lawyer_bid_price_fl, "field 'lawyerBidPriceFl'");
        target.lawyerBidPriceFl = finder.castView(view, R.id.lawyer_bid_price_fl, "field 'lawyerBidPriceFl'");
    }

    @Override
    public void unbind(T target) {
        // Nulls exactly the fifteen fields assigned in bind, so a field added to one method must
        // be added to the other.
        target.mUserIconIv = null;
        target.mUserMobileTv = null;
        target.mPriceTv = null;
        target.mBidNoTv = null;
        target.mLocationTv = null;
        target.mBidTitleTv = null;
        target.mBidContentTv = null;
        target.mBidOrderPayDateTv = null;
        target.mBidDateTv = null;
        target.mInputLayout = null;
        target.mInputMoneyEt = null;
        target.mSureBtn = null;
        target.mBottomLayout = null;
        target.actConsultBiddingPrice = null;
        target.lawyerBidPriceFl = null;
    }
}
