/*
 * Wires one lawyer list row to its holder. bind looks up eight views in the row by resource id
 * through the ButterKnife finder, casts each to the field's type and stores it on the target
 * holder. unbind clears the same eight fields. LawyerAdapter's ViewHolder constructor triggers
 * bind through ButterKnife.bind, so every field that getView later reads is set here first.
 */
package cn.solriren.lawyer.ui.customer.lawyer;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;
import cn.solriren.lawyer.ui.view.CaseTypeLayout;

public class LawyerAdapter$ViewHolder$$ViewBinder<T extends cn.solriren.lawyer.ui.customer.lawyer.LawyerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    /**
     * Each pair of steps finds a required view and then casts it. The quoted field name is the
     * description the finder puts in its error when a view is missing or has another type.
     */
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.search_lawyer_name_tv, "field 'lawyerNameTv'");
        target.lawyerNameTv = (TextView) finder.castView(view, R.id.search_lawyer_name_tv, "field 'lawyerNameTv'");
        view = (View) finder.findRequiredView(source, R.id.search_lawyer_year_tv, "field 'lawyerYearNumTv'");
        target.lawyerYearNumTv = (TextView) finder.castView(view, R.id.search_lawyer_year_tv, "field 'lawyerYearNumTv'");
        view = (View) finder.findRequiredView(source, R.id.search_lawyer_address_tv, "field 'addressTv'");
        target.addressTv = (TextView) finder.castView(view, R.id.search_lawyer_address_tv, "field 'addressTv'");
        view = (View) finder.findRequiredView(source, R.id.search_lawyer_location_tv, "field 'locationTv'");
        target.locationTv = (TextView) finder.castView(view, R.id.search_lawyer_location_tv, "field 'locationTv'");
        view = (View) finder.findRequiredView(source, R.id.search_attend_iv, "field 'attendIv'");
        target.attendIv = (ImageView) finder.castView(view, R.id.search_attend_iv, "field 'attendIv'");
        view = (View) finder.findRequiredView(source, R.id.search_lawyer_icon_iv, "field 'userIconIv'");
        target.userIconIv = (ImageView) finder.castView(view, R.id.search_lawyer_icon_iv, "field 'userIconIv'");
        view = (View) finder.findRequiredView(source, R.id.search_lawyer_special, "field 'specials'");
        target.specials = (CaseTypeLayout) finder.castView(view, R.id.search_lawyer_special, "field 'specials'");
        view = (View) finder.findRequiredView(source, R.id.act_lawyer_evaluate_rb, "field 'ratebar'");
        target.ratebar = (RatingBar) finder.castView(view, R.id.act_lawyer_evaluate_rb, "field 'ratebar'");
    }

    /**
     * Drops every view reference so the holder no longer points at the row's views; nothing else
     * on the holder is reset.
     */
    public void unbind(T target) {
        target.lawyerNameTv = null;
        target.lawyerYearNumTv = null;
        target.addressTv = null;
        target.locationTv = null;
        target.attendIv = null;
        target.userIconIv = null;
        target.specials = null;
        target.ratebar = null;
    }
}
