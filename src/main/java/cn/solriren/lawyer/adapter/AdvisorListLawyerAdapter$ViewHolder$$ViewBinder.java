/*
 * Connects each view of a lawyer advisor order row to its field in
 * AdvisorListLawyerAdapter.ViewHolder by resource id, then releases them. bind looks each view up
 * with findRequiredView, which fails with the quoted field description when the id is absent, and
 * then casts it to the field type. unbind nulls all six fields.
 */
package cn.solriren.lawyer.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;

/**
 * Invoked through ButterKnife.bind(this, v) in the holder constructor, so the
 * adviso_list_lawyer_item layout must hold all six ids.
 */
public class AdvisorListLawyerAdapter$ViewHolder$$ViewBinder<T extends AdvisorListLawyerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_num_tv, "field 'orderNumTv'");
    target.orderNumTv = finder.castView(view, R.id.order_num_tv, "field 'orderNumTv'");
    view = finder.findRequiredView(source, R.id.advisor_employer_img_iv, "field 'advisorEmployerImgIv'");
    target.advisorEmployerImgIv = finder.castView(view, R.id.advisor_employer_img_iv, "field 'advisorEmployerImgIv'");
    view = finder.findRequiredView(source, R.id.employer_name_tv, "field 'employerNameTv'");
    target.employerNameTv = finder.castView(view, R.id.employer_name_tv, "field 'employerNameTv'");
    view = finder.findRequiredView(source, R.id.bargain_price_tv, "field 'bargainPriceTv'");
    target.bargainPriceTv = finder.castView(view, R.id.bargain_price_tv, "field 'bargainPriceTv'");
    view = finder.findRequiredView(source, R.id.order_year_time_tv, "field 'orderYearTimeTv'");
    target.orderYearTimeTv = finder.castView(view, R.id.order_year_time_tv, "field 'orderYearTimeTv'");
    view = finder.findRequiredView(source, R.id.advisor_service_time_tv, "field 'advisorServiceTimeTv'");
    target.advisorServiceTimeTv = finder.castView(view, R.id.advisor_service_time_tv, "field 'advisorServiceTimeTv'");
  }

  /**
   * Clears only the holder's references; the views are not modified.
   */
  @Override public void unbind(T target) {
    target.orderNumTv = null;
    target.advisorEmployerImgIv = null;
    target.employerNameTv = null;
    target.bargainPriceTv = null;
    target.orderYearTimeTv = null;
    target.advisorServiceTimeTv = null;
  }
}
