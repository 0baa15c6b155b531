/*
 * Binds NewsFragment's views: super.bind first wires the inherited failure layout and retry
 * button, then the FrameLayout that holds the list is bound. unbind clears the inherited fields
 * before mLvContentView.
 */
package cn.solriren.lawyer.ui.news;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;

public class NewsFragment$$ViewBinder<T extends NewsFragment> extends BasePageFragment$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.news_content_layout, "field 'mLvContentView'");
        target.mLvContentView = finder.castView(view, R.id.news_content_layout, "field 'mLvContentView'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);
        target.mLvContentView = null;
    }
}
