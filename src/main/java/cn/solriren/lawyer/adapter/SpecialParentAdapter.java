/*
 * Shows top-level case types in a list. Each row has a check box whose text is the item's
 * specialNum count, left blank when that count is 0. serCheckBoxNum writes a new count into the
 * item at a position and refreshes the list so the row redraws.
 */
package cn.solriren.lawyer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.android_mobile.core.BasicAdapter;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.db.table.ParentCaseTypeTb;

import java.util.List;

/**
 * 
 * @ClassName SpecialParentAdapter
 * @Description 专长适配器
 */
public class SpecialParentAdapter extends BasicAdapter {

	public SpecialParentAdapter(Context context, List<ParentCaseTypeTb> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_special, null);
			holder = new ViewHolder();
			holder.cb = (CheckBox) convertView.findViewById(R.id.item_special_choose);
			holder.ps = (TextView) convertView.findViewById(R.id.item_special_title);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ParentCaseTypeTb parentCase = (ParentCaseTypeTb) list.get(position);
		// A zero count clears the text, so a recycled view does not keep the count of the row it
		// showed before.
		if (parentCase.specialNum != 0)
			holder.cb.setText(String.valueOf(parentCase.specialNum));
		else
			holder.cb.setText("");
		holder.ps.setText(parentCase.caseTypeName);
		return convertView;
	}
	
	public void serCheckBoxNum(int position,int num){
		((ParentCaseTypeTb)list.get(position)).specialNum = num;
		notifyDataSetChanged();
	}
	
	public class ViewHolder {
		CheckBox cb;
		TextView ps;
	}
}
