/*
 * Connects the eight view fields of an OrderReceiveAdapter row holder to their views and clears
 * them again. bind finds each view by resource ID under source, casts it to the declared type
 * (CheckBox, RoundedImageView, RatingBar or TextView) and stores it on the target. A missing ID or
 * a mismatched type makes the finder throw, and the quoted field name appears in the message.
 */
package cn.solriren.lawyer.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;

public class OrderReceiveAdapter$ViewHolder$$ViewBinder<T extends OrderReceiveAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.receiver_cb, "field 'mReceiverCb'");
    target.mReceiverCb = finder.castView(view, R.id.receiver_cb, "field 'mReceiverCb'");
    view = finder.findRequiredView(source, R.id.receiver_img_iv, "field 'mReceiverImgIv'");
    target.mReceiverImgIv = finder.castView(view, R.id.receiver_img_iv, "field 'mReceiverImgIv'");
    view = finder.findRequiredView(source, R.id.receiver_name_tv, "field 'mReceiverNameTv'");
    target.mReceiverNameTv = finder.castView(view, R.id.receiver_name_tv, "field 'mReceiverNameTv'");
    view = finder.findRequiredView(source, R.id.receiver_firm_tv, "field 'mReceiverFirmTv'");
    target.mReceiverFirmTv = finder.castView(view, R.id.receiver_firm_tv, "field 'mReceiverFirmTv'");
    view = finder.findRequiredView(source, R.id.receiver_quote_tv, "field 'mReceiverQuoteTv'");
    target.mReceiverQuoteTv = finder.castView(view, R.id.receiver_quote_tv, "field 'mReceiverQuoteTv'");
    view = finder.findRequiredView(source, R.id.receiver_bid_time_tv, "field 'mReceiverBidTimeTv'");
    target.mReceiverBidTimeTv = finder.castView(view, R.id.receiver_bid_time_tv, "field 'mReceiverBidTimeTv'");
    view = finder.findRequiredView(source, R.id.receiver_star_score_rb, "field 'mStarScoreRb'");
    target.mStarScoreRb = finder.castView(view, R.id.receiver_star_score_rb, "field 'mStarScoreRb'");
    view = finder.findRequiredView(source, R.id.receiver_scheme_tv, "field 'receiverSchemeTv'");
    target.receiverSchemeTv = finder.castView(view, R.id.receiver_scheme_tv, "field 'receiverSchemeTv'");
  }

  /**
   * Nulls the eight bound fields. defaultSchemeText is not a bound view and keeps its value.
   */
  @Override public void unbind(T target) {
    target.mReceiverCb = null;
    target.mReceiverImgIv = null;
    target.mReceiverNameTv = null;
    target.mReceiverFirmTv = null;
    target.mReceiverQuoteTv = null;
    target.mReceiverBidTimeTv = null;
    target.mStarScoreRb = null;
    target.receiverSchemeTv = null;
  }
}
