/*
 * Connects each @Bind field of LawyerActivity to its view in the inflated layout, and later clears
 * those references. For every field, bind asks the finder to locate the view by resource id under
 * source, then casts it to the field's declared type. The quoted field name only labels error
 * messages. unbind sets the same nineteen fields back to null, so the activity no longer holds its
 * views through them.
 */
package cn.solriren.lawyer.ui.lawyer.mine;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Generic over T, so the same binder also serves subclasses of LawyerActivity. It writes the
 * fields directly, which only works because they are package-visible and the binder sits in the
 * same package.
 */
public class LawyerActivity$$ViewBinder<T extends LawyerActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the object the finder searches in. The same finder and source pair is used for
     * every lookup below.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, final Object source) {
        // One scratch variable is reused for all lookups: each view is found first, then cast and
        // stored before the next lookup overwrites it.
        View view;
        // findRequiredView is the strict lookup. A missing id raises an error carrying the quoted
        // field description, so a layout without this id fails here rather than leaving the field
        // null.
        view = finder.findRequiredView(source, cn.solriren.lawyer.R.id.act_lawyer_refresh_layout, "field 'refreshLayout'");
        // castView returns the view typed to the field, here SwipeRefreshLayout. The id and
        // description are passed again only to build the message if the cast fails.
        target.refreshLayout = finder.castView(view, cn.solriren.lawyer.R.id.act_lawyer_refresh_layout, "field 'refreshLayout'");
        view = finder.findRequiredView(source, cn.solriren.lawyer.R.id.act_lawyer_head, "field 'headImage'");
        target.headImage = finder.castView(view, cn.solriren.lawyer.R.id.act_lawyer_head, "field 'headImage'");
        view = finder.findRequiredView(source, cn.solriren.lawyer.R.id.act_lawyer_location, "field 'lawyerLocation'");
        target.lawyerLocation = finder.castView(view, cn.solriren.lawyer.R.id.act_lawyer_location, "field 'lawyerLocation'");
        view = finder.findRequiredView(source, cn.solriren.lawyer.R.id.act_lawyer_authentication, "field 'authentication'");
        target.authentication = finder.castView(view, cn.solriren.lawyer.R.id.act_lawyer_authentication, "field 'authentication'");
        view = finder.findRequiredView(source, cn.solriren.lawyer.R.id.act_lawyer_evaluate_rb, "field 'ratebar'");
        target.ratebar = finder.castView(view, cn.solriren.lawyer.R.id.act_lawyer_evaluate_rb, "field 'ratebar'");
        view = finder.findRequiredView(source, cn.solriren.lawyer.R.id.act_lawyer_fans, "field 'fansLayout'");
        target.fansLayout = finder.castView(view, cn.solriren.lawyer.R.id.act_lawyer_fans, "field 'fansLayout'");
        view = finder.findRequiredView(source, cn.solriren.lawyer.R.id.act_lawyer_receive_order, "field 'receiveLayout'");
        target.receiveLayout = finder.castView(view, cn.solriren.lawyer.R.id.act_lawyer_receive_order, "field 'receiveLayout'");
        view = finder.findRequiredView(source, cn.solriren.lawyer.R.id.act_lawyer_evaluate, "field 'evaluateLayout'");
        target.evaluateLayout = finder.castView(view, cn.solriren.lawyer.R.id.act_lawyer_evaluate, "field 'evaluateLayout'");
        view = finder.findRequiredView(source, cn.solriren.lawyer.R.id.act_lawyer_fans_label_tv, "field 'fansNumLabelTv'");
        target.fansNumLabelTv = finder.castView(view, cn.solriren.lawyer.R.id.act_lawyer_fans_label_tv, "field 'fansNumLabelTv'");
        view = finder.findRequiredView(source, cn.solriren.lawyer.R.id.act_lawyer_fans_num, "field 'fansNum'");
        target.fansNum = finder.castView(view, cn.solriren.lawyer.R.id.act_lawyer_fans_num, "field 'fansNum'");
        view = finder.findRequiredView(source, cn.solriren.lawyer.R.id.act_lawyer_receive_order_num, "field 'receiveNum'");
        target.receiveNum = finder.castView(view, cn.solriren.lawyer.R.id.act_lawyer_receive_order_num, "field 'receiveNum'");
        view = finder.findRequiredView(source, cn.solriren.lawyer.R.id.act_lawyer_evaluate_num, "field 'evaluateNum'");
        target.evaluateNum = finder.castView(view, cn.solriren.lawyer.R.id.act_lawyer_evaluate_num, "field 'evaluateNum'");
        // specials is a DragGridLayout, so a custom view type is cast here the same way as the
        // platform widgets.
        view = finder.findRequiredView(source, cn.solriren.lawyer.R.id.act_lawyer_special, "field 'specials'");
        target.specials = finder.castView(view, cn.solriren.lawyer.R.id.act_lawyer_special, "field 'specials'");
        view = finder.findRequiredView(source, cn.solriren.lawyer.R.id.act_lawyer_special_edit, "field 'editSpecial'");
        target.editSpecial = finder.castView(view, cn.solriren.lawyer.R.id.act_lawyer_special_edit, "field 'editSpecial'");
        view = finder.findRequiredView(source, cn.solriren.lawyer.R.id.act_lawyer_introduce_edit, "field 'editIntroduce'");
        target.editIntroduce = finder.castView(view, cn.solriren.lawyer.R.id.act_lawyer_introduce_edit, "field 'editIntroduce'");
        // This id uses an ft_ prefix unlike the act_lawyer_ ones. It is still required from the
        // same source, so the view has to be present in the activity's layout.
        view = finder.findRequiredView(source, cn.solriren.lawyer.R.id.ft_lawyer_introduce_tv, "field 'mIntroduceTv'");
        target.mIntroduceTv = finder.castView(view, cn.solriren.lawyer.R.id.ft_lawyer_introduce_tv, "field 'mIntroduceTv'");
        view = finder.findRequiredView(source, cn.solriren.lawyer.R.id.act_lawyer_eg_add, "field 'addCase'");
        target.addCase = finder.castView(view, cn.solriren.lawyer.R.id.act_lawyer_eg_add, "field 'addCase'");
        view = finder.findRequiredView(source, cn.solriren.lawyer.R.id.act_lawyer_guide_fl, "field 'mLawyerGuideLl'");
        target.mLawyerGuideLl = finder.castView(view, cn.solriren.lawyer.R.id.act_lawyer_guide_fl, "field 'mLawyerGuideLl'");
        // The guide row and its name label are bound as required even though showGuider only
        // reveals them for some lawyers.
        view = finder.findRequiredView(source, cn.solriren.lawyer.R.id.lawyer_guide_name_tv, "field 'mLawyerGuideNameTv'");
        target.mLawyerGuideNameTv = finder.castView(view, cn.solriren.lawyer.R.id.lawyer_guide_name_tv, "field 'mLawyerGuideNameTv'");
    }

    /**
     * Clears exactly the fields bind assigned, in the same order. Any field added to bind needs a
     * matching line here.
     */
    @Override public void unbind(T target) {
        target.refreshLayout = null;
        target.headImage = null;
        target.lawyerLocation = null;
        target.authentication = null;
        target.ratebar = null;
        target.fansLayout = null;
        target.receiveLayout = null;
        target.evaluateLayout = null;
        target.fansNumLabelTv = null;
        target.fansNum = null;
        target.receiveNum = null;
        target.evaluateNum = null;
        target.specials = null;
        target.editSpecial = null;
        target.editIntroduce = null;
        target.mIntroduceTv = null;
        target.addCase = null;
        target.mLawyerGuideLl = null;
        target.mLawyerGuideNameTv = null;
    }
}
