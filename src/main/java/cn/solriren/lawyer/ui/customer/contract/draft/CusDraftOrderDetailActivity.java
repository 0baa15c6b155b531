/*
 * Fills the header of the customer's contract-drafting order detail screen from
 * mContractDetailResult, which comes from the base order activity, and tells that base class
 * through getOrderType that it shows order type 4. updateContractBaseFormation shows a review
 * notice only for status 10 or 12. It then writes the status, content, order number, price range,
 * dates and title into mHeaderViewHolder. The lawyer's attachment row, with its download button,
 * appears only when an attachment URL is present. Any exception while filling the views is caught
 * and printed, so the header can be left partly filled.
 */
package cn.solriren.lawyer.ui.customer.contract.draft;

import android.view.View;

import cn.solriren.lawyer.R;
import cn.solriren.lawyer.ui.customer.contract.BaseContractOrderActivity;
import cn.solriren.lawyer.utils.ClearCacheUtils;
import cn.solriren.lawyer.utils.StringUtils;
import cn.solriren.lawyer.utils.Utils;

/**
 * 客户端
 * 合同起草--订单详情
 */
public class CusDraftOrderDetailActivity extends BaseContractOrderActivity {

    /**
     * Type 4 matches the value the list screen passes to CusOrderListService and cleanOrderList
     * for drafting orders.
     */
    @Override
    protected int getOrderType() {
        //合同起草
        return 4;
    }

    @Override
    public void updateContractBaseFormation() {
        try {
            // The notice is hidden first, so a notice from an earlier call does not stay visible
            // after a refresh whose status is neither 10 nor 12.
            mHeaderViewHolder.mContractCheckUpLoadFileAlertTv.setVisibility(View.GONE);
            if (mContractDetailResult != null) {
                if (mContractDetailResult.orderStatus == 10) { //待审核
                    mHeaderViewHolder.mContractCheckUpLoadFileAlertTv.setVisibility(View.VISIBLE);
                    mHeaderViewHolder.mContractCheckUpLoadFileAlertTv.setText(getText(R.string.wait_check_str));
                    mHeaderViewHolder.mContractCheckUpLoadFileAlertTv.setTextColor(getResources().getColor(R.color.gray));
                } else if (mContractDetailResult.orderStatus == 12) { //审核不通过
                    mHeaderViewHolder.mContractCheckUpLoadFileAlertTv.setVisibility(View.VISIBLE);
                    mHeaderViewHolder.mContractCheckUpLoadFileAlertTv.setText(getText(R.string.check_no_pass_str));
                    mHeaderViewHolder.mContractCheckUpLoadFileAlertTv.setTextColor(getResources().getColor(R.color.gray));
                }

                // The numeric status is turned into display text by the inherited
                // switchOrderStatus, the same mapping the list rows use.
                mHeaderViewHolder.mOrderStateTv.setText(switchOrderStatus(mContractDetailResult.orderStatus));
                mHeaderViewHolder.mOrderContentTv.setText(mContractDetailResult.contentDesc);
                mHeaderViewHolder.mOrderNoTv.setText(mContractDetailResult.orderNumber);
                mHeaderViewHolder.mMinPriceTv.setText(String.valueOf(mContractDetailResult.quotationMin));
                mHeaderViewHolder.mMaxPriceTv.setText(String.valueOf(mContractDetailResult.quotationMax));
                mHeaderViewHolder.mOrderCreateTimeTv.setText(mContractDetailResult.getFormatCreDt());
                // A bargain date of 1970-01-01 counts as having no bargain date, and the
                // completeDt string is shown instead. A null from getBargainDate would throw here;
                // the catch below would then leave the remaining header fields unfilled.
                mHeaderViewHolder.mOrderPayDueTimeTv.setText(mContractDetailResult.getBargainDate().equals("1970-01-01")
                        ? mContractDetailResult.completeDt : mContractDetailResult.getBargainDate());
                mHeaderViewHolder.mOrderDetailTitleTv.setText(mContractDetailResult.title);
                // The customer-file layout is always hidden on this screen; only the lawyer's
                // attachment row can appear.
                mHeaderViewHolder.mOrderFileLayout.setVisibility(View.GONE);

                // A null or empty attachment URL hides the whole lawyer file row.
                if (!StringUtils.isEmpty(mContractDetailResult.attachmentUrl)) {
                    mHeaderViewHolder.mOrderLawyerFileLayout.setVisibility(View.VISIBLE);
                    mHeaderViewHolder.mLawyerFileNameTv.setText(mContractDetailResult.attachmentName);
                    mHeaderViewHolder.mLawyerFileDateTv.setText(mContractDetailResult.attaccreDttm);
                    mHeaderViewHolder.mLawyerFileSizeTv.setText(ClearCacheUtils.getFormatSize(mContractDetailResult.attachmentSize));
                    // The listener reads mContractDetailResult at click time, so a later refresh
                    // changes which attachment URL is opened.
                    mHeaderViewHolder.mLawyerFileLoadDownBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Utils.startUrl(CusDraftOrderDetailActivity.this, getLoadDownUrl(mContractDetailResult.attachmentUrl));
                        }
                    });
                } else {
                    mHeaderViewHolder.mOrderLawyerFileLayout.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            // Errors are only printed, so the user sees whatever fields were set before the
            // failure.
            e.printStackTrace();
        }
    }

}
