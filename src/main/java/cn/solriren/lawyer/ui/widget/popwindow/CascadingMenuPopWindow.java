/*
 * Popup with one or two side-by-side lists of FiltrateModel rows read from BaseDataDao. The left
 * list holds provinces for POP_AREA and parent case types otherwise; clicking a left row loads its
 * children into the right list, except in SIMPLE_POP_CASE_TYPE, which has no right list and treats
 * the left click as the choice. A choice dismisses the popup, then passes the item and popType to
 * the listener.
 */
package cn.solriren.lawyer.ui.widget.popwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.solriren.lawyer.R;
import cn.solriren.lawyer.dao.BaseDataDao;
import cn.solriren.lawyer.internal.FiltrateModel;
import cn.solriren.lawyer.ui.widget.popwindow.interfaces.CascadingMenuViewOnSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 两级联动筛选弹窗：省份-城市，案件大类-案件小类；SIMPLE_POP_CASE_TYPE只有案件大类一级。
 * 选中末级条目后关闭弹窗并回调所选条目。
 */
public class CascadingMenuPopWindow extends PopupWindow {

    public enum PopType {
        POP_AREA, POP_CASE_TYPE, SIMPLE_POP_CASE_TYPE
    }

    private Activity activity;
    private PopType popType;
    private BaseDataDao dao;
    /** 地区是否只显示已开通的城市 */
    private boolean isRun = true;
    private ModelAdapter parentAdapter, childAdapter;
    private CascadingMenuViewOnSelectListener listener;

    public CascadingMenuPopWindow(Activity activity, PopType popType) {
        // Full screen width, height 60% of the display: a 1920 px tall screen gives 1152 px.
        super(new LinearLayout(activity), ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (activity.getResources().getDisplayMetrics().heightPixels * 0.6f));
        this.activity = activity;
        this.popType = popType;
        this.dao = new BaseDataDao(activity);
        // Focusable and outside-touchable with a background drawable set, so a touch outside the
        // popup dismisses it.
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());

        // The LinearLayout given to super is the content view; each list gets an equal share of
        // its width through weight 1.
        LinearLayout root = (LinearLayout) getContentView();
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setBackgroundColor(Color.WHITE);
        ListView parentLv = new ListView(activity);
        root.addView(parentLv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        parentAdapter = new ModelAdapter();
        parentLv.setAdapter(parentAdapter);
        parentLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                parentAdapter.setSelected(position);
                FiltrateModel item = parentAdapter.getItem(position);
                // childAdapter is only created for the two-level types, so the single-level type
                // must finish the choice here.
                if (CascadingMenuPopWindow.this.popType == PopType.SIMPLE_POP_CASE_TYPE) {
                    select(item);
                } else {
                    // Loading children clears the right list's highlight; nothing is reported
                    // until a right-hand row is picked.
                    childAdapter.setItems(loadChildren(item));
                }
            }
        });
        if (popType != PopType.SIMPLE_POP_CASE_TYPE) {
            ListView childLv = new ListView(activity);
            childLv.setBackgroundColor(0xFFF5F5F5);
            root.addView(childLv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            childAdapter = new ModelAdapter();
            childLv.setAdapter(childAdapter);
            childLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    childAdapter.setSelected(position);
                    select(childAdapter.getItem(position));
                }
            });
        }
        loadParents();
    }

    private void loadParents() {
        // Both case-type modes read parent case types, and isRun affects only the area queries.
        // The right list is emptied because no parent is selected after a reload.
        List<? extends FiltrateModel> parents = popType == PopType.POP_AREA
                ? dao.getProvince(isRun) : dao.queryParentCaseType();
        parentAdapter.setItems(parents);
        if (childAdapter != null) {
            childAdapter.setItems(null);
        }
    }

    private List<? extends FiltrateModel> loadChildren(FiltrateModel parent) {
        if (popType == PopType.POP_AREA) {
            return dao.getCityByProvinceId(parent.getCode(), isRun);
        }
        return dao.querySubCaseByParentId(parent.getCode());
    }

    private void select(FiltrateModel item) {
        // Dismisses before the callback, so the listener runs with the popup already closed.
        dismiss();
        if (listener != null) {
            listener.getFilterSelectValue(item, popType);
        }
    }

    public void setMenuViewOnSelectListener(CascadingMenuViewOnSelectListener listener) {
        this.listener = listener;
    }

    /**
     * @param isRun true 只显示已开通的省市，false 显示全部
     */
    public void setAreaStatus(boolean isRun) {
        this.isRun = isRun;
        // Reloads the left list at once and drops any selection; for case types the same rows are
        // simply read again.
        loadParents();
    }

    private class ModelAdapter extends BaseAdapter {
        private List<FiltrateModel> items = new ArrayList<>();
        private int selected = -1;

        void setItems(List<? extends FiltrateModel> list) {
            // Copies the rows so later changes to the caller's list don't reach the adapter; null
            // gives an empty list, and the old highlight is cleared.
            items = list == null ? new ArrayList<FiltrateModel>() : new ArrayList<FiltrateModel>(list);
            selected = -1;
            notifyDataSetChanged();
        }

        void setSelected(int position) {
            selected = position;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public FiltrateModel getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = activity.getLayoutInflater().inflate(R.layout.composite_sort_item_layout, parent, false);
            }
            TextView tv = (TextView) convertView.findViewById(R.id.com_sort_tv);
            tv.setText(items.get(position).getName());
            // Both text colour and logo visibility are set on every bind because a recycled
            // convertView may come from the highlighted row.
            boolean isSelected = position == selected;
            tv.setTextColor(activity.getResources().getColor(isSelected
                    ? R.color.menu_filter_text_select_color : R.color.menu_item_text_color));
            convertView.findViewById(R.id.com_sort_logo_iv).setVisibility(isSelected ? View.VISIBLE : View.GONE);
            return convertView;
        }
    }
}
