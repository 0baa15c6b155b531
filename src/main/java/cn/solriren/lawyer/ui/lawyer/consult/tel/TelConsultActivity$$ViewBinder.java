/*
 * Binds the telephone-consultation activity's filter-bar views by resource ID and clears them
 * again through ButterKnife's binder interface. bind looks up each of the eight views with
 * findRequiredView, which fails with the quoted field description if the ID is missing. It then
 * casts each view to its field's type. unbind nulls the same eight fields, so the activity holds
 * no view references afterwards.
 */
package cn.solriren.lawyer.ui.lawyer.consult.tel;

import android.view.View;

import butterknife.ButterKnife;

public class TelConsultActivity$$ViewBinder<T extends cn.solriren.lawyer.ui.lawyer.consult.tel.TelConsultActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through the finder against source, so the binder does not depend on which
   * root the views are searched in. The eight assignments are independent and their order carries
   * no meaning.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, cn.solriren.lawyer.R.id.menu_filter_area_rl, "field 'menuFilterAreaRl'");
    target.menuFilterAreaRl = finder.castView(view, cn.solriren.lawyer.R.id.menu_filter_area_rl, "field 'menuFilterAreaRl'");
    view = finder.findRequiredView(source, cn.solriren.lawyer.R.id.menu_filter_case_type_tv, "field 'menuFilterCaseTypeTv'");
    target.menuFilterCaseTypeTv = finder.castView(view, cn.solriren.lawyer.R.id.menu_filter_case_type_tv, "field 'menuFilterCaseTypeTv'");
    view = finder.findRequiredView(source, cn.solriren.lawyer.R.id.case_type_iv, "field 'caseTypeIv'");
    target.caseTypeIv = finder.castView(view, cn.solriren.lawyer.R.id.case_type_iv, "field 'caseTypeIv'");
    view = finder.findRequiredView(source, cn.solriren.lawyer.R.id.menu_filter_case_type_rl, "field 'menuFilterCaseTypeRl'");
    target.menuFilterCaseTypeRl = finder.castView(view, cn.solriren.lawyer.R.id.menu_filter_case_type_rl, "field 'menuFilterCaseTypeRl'");
    view = finder.findRequiredView(source, cn.solriren.lawyer.R.id.menu_filter_sort_tv, "field 'menuFilterSortTv'");
    target.menuFilterSortTv = finder.castView(view, cn.solriren.lawyer.R.id.menu_filter_sort_tv, "field 'menuFilterSortTv'");
    view = finder.findRequiredView(source, cn.solriren.lawyer.R.id.sort_iv, "field 'sortIv'");
    target.sortIv = finder.castView(view, cn.solriren.lawyer.R.id.sort_iv, "field 'sortIv'");
    view = finder.findRequiredView(source, cn.solriren.lawyer.R.id.menu_filter_sort_rl, "field 'menuFilterSortRl'");
    target.menuFilterSortRl = finder.castView(view, cn.solriren.lawyer.R.id.menu_filter_sort_rl, "field 'menuFilterSortRl'");
    view = finder.findRequiredView(source, cn.solriren.lawyer.R.id.menu_filter_ll, "field 'menuFilterLl'");
    target.menuFilterLl = finder.castView(view, cn.solriren.lawyer.R.id.menu_filter_ll, "field 'menuFilterLl'");
  }

  /**
   * Must mirror bind field for field; a field bound above but not nulled here would stay
   * referenced after ButterKnife.unbind.
   */
  @Override public void unbind(T target) {
    target.menuFilterAreaRl = null;
    target.menuFilterCaseTypeTv = null;
    target.caseTypeIv = null;
    target.menuFilterCaseTypeRl = null;
    target.menuFilterSortTv = null;
    target.sortIv = null;
    target.menuFilterSortRl = null;
    target.menuFilterLl = null;
  }
}
