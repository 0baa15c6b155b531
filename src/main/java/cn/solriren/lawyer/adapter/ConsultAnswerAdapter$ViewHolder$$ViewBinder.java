/*
 * Links each widget field of a ConsultAnswerAdapter row holder to its view in an inflated row, and
 * clears them again. bind finds each of the nine views in source by resource id and casts it to
 * the field's type. unbind sets all nine fields back to null. The holder's constructor calls
 * ButterKnife.bind, which reaches this class by its name.
 */
package cn.solriren.lawyer.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;
import cn.solriren.lawyer.ui.widget.drawable.RoundedImageView;

public class ConsultAnswerAdapter$ViewHolder$$ViewBinder<T extends ConsultAnswerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws, naming the quoted field, if the row layout lacks this id. So
        // any id removed from adapter_free_consult breaks row creation immediately.
        view = finder.findRequiredView(source, R.id.item_free_consult_image, "field 'head'");
        // castView checks the found view against the field's type, here RoundedImageView, and
        // reports a type mismatch with the same field text.
        target.head = finder.castView(view, R.id.item_free_consult_image, "field 'head'");
        view = finder.findRequiredView(source, R.id.item_free_consult_name, "field 'name'");
        target.name = finder.castView(view, R.id.item_free_consult_name, "field 'name'");
        view = finder.findRequiredView(source, R.id.item_free_consult_time, "field 'time'");
        target.time = finder.castView(view, R.id.item_free_consult_time, "field 'time'");
        view = finder.findRequiredView(source, R.id.item_free_consult_content, "field 'content'");
        target.content = finder.castView(view, R.id.item_free_consult_content, "field 'content'");
        view = finder.findRequiredView(source, R.id.item_free_consult_comment, "field 'comment'");
        target.comment = finder.castView(view, R.id.item_free_consult_comment, "field 'comment'");
        view = finder.findRequiredView(source, R.id.item_free_consult_zan, "field 'zan'");
        // zan is declared as a CheckBox, so the view with this id must be a CheckBox or a subclass
        // of it.
        target.zan = finder.castView(view, R.id.item_free_consult_zan, "field 'zan'");
        view = finder.findRequiredView(source, R.id.item_free_consult_reward, "field 'reward'");
        target.reward = finder.castView(view, R.id.item_free_consult_reward, "field 'reward'");
        view = finder.findRequiredView(source, R.id.item_free_consult_adopt, "field 'adopt'");
        target.adopt = finder.castView(view, R.id.item_free_consult_adopt, "field 'adopt'");
        view = finder.findRequiredView(source, R.id.item_free_consult_option_layout, "field 'optionLayout'");
        target.optionLayout = finder.castView(view, R.id.item_free_consult_option_layout, "field 'optionLayout'");
    }

    @Override
    public void unbind(T target) {
        target.head = null;
        target.name = null;
        target.time = null;
        target.content = null;
        target.comment = null;
        target.zan = null;
        target.reward = null;
        target.adopt = null;
        target.optionLayout = null;
    }
}
