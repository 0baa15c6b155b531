/*
 * Connects BasePageFragment's failure layout and retry button to views in the bound layout,
 * looking each up by resource id. findRequiredView fails when an id is absent, castView turns the
 * button view into the Button field, and unbind sets both fields back to null.
 */
package cn.solriren.lawyer.ui.news;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;

public class BasePageFragment$$ViewBinder<T extends BasePageFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.include_failed_layout, "field 'mInCludeFailedView'");
        target.mInCludeFailedView = view;
        view = finder.findRequiredView(source, R.id.include_http_load_failed_button, "field 'mFailedBtn'");
        target.mFailedBtn = finder.castView(view, R.id.include_http_load_failed_button, "field 'mFailedBtn'");
    }

    @Override public void unbind(T target) {
        target.mInCludeFailedView = null;
        target.mFailedBtn = null;
    }
}
