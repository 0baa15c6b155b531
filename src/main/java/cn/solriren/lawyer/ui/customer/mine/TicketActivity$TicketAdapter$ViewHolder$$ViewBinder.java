/*
 * Binds the seven views of one coupon list row into a TicketAdapter.ViewHolder and releases them.
 * bind finds each id in the source row view and casts the result to the holder field's type. The
 * ViewHolder constructor triggers this through ButterKnife.bind(this, view), so it runs once for
 * each inflated row. unbind nulls the same seven fields.
 */
package cn.solriren.lawyer.ui.customer.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;

public class TicketActivity$TicketAdapter$ViewHolder$$ViewBinder<T extends TicketActivity.TicketAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // These lookups are required: a row layout lacking any of these ids makes binding fail
        // instead of leaving a null field.
        view = finder.findRequiredView(source, R.id.ticket_condition_tv, "field 'conditionTv'");
        target.conditionTv = finder.castView(view, R.id.ticket_condition_tv, "field 'conditionTv'");
        view = finder.findRequiredView(source, R.id.tickit_title_tv, "field 'titleTv'");
        target.titleTv = finder.castView(view, R.id.tickit_title_tv, "field 'titleTv'");
        view = finder.findRequiredView(source, R.id.tickit_subtitle_tv, "field 'subTitleTv'");
        target.subTitleTv = finder.castView(view, R.id.tickit_subtitle_tv, "field 'subTitleTv'");
        view = finder.findRequiredView(source, R.id.ticket_time_tv, "field 'timeTv'");
        target.timeTv = finder.castView(view, R.id.ticket_time_tv, "field 'timeTv'");
        view = finder.findRequiredView(source, R.id.ticket_money_tv, "field 'moneyTv'");
        target.moneyTv = finder.castView(view, R.id.ticket_money_tv, "field 'moneyTv'");
        view = finder.findRequiredView(source, R.id.ticket_type_tv, "field 'typeTv'");
        target.typeTv = finder.castView(view, R.id.ticket_type_tv, "field 'typeTv'");
        view = finder.findRequiredView(source, R.id.ticket_cb, "field 'ticketCb'");
        target.ticketCb = finder.castView(view, R.id.ticket_cb, "field 'ticketCb'");
    }

    /**
     * After this, the holder's views are all null, and getView must not reuse the holder.
     */
    @Override
    public void unbind(T target) {
        target.conditionTv = null;
        target.titleTv = null;
        target.subTitleTv = null;
        target.timeTv = null;
        target.moneyTv = null;
        target.typeTv = null;
        target.ticketCb = null;
    }
}
