/*
 * Binds the two views of a sort-list row holder. bind finds each id in the source view, casts it
 * and stores it in the holder's field, and ButterKnife fails if a view is missing. unbind sets
 * both fields back to null.
 */
package cn.solriren.lawyer.helper;

import android.view.View;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;

public class CompositeSortPopHelper$CompositeSortAdapter$ViewHolder$$ViewBinder<T extends CompositeSortPopHelper.CompositeSortAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.com_sort_tv, "field 'comSortLabelTv'");
        target.comSortLabelTv = finder.castView(view, R.id.com_sort_tv, "field 'comSortLabelTv'");
        view = finder.findRequiredView(source, R.id.com_sort_logo_iv, "field 'comSortLogoTv'");
        target.comSortLogoTv = finder.castView(view, R.id.com_sort_logo_iv, "field 'comSortLogoTv'");
    }

    @Override
    public void unbind(T target) {
        target.comSortLabelTv = null;
        target.comSortLogoTv = null;
    }
}
