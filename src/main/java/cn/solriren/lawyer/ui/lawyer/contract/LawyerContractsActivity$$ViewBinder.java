/*
 * Generated ButterKnife binder that fills the view fields of LawyerContractsActivity from its
 * layout and clears them again. ButterKnife.bind(activity) reaches bind, which looks up each
 * field's view by resource id and casts it to the field's type. unbind sets the same twelve fields
 * back to null, so the activity stops holding the views.
 */
package cn.solriren.lawyer.ui.lawyer.contract;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;

public class LawyerContractsActivity$$ViewBinder<T extends LawyerContractsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with its description string, which names the target field,
   * when the id is absent from source. A layout missing any of these ids therefore stops binding
   * at that field. The generic filter-bar ids menu_filter_area, case_type and sort serve the
   * contract type, fee and delivery date controls.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.menu_filter_area_tv, "field 'mContractTypeTv'");
    target.mContractTypeTv = finder.castView(view, R.id.menu_filter_area_tv, "field 'mContractTypeTv'");
    view = finder.findRequiredView(source, R.id.menu_filter_area_rl, "field 'mContractTypeRl'");
    target.mContractTypeRl = finder.castView(view, R.id.menu_filter_area_rl, "field 'mContractTypeRl'");
    view = finder.findRequiredView(source, R.id.menu_filter_ll, "field 'mMenuFilterLl'");
    target.mMenuFilterLl = finder.castView(view, R.id.menu_filter_ll, "field 'mMenuFilterLl'");
    view = finder.findRequiredView(source, R.id.menu_filter_case_type_tv, "field 'mContractFreeTv'");
    target.mContractFreeTv = finder.castView(view, R.id.menu_filter_case_type_tv, "field 'mContractFreeTv'");
    view = finder.findRequiredView(source, R.id.menu_filter_case_type_rl, "field 'mContractFreeRl'");
    target.mContractFreeRl = finder.castView(view, R.id.menu_filter_case_type_rl, "field 'mContractFreeRl'");
    view = finder.findRequiredView(source, R.id.menu_filter_sort_tv, "field 'mContractDateTv'");
    target.mContractDateTv = finder.castView(view, R.id.menu_filter_sort_tv, "field 'mContractDateTv'");
    view = finder.findRequiredView(source, R.id.menu_filter_sort_rl, "field 'mContractDateRl'");
    target.mContractDateRl = finder.castView(view, R.id.menu_filter_sort_rl, "field 'mContractDateRl'");
    view = finder.findRequiredView(source, R.id.area_iv, "field 'mTypeIv'");
    target.mTypeIv = finder.castView(view, R.id.area_iv, "field 'mTypeIv'");
    view = finder.findRequiredView(source, R.id.case_type_iv, "field 'mFreeIv'");
    target.mFreeIv = finder.castView(view, R.id.case_type_iv, "field 'mFreeIv'");
    view = finder.findRequiredView(source, R.id.sort_iv, "field 'mPayDateIv'");
    target.mPayDateIv = finder.castView(view, R.id.sort_iv, "field 'mPayDateIv'");
    // There is no castView here because the field is declared as a plain View, so the found view
    // is assigned as it is.
    view = finder.findRequiredView(source, R.id.include_failed_layout, "field 'mInCludeFailedView'");
    target.mInCludeFailedView = view;
    view = finder.findRequiredView(source, R.id.include_http_load_failed_button, "field 'mFailedBtn'");
    target.mFailedBtn = finder.castView(view, R.id.include_http_load_failed_button, "field 'mFailedBtn'");
  }

  /**
   * Clears exactly the fields that bind set; the activity reaches this through ButterKnife.unbind
   * in onDestroy.
   */
  @Override public void unbind(T target) {
    target.mContractTypeTv = null;
    target.mContractTypeRl = null;
    target.mMenuFilterLl = null;
    target.mContractFreeTv = null;
    target.mContractFreeRl = null;
    target.mContractDateTv = null;
    target.mContractDateRl = null;
    target.mTypeIv = null;
    target.mFreeIv = null;
    target.mPayDateIv = null;
    target.mInCludeFailedView = null;
    target.mFailedBtn = null;
  }
}
