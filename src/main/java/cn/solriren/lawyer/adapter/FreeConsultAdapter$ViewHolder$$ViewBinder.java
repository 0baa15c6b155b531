/*
 * Connects the twelve views of a free-consultation row to the fields of
 * FreeConsultAdapter.ViewHolder, and later lets them go. bind looks up each view by its resource
 * id under the given source through the ButterKnife finder, casts it to the field's widget type
 * and stores it in the holder. unbind sets the same twelve fields back to null. The holder's
 * constructor calls ButterKnife.bind, which runs bind, so every field is filled before getView
 * reads it.
 */
package cn.solriren.lawyer.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;
import cn.solriren.lawyer.ui.widget.drawable.RoundedImageView;

public class FreeConsultAdapter$ViewHolder$$ViewBinder<T extends FreeConsultAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One View local is reused for every lookup. Each result is cast and stored in its field
        // before the next lookup overwrites it.
        View view;
        view = (View) finder.findRequiredView(source, R.id.item_free_consult_image, "field 'head'");
        target.head = (RoundedImageView) finder.castView(view, R.id.item_free_consult_image, "field 'head'");
        view = (View) finder.findRequiredView(source, R.id.item_free_consult_name, "field 'name'");
        target.name = (TextView) finder.castView(view, R.id.item_free_consult_name, "field 'name'");
        view = (View) finder.findRequiredView(source, R.id.item_free_consult_time, "field 'time'");
        target.time = (TextView) finder.castView(view, R.id.item_free_consult_time, "field 'time'");
        view = (View) finder.findRequiredView(source, R.id.item_free_consult_content, "field 'content'");
        target.content = (TextView) finder.castView(view, R.id.item_free_consult_content, "field 'content'");
        view = (View) finder.findRequiredView(source, R.id.item_free_consult_comment, "field 'comment'");
        target.comment = (TextView) finder.castView(view, R.id.item_free_consult_comment, "field 'comment'");
        view = (View) finder.findRequiredView(source, R.id.item_free_consult_zan, "field 'zan'");
        // zan is bound as a CheckBox because the adapter reads and sets its checked state to show
        // and request a thumb-up.
        target.zan = (CheckBox) finder.castView(view, R.id.item_free_consult_zan, "field 'zan'");
        view = (View) finder.findRequiredView(source, R.id.item_free_consult_reward, "field 'reward'");
        target.reward = (TextView) finder.castView(view, R.id.item_free_consult_reward, "field 'reward'");
        view = (View) finder.findRequiredView(source, R.id.item_free_consult_adopt, "field 'adopt'");
        target.adopt = (TextView) finder.castView(view, R.id.item_free_consult_adopt, "field 'adopt'");
        view = (View) finder.findRequiredView(source, R.id.item_free_consult_isused, "field 'isused'");
        target.isused = (ImageView) finder.castView(view, R.id.item_free_consult_isused, "field 'isused'");
        view = (View) finder.findRequiredView(source, R.id.item_free_consult_adapter_receiver_layout, "field 'receiverLayout'");
        target.receiverLayout = (LinearLayout) finder.castView(view, R.id.item_free_consult_adapter_receiver_layout, "field 'receiverLayout'");
        view = (View) finder.findRequiredView(source, R.id.item_free_consult_group_layout, "field 'groupLayout'");
        target.groupLayout = (LinearLayout) finder.castView(view, R.id.item_free_consult_group_layout, "field 'groupLayout'");
        view = (View) finder.findRequiredView(source, R.id.item_free_consult_zan_tv, "field 'zanTv'");
        target.zanTv = (TextView) finder.castView(view, R.id.item_free_consult_zan_tv, "field 'zanTv'");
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
        target.isused = null;
        target.receiverLayout = null;
        target.groupLayout = null;
        target.zanTv = null;
    }
}
