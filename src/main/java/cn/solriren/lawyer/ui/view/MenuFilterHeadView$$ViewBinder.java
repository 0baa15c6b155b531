/*
 * Connects the fields of a MenuFilterHeadView to the views of its inflated layout, and later
 * releases them. bind runs once per inflated view tree. It looks up each of the ten ids in the
 * given source and assigns the cast result to the matching package-private field. unbind clears
 * the same ten fields so the target no longer holds those views. The target's own code relies on
 * bind having run before it touches any of these fields.
 */
package cn.solriren.lawyer.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;

/**
 * T is bounded by MenuFilterHeadView so the binder can write directly to that class's
 * package-private fields, which is why both sit in the same package.
 */
public class MenuFilterHeadView$$ViewBinder<T extends MenuFilterHeadView>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each pair looks a view up by id and then casts it. If the id is absent or the view has
        // another type, binding fails and the quoted field name appears in the error message, so
        // one bad id stops the whole binding.
        view = finder.findRequiredView(source, R.id.menu_filter1_tv, "field \'menuFilter1Tv\'");
        target.menuFilter1Tv = (TextView) finder.castView(view, R.id.menu_filter1_tv, "field \'menuFilter1Tv\'");
        view = finder.findRequiredView(source, R.id.menu_filter1_iv, "field \'menuFilter1Iv\'");
        target.menuFilter1Iv = (ImageView) finder.castView(view, R.id.menu_filter1_iv, "field \'menuFilter1Iv\'");
        view = finder.findRequiredView(source, R.id.menu_filter1_rl, "field \'menuFilter1Rl\'");
        target.menuFilter1Rl = (RelativeLayout) finder.castView(view, R.id.menu_filter1_rl, "field \'menuFilter1Rl\'");
        view = finder.findRequiredView(source, R.id.menu_filter2_tv, "field \'menuFilter2Tv\'");
        target.menuFilter2Tv = (TextView) finder.castView(view, R.id.menu_filter2_tv, "field \'menuFilter2Tv\'");
        view = finder.findRequiredView(source, R.id.menu_filter2_iv, "field \'menuFilter2Iv\'");
        target.menuFilter2Iv = (ImageView) finder.castView(view, R.id.menu_filter2_iv, "field \'menuFilter2Iv\'");
        view = finder.findRequiredView(source, R.id.menu_filter2_rl, "field \'menuFilter2Rl\'");
        target.menuFilter2Rl = (RelativeLayout) finder.castView(view, R.id.menu_filter2_rl, "field \'menuFilter2Rl\'");
        view = finder.findRequiredView(source, R.id.menu_filter3_tv, "field \'menuFilter3Tv\'");
        target.menuFilter3Tv = (TextView) finder.castView(view, R.id.menu_filter3_tv, "field \'menuFilter3Tv\'");
        view = finder.findRequiredView(source, R.id.menu_filter3_iv, "field \'menuFilter3Iv\'");
        target.menuFilter3Iv = (ImageView) finder.castView(view, R.id.menu_filter3_iv, "field \'menuFilter3Iv\'");
        view = finder.findRequiredView(source, R.id.menu_filter3_rl, "field \'menuFilter3Rl\'");
        target.menuFilter3Rl = (RelativeLayout) finder.castView(view, R.id.menu_filter3_rl, "field \'menuFilter3Rl\'");
        view = finder.findRequiredView(source, R.id.menu_filter_ll, "field \'menuFilterLl\'");
        target.menuFilterLl = (LinearLayout) finder.castView(view, R.id.menu_filter_ll, "field \'menuFilterLl\'");
    }

    @Override
    public void unbind(T target) {
        // Only the references are dropped here; the views themselves and any listeners set on them
        // are left as they are.
        target.menuFilter1Tv = null;
        target.menuFilter1Iv = null;
        target.menuFilter1Rl = null;
        target.menuFilter2Tv = null;
        target.menuFilter2Iv = null;
        target.menuFilter2Rl = null;
        target.menuFilter3Tv = null;
        target.menuFilter3Iv = null;
        target.menuFilter3Rl = null;
        target.menuFilterLl = null;
    }
}
