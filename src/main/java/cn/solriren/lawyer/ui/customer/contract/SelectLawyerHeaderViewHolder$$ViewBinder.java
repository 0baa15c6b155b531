/*
 * Copies views out of an inflated header layout into the fields of SelectLawyerHeaderViewHolder,
 * and later clears them. ButterKnife.bind(this, view) in the holder's constructor finds this class
 * by its name and calls bind, passing a Finder and the root view as source. bind looks up each
 * resource id, checks that the view exists and has the field's type, then assigns it. unbind sets
 * the same fields back to null. bind must run before any field is read, because the fields stay
 * null until then.
 */
package cn.solriren.lawyer.ui.customer.contract;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;

/**
 * The type parameter lets this binder serve subclasses of the holder. It only touches fields
 * declared on SelectLawyerHeaderViewHolder, and all of them can be reached because the binder is
 * in the same package.
 */
public class SelectLawyerHeaderViewHolder$$ViewBinder<T extends SelectLawyerHeaderViewHolder>
        implements ButterKnife.ViewBinder<T> {
    /**
     * The lookups run top to bottom with no try/catch. The first id the layout lacks, or the first
     * view of the wrong widget type, throws and leaves every later field unset while the earlier
     * ones stay assigned. Each lookup passes a "field '...'" string that ButterKnife puts into
     * that exception's message, so the failing field can be identified.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {

        // One scratch variable is reused for every lookup; its value matters only between a
        // findRequiredView call and the assignment that follows it.
        View view;
        // mTopCompleteView is declared as plain View, so the found view is assigned directly with
        // no castView check, and any widget class under this id is accepted.
        view = (View) finder.findRequiredView(source, R.id.order_top_complete_view, "field 'mTopCompleteView'");
        target.mTopCompleteView = (View) view;

        view = (View) finder.findRequiredView(source, R.id.cus_contract_draft_detail_progress_layout,
                "field 'mOrderDetialProgressLayout'");
        // castView converts the found view to the field's type and throws, naming the field, when
        // the layout holds a different widget class under this id, for example a LinearLayout
        // where a FrameLayout is expected.
        target.mOrderDetialProgressLayout =
                (FrameLayout) finder.castView(view, R.id.cus_contract_draft_detail_progress_layout,
                        "field 'mOrderDetialProgressLayout'");

        view = (View) finder.findRequiredView(source, R.id.order_status_tv, "field 'mOrderStateTv'");
        target.mOrderStateTv =
                (TextView) finder.castView(view, R.id.order_status_tv, "field 'mOrderStateTv'");

        view = (View) finder.findRequiredView(source, R.id.order_detail_title_tv,
                "field 'mOrderDetailTitleTv'");
        target.mOrderDetailTitleTv =
                (TextView) finder.castView(view, R.id.order_detail_title_tv, "field 'mOrderDetailTitleTv'");

        view = (View) finder.findRequiredView(source, R.id.order_detail_id_tv, "field 'mOrderNoTv'" );
        target.mOrderNoTv =
                (TextView) finder.castView(view, R.id.order_detail_id_tv, "field 'mOrderNoTv'");

        view = (View) finder.findRequiredView(source, R.id.order_issue_des_tv, "field 'mOrderContentTv'");
        target.mOrderContentTv =
                (TextView) finder.castView(view, R.id.order_issue_des_tv, "field 'mOrderContentTv'");

        view = (View) finder.findRequiredView(source, R.id.order_quote_price_low_tv, "field 'mMinPriceTv'" );
        target.mMinPriceTv =
                (TextView) finder.castView(view, R.id.order_quote_price_low_tv, "field 'mMinPriceTv'");

        view = (View) finder.findRequiredView(source, R.id.order_quote_price_height_tv, "field 'mMaxPriceTv'");
        target.mMaxPriceTv =
                (TextView) finder.castView(view, R.id.order_quote_price_height_tv, "field 'mMaxPriceTv'");

        view = (View) finder.findRequiredView(source, R.id.order_pay_due_time_tv,
                "field 'mOrderPayDueTimeTv'" );
        target.mOrderPayDueTimeTv =
                (TextView) finder.castView(view, R.id.order_pay_due_time_tv, "field 'mOrderPayDueTimeTv'");

        view = (View) finder.findRequiredView(source, R.id.order_year_time_tv, "field 'mOrderCreateTimeTv'");
        target.mOrderCreateTimeTv =
                (TextView) finder.castView(view, R.id.order_year_time_tv, "field 'mOrderCreateTimeTv'");

        // Unlike the lawyer file container further down, which is a FrameLayout, the customer file
        // container must be a LinearLayout in the layout, or the cast fails.
        view = (View) finder.findRequiredView(source, R.id.customer_file_layout, "field 'mOrderFileLayout'");
        target.mOrderFileLayout =
                (LinearLayout) finder.castView(view, R.id.customer_file_layout, "field 'mOrderFileLayout'");

        view = (View) finder.findRequiredView(source, R.id.cus_file_name_tv, "field 'mCusFileNameTv'");
        target.mCusFileNameTv =
                (TextView) finder.castView(view, R.id.cus_file_name_tv, "field 'mCusFileNameTv'");

        view = (View) finder.findRequiredView(source, R.id.cus_file_size_tv, "field 'mCusFileSizeTv'");
        target.mCusFileSizeTv =
                (TextView) finder.castView(view, R.id.cus_file_size_tv, "field 'mCusFileSizeTv'");

        // The customer file's download control is cast to Button, so the layout must place a
        // Button or a subclass of it under this id.
        view = (View) finder.findRequiredView(source, R.id.cus_file_down_load_state_btn,
                "field 'mCusFileLoadDownBtn'" );
        target.mCusFileLoadDownBtn =
                (Button) finder.castView(view, R.id.cus_file_down_load_state_btn, "field 'mCusFileLoadDownBtn'");

        // Both alert TextViews are required lookups on distinct ids. A layout must contain both
        // ids even if it only ever shows one message.
        view = (View) finder.findRequiredView(source, R.id.order_unsend_alter_msg_tv,
                "field 'mContractCheckUpLoadFileAlertTv'");
        target.mContractCheckUpLoadFileAlertTv =
                (TextView) finder.castView(view, R.id.order_unsend_alter_msg_tv,
                        "field 'mContractCheckUpLoadFileAlertTv'");

        view = (View) finder.findRequiredView(source, R.id.order_unsend_alter_msg2_tv,
                "field 'mContractCheckUpLoadFileAlert2Tv'" );
        target.mContractCheckUpLoadFileAlert2Tv =
                (TextView) finder.castView(view, R.id.order_unsend_alter_msg2_tv,
                        "field 'mContractCheckUpLoadFileAlert2Tv'");

        view = (View) finder.findRequiredView(source, R.id.order_detail_lawyer_fmt_layout,
                "field 'mOrderLawyerFmtLayout'");
        target.mOrderLawyerFmtLayout =
                (FrameLayout) finder.castView(view, R.id.order_detail_lawyer_fmt_layout,
                        "field 'mOrderLawyerFmtLayout'");

        // The lawyer's picture must be an ImageView or a subclass of it; a plain View under this
        // id fails the cast.
        view = (View) finder.findRequiredView(source, R.id.order_detail_bargain_receiver_img_iv,
                "field 'mLawyerIconIv'" );
        target.mLawyerIconIv =
                (ImageView) finder.castView(view, R.id.order_detail_bargain_receiver_img_iv,
                        "field 'mLawyerIconIv'");

        view = (View) finder.findRequiredView(source, R.id.order_detail_bargain_receiver_name_tv,
                "field 'mLawyerNameTv'");
        target.mLawyerNameTv =
                (TextView) finder.castView(view, R.id.order_detail_bargain_receiver_name_tv,
                        "field 'mLawyerNameTv'");

        view = (View) finder.findRequiredView(source, R.id.order_detail_bargain_receiver_phone_tv,
                "field 'mLawyerPhoneTv'" );
        target.mLawyerPhoneTv =
                (TextView) finder.castView(view, R.id.order_detail_bargain_receiver_phone_tv,
                        "field 'mLawyerPhoneTv'");

        view = (View) finder.findRequiredView(source, R.id.order_detail_bargain_price_tv,
                "field 'mLawyerPriceTv'");
        target.mLawyerPriceTv =
                (TextView) finder.castView(view, R.id.order_detail_bargain_price_tv,
                        "field 'mLawyerPriceTv'");

        view = (View) finder.findRequiredView(source, R.id.order_detail_bargain_time_tv,
                "field 'mLawyerBidTimeTv'");
        target.mLawyerBidTimeTv =
                (TextView) finder.castView(view, R.id.order_detail_bargain_time_tv,
                        "field 'mLawyerBidTimeTv'");

        view = (View) finder.findRequiredView(source, R.id.order_detail_complete_endtime_tv,
                "field 'mLawyerDoEndTimeTv'");
        target.mLawyerDoEndTimeTv =
                (TextView) finder.castView(view, R.id.order_detail_complete_endtime_tv,
                        "field 'mLawyerDoEndTimeTv'");

        // The overdue state container is cast to RelativeLayout, while the state text inside it is
        // looked up separately on its own id.
        view = (View) finder.findRequiredView(source, R.id.sign_contract_time_rl, "field 'mOverdueStateLayout'");
        target.mOverdueStateLayout =
                (RelativeLayout) finder.castView(view, R.id.sign_contract_time_rl, "field 'mOverdueStateLayout'");

        view = (View) finder.findRequiredView(source, R.id.order_overdue_state_tv, "field 'mLawyerCmptStateTv'");
        target.mLawyerCmptStateTv =
                (TextView) finder.castView(view, R.id.order_overdue_state_tv, "field 'mLawyerCmptStateTv'");

        view = (View) finder.findRequiredView(source, R.id.lawyer_file_layout, "field 'mOrderLawyerFileLayout'");
        target.mOrderLawyerFileLayout =
                (FrameLayout) finder.castView(view, R.id.lawyer_file_layout, "field 'mOrderLawyerFileLayout'");

        // These ids carry no lawyer prefix. The lookup searches the whole source hierarchy, so if
        // another view in the header reused file_name_tv, findViewById would return whichever
        // match it reaches first.
        view = (View) finder.findRequiredView(source, R.id.file_name_tv, "field 'mLawyerFileNameTv'");
        target.mLawyerFileNameTv =
                (TextView) finder.castView(view, R.id.file_name_tv, "field 'mLawyerFileNameTv'");

        view = (View) finder.findRequiredView(source, R.id.file_create_time_tv, "field 'mLawyerFileDateTv'");
        target.mLawyerFileDateTv =
                (TextView) finder.castView(view, R.id.file_create_time_tv, "field 'mLawyerFileDateTv'");

        view = (View) finder.findRequiredView(source, R.id.file_size_tv, "field 'mLawyerFileSizeTv'");
        target.mLawyerFileSizeTv =
                (TextView) finder.castView(view, R.id.file_size_tv, "field 'mLawyerFileSizeTv'");

        // Although the field name ends in Btn, the view is cast to TextView to match the field's
        // declared type. A Button in the layout still passes, because Button extends TextView.
        view = (View) finder.findRequiredView(source, R.id.file_down_load_state_btn,
                "field 'mLawyerFileLoadDownBtn'" );
        target.mLawyerFileLoadDownBtn =
                (TextView) finder.castView(view, R.id.file_down_load_state_btn, "field 'mLawyerFileLoadDownBtn'");

        // remindTv has package access rather than public, and this assignment compiles only
        // because the binder is in the holder's package. It is bound last even though the holder
        // declares it earlier.
        view = (View) finder.findRequiredView(source, R.id.order_complete_remind_tv,
                "field 'remindTv'" );
        target.remindTv =
                (TextView) finder.castView(view, R.id.order_complete_remind_tv, "field 'remindTv'");
    }

    /**
     * unbind nulls the same 31 fields that bind sets, in the same order, and leaves the views
     * themselves untouched. After it runs, every field reads as null, so the holder's views must
     * not be used until bind runs again.
     */
    @Override
    public void unbind(T target) {
        target.mTopCompleteView = null;
        target.mOrderDetialProgressLayout = null;
        target.mOrderStateTv = null;
        target.mOrderDetailTitleTv = null;
        target.mOrderNoTv = null;
        target.mOrderContentTv = null;
        target.mMinPriceTv = null;
        target.mMaxPriceTv = null;
        target.mOrderPayDueTimeTv = null;
        target.mOrderCreateTimeTv = null;
        target.mOrderFileLayout = null;
        target.mCusFileNameTv = null;
        target.mCusFileSizeTv = null;
        target.mCusFileLoadDownBtn = null;
        target.mContractCheckUpLoadFileAlertTv = null;
        target.mContractCheckUpLoadFileAlert2Tv = null;
        target.mOrderLawyerFmtLayout = null;
        target.mLawyerIconIv = null;
        target.mLawyerNameTv = null;
        target.mLawyerPhoneTv = null;
        target.mLawyerPriceTv = null;
        target.mLawyerBidTimeTv = null;
        target.mLawyerDoEndTimeTv = null;
        target.mOverdueStateLayout = null;
        target.mLawyerCmptStateTv = null;
        target.mOrderLawyerFileLayout = null;
        target.mLawyerFileNameTv = null;
        target.mLawyerFileDateTv = null;
        target.mLawyerFileSizeTv = null;
        target.mLawyerFileLoadDownBtn = null;
        target.remindTv = null;
    }
}
