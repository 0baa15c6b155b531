/*
 * Presents sub case types as a list with check boxes. The chosen items are tracked in a parallel
 * list of booleans, one per item, which the constructor sets to false. setSelectList pre-checks
 * items whose caseTypeId matches an earlier selection, clickItem toggles one item under a limit of
 * two specialties, and getClickItem collects the checked items.
 */
package cn.solriren.lawyer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import cn.android_mobile.core.BasicAdapter;
import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.db.table.SubCaseTypeTb;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * @ClassName SpecialAdapter
 * @Description 律师专长适配器
 */
public class SpecialAdapter extends BasicAdapter {
	private ArrayList<Boolean> status;// 选中状态
	private ArrayList<SubCaseTypeTb> selectList;// 选中项
	private int selectSize = 0;//选中一级类型时，包含的所有的 二级类型个数

	public SpecialAdapter(Context context, List<SubCaseTypeTb> list) {
		super(context, list);
		status = new ArrayList<Boolean>();
		final int len = list.size();
		for (int i = 0; i < len; i++) {
			status.add(false);
		}
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder holder = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_special, null);

			holder = new ViewHolder();
			holder.cb = (CheckBox) convertView
					.findViewById(R.id.item_special_choose);
			holder.tv = (TextView) convertView
					.findViewById(R.id.item_special_title);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		SubCaseTypeTb subCase = (SubCaseTypeTb) list.get(position);
		// The listener is replaced before setChecked. On a recycled view, the call then updates
		// this row's position and not the position of the row the view showed before.
		holder.cb
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						status.set(position, isChecked);
					}
				});
		holder.cb.setChecked(status.get(position));
		holder.tv.setText(subCase.caseTypeName);
		return convertView;
	}
	
	public void clickItem(int position){
		// Unchecking is always allowed. Checking needs the checked count plus selectSize minus the
		// selectList size to be below 2. For example, 1 checked, selectSize 1 and selectList size
		// 1 gives 1 and passes, while 2 checked gives 2 and shows the toast. selectList must be
		// set first, and the context must be an NActivity.
		if (status.get(position) || 
				((getClickItem().size() + selectSize - selectList.size()) < 2)) {
			status.set(position, !status.get(position));
			notifyDataSetChanged();
		}else{
			((NActivity)cxt).toast("您最多只能选择两个专长");
		}
	}

	/**
	 * 返回选中项
	 * 
	 * @return
	 */
	public List<SubCaseTypeTb> getClickItem() {
		List<SubCaseTypeTb> tbs = new ArrayList<SubCaseTypeTb>();
		// Positions are walked in order, so the result keeps list order.
		final int len = status.size();
		for(int i=0;i<len;i++){
			if(status.get(i)){
				tbs.add((SubCaseTypeTb) getItem(i));
			}
		}
		return tbs;
	}
	
	
	public void setSelectList(ArrayList<SubCaseTypeTb> selectList){
		this.selectList = selectList;
		int size = list.size();
		if (selectList != null) {
			final int len = selectList.size();
			for(int i=0;i<size;i++){
				String id = ((SubCaseTypeTb) list.get(i)).caseTypeId;
				for(int j=0;j<len;j++){
					if (id.equals(selectList.get(j).caseTypeId)) {
						// Matches only ever set flags to true, so flags already set stay set, and
						// a null selectList changes no flag.
						status.set(i, true);
						break;
					}
				}
			}
		}
		notifyDataSetChanged();
	}
	
	public void setSelectSize(int selectSize){
		this.selectSize = selectSize;
	}

	class ViewHolder {
		CheckBox cb;
		TextView tv;
	}

}
