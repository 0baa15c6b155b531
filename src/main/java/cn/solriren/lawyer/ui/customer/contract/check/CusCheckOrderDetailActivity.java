/*
 * Fills the header of a contract-review order detail screen from the order record the base
 * activity holds. It picks which alert line to show from the order status, and reveals each of the
 * two attachment rows only when that row's URL is non-empty. BaseContractOrderActivity supplies
 * mHeaderViewHolder, mContractDetailResult, switchOrderStatus and getLoadDownUrl. getOrderType
 * gives it the order-kind code for this screen. Any exception while filling views is caught and
 * printed, so a partly filled header is left as it stands.
 */
package cn.solriren.lawyer.ui.customer.contract.check;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.solriren.lawyer.R;
import cn.solriren.lawyer.ui.customer.contract.BaseContractOrderActivity;
import cn.solriren.lawyer.utils.ClearCacheUtils;
import cn.solriren.lawyer.utils.StringUtils;
import cn.solriren.lawyer.utils.Utils;

public class CusCheckOrderDetailActivity extends BaseContractOrderActivity {

    /**
     * Rebuilds the header on each call. The first alert is hidden up front, so a status other than
     * 10, 12 or 13 leaves it hidden. Each field is then copied from mContractDetailResult, and
     * nothing is drawn when that record is null.
     */
    @Override
    public void updateContractBaseFormation() {
        try {
            mHeaderViewHolder.mContractCheckUpLoadFileAlertTv.setVisibility(View.GONE);
            if(mContractDetailResult != null) {
                // Statuses 10 and 12 differ only in the message text; both show it in gray on the
                // first alert line.
                if(mContractDetailResult.orderStatus == 10) {  // 审核中
                    mHeaderViewHolder.mContractCheckUpLoadFileAlertTv.setVisibility(View.VISIBLE);
                    mHeaderViewHolder.mContractCheckUpLoadFileAlertTv.setText(getText(R.string.wait_check_str));
                    mHeaderViewHolder.mContractCheckUpLoadFileAlertTv.setTextColor(getResources().getColor(R.color.gray));
                }else if(mContractDetailResult.orderStatus == 12) { // 审核不通过
                    mHeaderViewHolder.mContractCheckUpLoadFileAlertTv.setVisibility(View.VISIBLE);
                    mHeaderViewHolder.mContractCheckUpLoadFileAlertTv.setText(getText(R.string.check_no_pass_str));
                    mHeaderViewHolder.mContractCheckUpLoadFileAlertTv.setTextColor(getResources().getColor(R.color.gray));
                }else if(mContractDetailResult.orderStatus == 13) { // 待上传
                    mHeaderViewHolder.mContractCheckUpLoadFileAlertTv.setVisibility(View.VISIBLE);
                    mHeaderViewHolder.mContractCheckUpLoadFileAlertTv.setTextColor(getResources().getColor(R.color.gray));
                    mHeaderViewHolder.mContractCheckUpLoadFileAlertTv.setText("请登陆网站http://www.contract-portal.example上传合同附件完成订单发布");
                    // Only for status 13 is the alert made tappable. The tap opens the site named
                    // in its text through a generic VIEW intent, so the system picks the app that
                    // handles the address.
                    mHeaderViewHolder.mContractCheckUpLoadFileAlertTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse("http://www.contract-portal.example");
                            intent.setData(content_url);
                            startActivity(intent);
                        }
                    });
                }else if(mContractDetailResult.orderStatus == 17) { // 待律师更新
                    // Status 17 uses the second alert line instead and keeps the first one hidden.
                    mHeaderViewHolder.mContractCheckUpLoadFileAlertTv.setVisibility(View.GONE);
                    mHeaderViewHolder.mContractCheckUpLoadFileAlert2Tv.setVisibility(View.VISIBLE);
                    mHeaderViewHolder.mContractCheckUpLoadFileAlert2Tv.setTextColor(getResources().getColor(R.color.gray));
                    mHeaderViewHolder.mContractCheckUpLoadFileAlert2Tv.setText(R.string.wait_lawyer_update);
                }

                mHeaderViewHolder.mOrderStateTv.setText(switchOrderStatus(mContractDetailResult.orderStatus));
                mHeaderViewHolder.mOrderContentTv.setText(mContractDetailResult.contentDesc);
                mHeaderViewHolder.mOrderNoTv.setText(mContractDetailResult.orderNumber);
                // The quote bounds are shown as raw numbers through String.valueOf, with no
                // currency formatting.
                mHeaderViewHolder.mMinPriceTv.setText(String.valueOf(mContractDetailResult.quotationMin));
                mHeaderViewHolder.mMaxPriceTv.setText(String.valueOf(mContractDetailResult.quotationMax));
                mHeaderViewHolder.mOrderCreateTimeTv.setText(mContractDetailResult.getFormatCreDt());
                // When getBargainDate yields the string 1970-01-01, completeDt is shown instead.
                // For example, a bargain date of 1970-01-01 with completeDt set displays
                // completeDt; any other bargain date is shown as is.
                mHeaderViewHolder.mOrderPayDueTimeTv.setText(mContractDetailResult.getBargainDate().equals("1970-01-01")?mContractDetailResult.completeDt:mContractDetailResult.getBargainDate());
                mHeaderViewHolder.mOrderDetailTitleTv.setText(mContractDetailResult.title);

                // The lawyer-file row appears only when attachmentUrl is non-empty. Its download
                // button passes the URL through getLoadDownUrl and hands the result to
                // Utils.startUrl.
                if(!StringUtils.isEmpty(mContractDetailResult.attachmentUrl)) {
                    mHeaderViewHolder.mOrderLawyerFileLayout.setVisibility(View.VISIBLE);
                    mHeaderViewHolder.mLawyerFileNameTv.setText(mContractDetailResult.attachmentName);
                    mHeaderViewHolder.mLawyerFileDateTv.setText(mContractDetailResult.attaccreDttm);
                    // ClearCacheUtils.getFormatSize turns the raw attachmentSize into display
                    // text.
                    mHeaderViewHolder.mLawyerFileSizeTv.setText(ClearCacheUtils.getFormatSize(mContractDetailResult.attachmentSize));
                    mHeaderViewHolder.mLawyerFileLoadDownBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Utils.startUrl(CusCheckOrderDetailActivity.this, getLoadDownUrl(mContractDetailResult.attachmentUrl));
                        }
                    });
                }else {
                    mHeaderViewHolder.mOrderLawyerFileLayout.setVisibility(View.GONE);
                }

                // The customer-file row follows the same rule using the audit attachment fields,
                // but it sets no date.
                if(!StringUtils.isEmpty(mContractDetailResult.auditAttachmentUrl)) {
                    mHeaderViewHolder.mOrderFileLayout.setVisibility(View.VISIBLE);
                    mHeaderViewHolder.mCusFileNameTv.setText(mContractDetailResult.auditAttachmentName);
                    mHeaderViewHolder.mCusFileSizeTv.setText(ClearCacheUtils.getFormatSize(mContractDetailResult.auditAttachmentSize));
                    mHeaderViewHolder.mCusFileLoadDownBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Utils.startUrl(CusCheckOrderDetailActivity.this, getLoadDownUrl(mContractDetailResult.auditAttachmentUrl));
                        }
                    });
                }else {
                    mHeaderViewHolder.mOrderFileLayout.setVisibility(View.GONE);
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Order-kind code for this screen; the list screen passes the same 5 to CusOrderListService
     * and cleanOrderList.
     */
    @Override
    protected int getOrderType() {
        return 5;
    }
}
