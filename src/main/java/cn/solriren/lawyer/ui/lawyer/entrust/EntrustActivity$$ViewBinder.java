/*
 * Copies ten views from the EntrustActivity layout into the matching fields of the activity, and
 * later clears them again. bind looks up each view by its resource id as a required view and casts
 * it to the field's type. The field name is passed along for the message used when a lookup or
 * cast fails. unbind sets the same fields back to null, so the activity no longer refers to those
 * views. ButterKnife.bind in EntrustActivity.initComp is what puts this binder to use.
 */
package cn.solriren.lawyer.ui.lawyer.entrust;

import android.view.View;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;

public class EntrustActivity$$ViewBinder<T extends cn.solriren.lawyer.ui.lawyer.entrust.EntrustActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls finds one view in source and assigns it. If an id is missing from the
   * layout or its view has the wrong type, ButterKnife raises an error that names the field
   * instead of leaving the field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.menu_filter_area_tv, "field 'mAreaTv'");
    target.mAreaTv = finder.castView(view, R.id.menu_filter_area_tv, "field 'mAreaTv'");
    view = finder.findRequiredView(source, R.id.menu_filter_area_rl, "field 'mAreaRl'");
    target.mAreaRl = finder.castView(view, R.id.menu_filter_area_rl, "field 'mAreaRl'");
    view = finder.findRequiredView(source, R.id.menu_filter_ll, "field 'mMenuFilterLl'");
    target.mMenuFilterLl = finder.castView(view, R.id.menu_filter_ll, "field 'mMenuFilterLl'");
    view = finder.findRequiredView(source, R.id.menu_filter_case_type_tv, "field 'mCaseTypeTv'");
    target.mCaseTypeTv = finder.castView(view, R.id.menu_filter_case_type_tv, "field 'mCaseTypeTv'");
    view = finder.findRequiredView(source, R.id.menu_filter_case_type_rl, "field 'mCaseTypeRl'");
    target.mCaseTypeRl = finder.castView(view, R.id.menu_filter_case_type_rl, "field 'mCaseTypeRl'");
    view = finder.findRequiredView(source, R.id.menu_filter_sort_tv, "field 'mSortTv'");
    target.mSortTv = finder.castView(view, R.id.menu_filter_sort_tv, "field 'mSortTv'");
    view = finder.findRequiredView(source, R.id.menu_filter_sort_rl, "field 'mSortRl'");
    target.mSortRl = finder.castView(view, R.id.menu_filter_sort_rl, "field 'mSortRl'");
    view = finder.findRequiredView(source, R.id.area_iv, "field 'areaIv'");
    target.areaIv = finder.castView(view, R.id.area_iv, "field 'areaIv'");
    view = finder.findRequiredView(source, R.id.case_type_iv, "field 'caseTypeIv'");
    target.caseTypeIv = finder.castView(view, R.id.case_type_iv, "field 'caseTypeIv'");
    view = finder.findRequiredView(source, R.id.sort_iv, "field 'sortIv'");
    target.sortIv = finder.castView(view, R.id.sort_iv, "field 'sortIv'");
  }

  /**
   * Must clear exactly the fields that bind set; after this the filter bar fields are null and any
   * use of them fails.
   */
  @Override public void unbind(T target) {
    target.mAreaTv = null;
    target.mAreaRl = null;
    target.mMenuFilterLl = null;
    target.mCaseTypeTv = null;
    target.mCaseTypeRl = null;
    target.mSortTv = null;
    target.mSortRl = null;
    target.areaIv = null;
    target.caseTypeIv = null;
    target.sortIv = null;
  }
}
