/*
 * Lists a lawyer's cases, one row each. A row shows the expertise as its title, a case-type tag
 * built from the type and its parent id, the description, and a date range made from the begin and
 * end dates.
 */
package cn.solriren.lawyer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.android_mobile.core.BasicAdapter;
import cn.android_mobile.toolkit.Lg;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.model.result.lawyer.LawyerCaseResult;
import cn.solriren.lawyer.ui.view.CaseTypeTextView;

import java.util.List;

public class LawyerCaseAdapter extends BasicAdapter {

    /**
     * The holder keeps the four views looked up when a row is inflated; it is stored in the row's
     * tag.
     */
    class ViewHolder {
        TextView title;
        TextView date;
        CaseTypeTextView type;
        TextView detail;
    }

    public LawyerCaseAdapter(Context context, List<?> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View v, ViewGroup vg) {
        ViewHolder holder;
        if (v == null) {
            v = mInflater.inflate(R.layout.item_lawyer_case, null);
            holder = new ViewHolder();
            holder.title = (TextView) v.findViewById(R.id.item_case_title);
            holder.date = (TextView) v.findViewById(R.id.item_case_date);
            holder.type = (CaseTypeTextView) v.findViewById(R.id.item_case_type);
            holder.detail = (TextView) v.findViewById(R.id.item_case_detail);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }
        // getItem must return a LawyerCaseResult here, or the cast throws.
        LawyerCaseResult item = (LawyerCaseResult) getItem(position);
        holder.title.setText(item.getExpertise());
        // Logs the parent type id under the "tracer" tag on each bind.
        Lg.print("tracer",item.getCaseTypeParentId());
        holder.type.setItem(item.getCaseType(),item.getCaseTypeParentId());
        holder.detail.setText(item.getCaseDesc());
        // Each date is cut at its first space, so a value of the form "day time" keeps only the
        // day part. A value with no space is kept whole, because split then returns the whole
        // string.
        holder.date.setText(item.getBeginDt().split(" ")[0]+" - "+item.getEndDt().split(" ")[0]);
        return v;
    }
}
