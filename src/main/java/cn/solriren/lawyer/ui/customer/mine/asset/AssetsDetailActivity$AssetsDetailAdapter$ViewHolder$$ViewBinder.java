/*
 * Binds the three text views of one asset-detail list row into a ViewHolder's fields by id, and
 * clears those fields on unbind.
 */
package cn.solriren.lawyer.ui.customer.mine.asset;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;

public class AssetsDetailActivity$AssetsDetailAdapter$ViewHolder$$ViewBinder<T extends cn.solriren.lawyer.ui.customer.mine.asset.AssetsDetailActivity.AssetsDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the inflated row view passed from the ViewHolder constructor. A row layout lacking
   * any of the three ids fails here with the quoted field name.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.assets_detail_label_tv, "field 'titleTv'");
    target.titleTv = (TextView) finder.castView(view, R.id.assets_detail_label_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.assets_detail_time_tv, "field 'timeTv'");
    target.timeTv = (TextView) finder.castView(view, R.id.assets_detail_time_tv, "field 'timeTv'");
    view = finder.findRequiredView(source, R.id.assets_detail_num_tv, "field 'numTv'");
    target.numTv = (TextView) finder.castView(view, R.id.assets_detail_num_tv, "field 'numTv'");
  }

  /**
   * Nulling the fields drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.titleTv = null;
    target.timeTv = null;
    target.numTv = null;
  }
}
