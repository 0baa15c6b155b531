/*
 * Keeps direct references to 31 views of an inflated header layout: the order's state, text,
 * prices and dates; the customer's uploaded file; the chosen lawyer's details, bid and deadline;
 * and the lawyer's uploaded file. The constructor hands the root view to ButterKnife, which runs
 * the companion binder to fill every @Bind field from its resource id. The fields are therefore
 * usable once construction returns, and callers then read them directly.
 */
package cn.solriren.lawyer.ui.customer.contract;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.solriren.lawyer.R;

public class SelectLawyerHeaderViewHolder {

    /**
     * Declared as plain View, so any widget class under this id binds.
     */
    @Bind(R.id.order_top_complete_view)
    public View mTopCompleteView;                         // 顶部完成视图

    @Bind(R.id.cus_contract_draft_detail_progress_layout)
    public FrameLayout mOrderDetialProgressLayout;        // 订单进度视图

    @Bind(R.id.order_status_tv)
    public TextView mOrderStateTv;                        // 订单状态

    @Bind(R.id.order_detail_title_tv)
    public TextView mOrderDetailTitleTv;                  // 订单标题

    @Bind(R.id.order_detail_id_tv)
    public TextView mOrderNoTv;                           // 订单编号

    @Bind(R.id.order_issue_des_tv)
    public TextView mOrderContentTv;                      // 订单案情描述

    @Bind(R.id.order_quote_price_low_tv)
    public TextView mMinPriceTv;                          // 订单问价最小值

    @Bind(R.id.order_quote_price_height_tv)
    public TextView mMaxPriceTv;                          // 订单问价最大值

    @Bind(R.id.order_pay_due_time_tv)
    public TextView mOrderPayDueTimeTv;                   // 订单付款截止日期

    @Bind(R.id.order_year_time_tv)
    public TextView mOrderCreateTimeTv;                   // 订单创建日期

    @Bind(R.id.customer_file_layout)
    public LinearLayout mOrderFileLayout;                 // 文件布局

    @Bind(R.id.cus_file_name_tv)
    public TextView mCusFileNameTv;                     // 用户上传文件名称

    @Bind(R.id.cus_file_size_tv)
    public TextView mCusFileSizeTv;                     // 用户上传文件大小

    @Bind(R.id.cus_file_down_load_state_btn)
    public Button mCusFileLoadDownBtn;                  // 用户上传文件下载状态

    @Bind(R.id.order_unsend_alter_msg_tv)
    public TextView mContractCheckUpLoadFileAlertTv;    // 待上传合同提示

    @Bind(R.id.order_unsend_alter_msg2_tv)
    public TextView mContractCheckUpLoadFileAlert2Tv;   // 待上传合同第二条提示

    @Bind(R.id.order_detail_lawyer_fmt_layout)
    public FrameLayout mOrderLawyerFmtLayout;        // 律师信息布局

    @Bind(R.id.order_detail_bargain_receiver_img_iv)
    public ImageView mLawyerIconIv;                     // 律师头像

    @Bind(R.id.order_detail_bargain_receiver_name_tv)
    public TextView mLawyerNameTv;                      // 律师姓名

    @Bind(R.id.order_detail_bargain_receiver_phone_tv)
    public TextView mLawyerPhoneTv;                     // 律师电话

    @Bind(R.id.order_detail_bargain_price_tv)
    public TextView mLawyerPriceTv;                     // 律师标价

    @Bind(R.id.order_detail_bargain_time_tv)
    public TextView mLawyerBidTimeTv;                   // 律师竞标时间

    @Bind(R.id.order_detail_complete_endtime_tv)
    public TextView mLawyerDoEndTimeTv;                 // 律师完成期限

    /**
     * Unlike the other fields, this one is package-private, so only code in this package can reach
     * it.
     */
    @Bind(R.id.order_complete_remind_tv)
    TextView remindTv;              // 完成时间提醒

    @Bind(R.id.sign_contract_time_rl)
    public RelativeLayout mOverdueStateLayout;          // 完成律师超期状态布局

    @Bind(R.id.order_overdue_state_tv)
    public TextView mLawyerCmptStateTv;                 // 律师订单完成状态(准时或超期)

    @Bind(R.id.lawyer_file_layout)
    public FrameLayout mOrderLawyerFileLayout;        // 律师上传文件布局

    @Bind(R.id.file_name_tv)
    public TextView mLawyerFileNameTv;                  // 律师上传文件名称

    @Bind(R.id.file_create_time_tv)
    public TextView mLawyerFileDateTv;                  // 律师上传文件日期

    @Bind(R.id.file_size_tv)
    public TextView mLawyerFileSizeTv;                  // 律师上传文件大小

    /**
     * Typed as TextView despite its name, so callers get only TextView methods; the binder casts
     * to this type.
     */
    @Bind(R.id.file_down_load_state_btn)
    public TextView mLawyerFileLoadDownBtn;             // 律师上传文件下载状态

    /**
     * Building the holder is what performs the binding. Pass the inflated header root, or at least
     * a view whose hierarchy contains every id above.
     */
    public SelectLawyerHeaderViewHolder(View view) {
        // The holder becomes the target and view becomes the source for every lookup made by the
        // binder.
        ButterKnife.bind(this, view);
    }
}
