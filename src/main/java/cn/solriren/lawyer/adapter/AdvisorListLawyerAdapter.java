/*
 * Fills a read-only row for each advisor order in the lawyer's list, with no click handling.
 * getView reuses a ViewHolder stored as the row's tag and casts the entry to AdvisorOrderList. It
 * then copies the order number, company image and name, formatted price, creation time and
 * converted service length into the row.
 */
package cn.solriren.lawyer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.android_mobile.core.BasicAdapter;
import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.helper.image.UniversalDisplayOptions;
import cn.solriren.lawyer.helper.image.UniversalImageLoad;
import cn.solriren.lawyer.model.response.business.AdvisorOrderList;
import cn.solriren.lawyer.ui.widget.drawable.RoundedImageView;
import cn.solriren.lawyer.utils.StringUtils;

import java.util.List;

public class AdvisorListLawyerAdapter extends BasicAdapter {

    public AdvisorListLawyerAdapter(Context context, List<?> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // A new row is inflated and gets a holder only when there is nothing to recycle; otherwise
        // the holder is taken back from the recycled view's tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adviso_list_lawyer_item, parent, false);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        // Every element must be an AdvisorOrderList, or this cast fails.
        AdvisorOrderList item = (AdvisorOrderList) getItem(position);
        vh.orderNumTv.setText(item.orderNumber);
        UniversalImageLoad.getInstance().displayImage(item.companyPhoto, vh.advisorEmployerImgIv, UniversalDisplayOptions.createUserOption());
        vh.employerNameTv.setText(item.companyName);
        // The price string goes through formatDoubleStr2IntStr before display.
        vh.bargainPriceTv.setText(StringUtils.formatDoubleStr2IntStr(item.lawyerAtm));
        vh.orderYearTimeTv.setText(item.creDttm);
        // The context passed to the constructor must be an NActivity, because the month-to-year
        // text comes from that activity.
        vh.advisorServiceTimeTv.setText(((NActivity) cxt).transMonthToYear(item.serviceMonth));
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.order_num_tv)
        TextView orderNumTv;
        @Bind(R.id.advisor_employer_img_iv)
        RoundedImageView advisorEmployerImgIv;
        @Bind(R.id.employer_name_tv)
        TextView employerNameTv;
        @Bind(R.id.bargain_price_tv)
        TextView bargainPriceTv;
        @Bind(R.id.order_year_time_tv)
        TextView orderYearTimeTv;
        @Bind(R.id.advisor_service_time_tv)
        TextView advisorServiceTimeTv;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
