/*
 * Wires the ten views of the case filter bar into the fields of a CaseFilterComp and releases them
 * again. bind looks up each view by its resource id in the given source and casts it to the
 * field's type. unbind nulls the same ten fields so the component no longer holds the views.
 */
package cn.solriren.lawyer.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;

public class CaseFilterComp$$ViewBinder<T extends CaseFilterComp> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: if an id is missing from the source, ButterKnife's finder throws,
   * and the quoted field description names the field in that error. castView fails the same way if
   * the view is not of the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.menu_filter_ll, "field 'mMenuFilterLl'");
    target.mMenuFilterLl = finder.castView(view, R.id.menu_filter_ll, "field 'mMenuFilterLl'");
    view = finder.findRequiredView(source, R.id.menu_filter_area_tv, "field 'mAreaTv'");
    target.mAreaTv = finder.castView(view, R.id.menu_filter_area_tv, "field 'mAreaTv'");
    view = finder.findRequiredView(source, R.id.menu_filter_area_rl, "field 'mAreaRl'");
    target.mAreaRl = finder.castView(view, R.id.menu_filter_area_rl, "field 'mAreaRl'");
    view = finder.findRequiredView(source, R.id.area_iv, "field 'areaIv'");
    target.areaIv = finder.castView(view, R.id.area_iv, "field 'areaIv'");
    view = finder.findRequiredView(source, R.id.menu_filter_case_type_tv, "field 'mCaseTypeTv'");
    target.mCaseTypeTv = finder.castView(view, R.id.menu_filter_case_type_tv, "field 'mCaseTypeTv'");
    view = finder.findRequiredView(source, R.id.menu_filter_case_type_rl, "field 'mCaseTypeRl'");
    target.mCaseTypeRl = finder.castView(view, R.id.menu_filter_case_type_rl, "field 'mCaseTypeRl'");
    view = finder.findRequiredView(source, R.id.sort_iv, "field 'sortIv'");
    target.sortIv = finder.castView(view, R.id.sort_iv, "field 'sortIv'");
    view = finder.findRequiredView(source, R.id.menu_filter_sort_tv, "field 'mSortTv'");
    target.mSortTv = finder.castView(view, R.id.menu_filter_sort_tv, "field 'mSortTv'");
    view = finder.findRequiredView(source, R.id.menu_filter_sort_rl, "field 'mSortRl'");
    target.mSortRl = finder.castView(view, R.id.menu_filter_sort_rl, "field 'mSortRl'");
    view = finder.findRequiredView(source, R.id.case_type_iv, "field 'caseTypeIv'");
    target.caseTypeIv = finder.castView(view, R.id.case_type_iv, "field 'caseTypeIv'");
  }

  /**
   * Clears exactly the fields bind set, so the views can be dropped along with the layout.
   */
  @Override public void unbind(T target) {
    target.mMenuFilterLl = null;
    target.mAreaTv = null;
    target.mAreaRl = null;
    target.areaIv = null;
    target.mCaseTypeTv = null;
    target.mCaseTypeRl = null;
    target.sortIv = null;
    target.mSortTv = null;
    target.mSortRl = null;
    target.caseTypeIv = null;
  }
}
