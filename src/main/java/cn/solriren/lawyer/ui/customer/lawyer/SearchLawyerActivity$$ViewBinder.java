/*
 * Binds the search screen's layout views onto the activity's annotated fields and releases them
 * again. bind looks up each id under source through the finder, casts the view to the field's
 * declared type and assigns it; unbind sets the same twelve fields back to null so the activity no
 * longer holds those views.
 */
package cn.solriren.lawyer.ui.customer.lawyer;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;

public class SearchLawyerActivity$$ViewBinder<T extends cn.solriren.lawyer.ui.customer.lawyer.SearchLawyerActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent, so every
    // one of these views must exist in the layout; the quoted text only labels that error.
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
    // The failed-layout field is declared as a plain View, so it is assigned without a cast.
    view = finder.findRequiredView(source, R.id.include_failed_layout, "field 'mInCludeFailedView'");
    target.mInCludeFailedView = view;
    view = finder.findRequiredView(source, R.id.include_http_load_failed_button, "field 'mFailedBtn'");
    target.mFailedBtn = finder.castView(view, R.id.include_http_load_failed_button, "field 'mFailedBtn'");
  }

  @Override
  public void unbind(T target) {
    // Clearing runs one for one with the assignments in bind; a field added to bind also needs
    // clearing here.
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
    target.mInCludeFailedView = null;
    target.mFailedBtn = null;
  }
}
