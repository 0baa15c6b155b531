/*
 * Binds the three views of one news row, the image, the title text and the date text, to the
 * adapter's ViewHolder by resource id. Each lookup is required, so a row layout that lacks any of
 * the ids fails when it is bound. unbind sets all three fields back to null.
 */
package cn.solriren.lawyer.ui.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;

public class NewsFragment$NewsAdapter$ViewHolder$$ViewBinder<T extends NewsFragment.NewsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.news_image_iv, "field 'mNewsImageIv'");
        target.mNewsImageIv = finder.castView(view, R.id.news_image_iv, "field 'mNewsImageIv'");
        view = finder.findRequiredView(source, R.id.news_title_tv, "field 'mNewsTv'");
        target.mNewsTv = finder.castView(view, R.id.news_title_tv, "field 'mNewsTv'");
        view = finder.findRequiredView(source, R.id.news_content_tv, "field 'mNewsContentTv'");
        target.mNewsContentTv = finder.castView(view, R.id.news_content_tv, "field 'mNewsContentTv'");
    }

    @Override public void unbind(T target) {
        target.mNewsImageIv = null;
        target.mNewsTv = null;
        target.mNewsContentTv = null;
    }
}
