/*
 * Connects each view field of BidTelConsultActivity to the view with its layout id, and later
 * clears those fields. bind looks up nine ids in source through the Finder and casts each view to
 * its field's type. unbind nulls the same nine fields so the activity no longer holds its views.
 */
package cn.solriren.lawyer.ui.lawyer.consult.tel;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;
import cn.solriren.lawyer.ui.view.CaseTypeTextView;
import cn.solriren.lawyer.ui.widget.drawable.RoundedImageView;

/**
 * The type parameter lets this binder fill the package-private fields of BidTelConsultActivity or
 * any subclass of it.
 */
public class BidTelConsultActivity$$ViewBinder<T extends BidTelConsultActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field uses findRequiredView, so a missing id in the inflated layout fails here. The
   * quoted text names the field in that failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bid_tel_consult_iv, "field 'bidTelConsultIv'");
    target.bidTelConsultIv = finder.castView(view, R.id.bid_tel_consult_iv, "field 'bidTelConsultIv'");
    view = finder.findRequiredView(source, R.id.bid_tel_consult_name_tv, "field 'bidTelConsultNameTv'");
    target.bidTelConsultNameTv = finder.castView(view, R.id.bid_tel_consult_name_tv, "field 'bidTelConsultNameTv'");
    view = finder.findRequiredView(source, R.id.bid_tel_consult_time_tv, "field 'bidTelConsultTimeTv'");
    target.bidTelConsultTimeTv = finder.castView(view, R.id.bid_tel_consult_time_tv, "field 'bidTelConsultTimeTv'");
    view = finder.findRequiredView(source, R.id.bid_tel_consult_content_tv, "field 'bidTelConsultContentTv'");
    target.bidTelConsultContentTv = finder.castView(view, R.id.bid_tel_consult_content_tv, "field 'bidTelConsultContentTv'");
    // The field is named BidTelConsultType with a capital B, unlike the others, and that spelling
    // must match the activity's declaration.
    view = finder.findRequiredView(source, R.id.bid_tel_consult_type_tv, "field 'BidTelConsultType'");
    target.BidTelConsultType = finder.castView(view, R.id.bid_tel_consult_type_tv, "field 'BidTelConsultType'");
    view = finder.findRequiredView(source, R.id.bid_tel_consult_bid_bt, "field 'bidTelConsultBidBt'");
    target.bidTelConsultBidBt = finder.castView(view, R.id.bid_tel_consult_bid_bt, "field 'bidTelConsultBidBt'");
    view = finder.findRequiredView(source, R.id.act_consult_bidding_price, "field 'actConsultBiddingPrice'");
    target.actConsultBiddingPrice = finder.castView(view, R.id.act_consult_bidding_price, "field 'actConsultBiddingPrice'");
    view = finder.findRequiredView(source, R.id.lawyer_bid_price_fl, "field 'lawyerBidPriceFl'");
    target.lawyerBidPriceFl = finder.castView(view, R.id.lawyer_bid_price_fl, "field 'lawyerBidPriceFl'");
    view = finder.findRequiredView(source, R.id.str_bid_price_tv, "field 'strBidPriceTv'");
    target.strBidPriceTv = finder.castView(view, R.id.str_bid_price_tv, "field 'strBidPriceTv'");
  }

  /**
   * Nulls exactly the fields that bind assigned, in the same order, so any field added to bind
   * must also be added here.
   */
  @Override public void unbind(T target) {
    target.bidTelConsultIv = null;
    target.bidTelConsultNameTv = null;
    target.bidTelConsultTimeTv = null;
    target.bidTelConsultContentTv = null;
    target.BidTelConsultType = null;
    target.bidTelConsultBidBt = null;
    target.actConsultBiddingPrice = null;
    target.lawyerBidPriceFl = null;
    target.strBidPriceTv = null;
  }
}
