/*
 * Binds the seven row widgets of a lawyer row to the fields of the ViewHolder nested in
 * OrderSelectLawyerComp's own adapter, then clears them on unbind. bind looks up every view by id
 * under source and casts it to the field's declared type; unbind sets each of those fields back to
 * null.
 */
package cn.solriren.lawyer.ui.customer.contract;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;
import cn.solriren.lawyer.ui.widget.drawable.RoundedImageView;

public class OrderSelectLawyerComp$OrderSelectLawyerAdapter$ViewHolder$$ViewBinder<T extends OrderSelectLawyerComp.OrderSelectLawyerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the row layout, and the quoted text names
    // the field.
    view = finder.findRequiredView(source, R.id.receiver_iv, "field 'mReceiverIv'");
    target.mReceiverIv = finder.castView(view, R.id.receiver_iv, "field 'mReceiverIv'");
    view = finder.findRequiredView(source, R.id.receiver_img_iv, "field 'mReceiverImgIv'");
    // This field is declared as RoundedImageView, so castView fails if the layout holds another
    // widget type.
    target.mReceiverImgIv = finder.castView(view, R.id.receiver_img_iv, "field 'mReceiverImgIv'");
    view = finder.findRequiredView(source, R.id.receiver_name_tv, "field 'mReceiverNameTv'");
    target.mReceiverNameTv = finder.castView(view, R.id.receiver_name_tv, "field 'mReceiverNameTv'");
    view = finder.findRequiredView(source, R.id.receiver_firm_tv, "field 'mReceiverFirmTv'");
    target.mReceiverFirmTv = finder.castView(view, R.id.receiver_firm_tv, "field 'mReceiverFirmTv'");
    view = finder.findRequiredView(source, R.id.receiver_quote_tv, "field 'mReceiverQuoteTv'");
    target.mReceiverQuoteTv = finder.castView(view, R.id.receiver_quote_tv, "field 'mReceiverQuoteTv'");
    view = finder.findRequiredView(source, R.id.receiver_bid_time_tv, "field 'mReceiverBidTimeTv'");
    target.mReceiverBidTimeTv = finder.castView(view, R.id.receiver_bid_time_tv, "field 'mReceiverBidTimeTv'");
    // The field name differs from the id name, and the description text follows the field.
    view = finder.findRequiredView(source, R.id.receiver_star_score_rb, "field 'mStarScoreRb'");
    target.mStarScoreRb = finder.castView(view, R.id.receiver_star_score_rb, "field 'mStarScoreRb'");
  }

  @Override
  public void unbind(T target) {
    // Clears the fields in the order bind set them.
    target.mReceiverIv = null;
    target.mReceiverImgIv = null;
    target.mReceiverNameTv = null;
    target.mReceiverFirmTv = null;
    target.mReceiverQuoteTv = null;
    target.mReceiverBidTimeTv = null;
    target.mStarScoreRb = null;
  }
}
