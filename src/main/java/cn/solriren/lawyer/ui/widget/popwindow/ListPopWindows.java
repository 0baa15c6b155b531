/*
 * Popup list of sort labels. Each row shows one label, and the last picked row gets the highlight
 * colour and logo. Clicking a row records it as selected, redraws, dismisses the popup and reports
 * the row index to the listener.
 */
package cn.solriren.lawyer.ui.widget.popwindow;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.solriren.lawyer.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 排序筛选弹窗：点击某项后关闭，并回调该项的序号
 */
public class ListPopWindows extends PopupWindow {

    private Activity activity;
    private List<String> labels;
    /**
     * Index of the highlighted row, -1 before any click. setSortData does not reset it, so the
     * same index stays highlighted in a new list, and none is highlighted if the new list is
     * shorter.
     */
    private int selected = -1;
    private onSortClickListener listener;
    private BaseAdapter adapter;

    public ListPopWindows(Activity activity, List<String> sortLabels) {
        super(activity.getLayoutInflater().inflate(R.layout.composite_sort_pop_layout, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.activity = activity;
        // A copy, so later changes to the caller's list have no effect until setSortData is
        // called.
        this.labels = new ArrayList<>(sortLabels);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        ListView lv = (ListView) getContentView().findViewById(R.id.composite_sort_lv);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return labels.size();
            }

            @Override
            public Object getItem(int position) {
                return labels.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = ListPopWindows.this.activity.getLayoutInflater()
                            .inflate(R.layout.composite_sort_item_layout, parent, false);
                }
                TextView tv = (TextView) convertView.findViewById(R.id.com_sort_tv);
                tv.setText(labels.get(position));
                // Colour and logo are set on every bind because a recycled row may have been the
                // highlighted one.
                boolean isSelected = position == selected;
                tv.setTextColor(ListPopWindows.this.activity.getResources().getColor(isSelected
                        ? R.color.menu_filter_text_select_color : R.color.menu_item_text_color));
                convertView.findViewById(R.id.com_sort_logo_iv).setVisibility(isSelected ? View.VISIBLE : View.GONE);
                return convertView;
            }
        };
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selected = position;
                adapter.notifyDataSetChanged();
                // Dismisses before the callback, so the listener runs with the popup closed.
                dismiss();
                if (listener != null) {
                    listener.onSortItemClick(position);
                }
            }
        });
    }

    public void setSortData(List<String> sortLabels) {
        // Stores a copy of the new labels and redraws the list.
        labels = new ArrayList<>(sortLabels);
        adapter.notifyDataSetChanged();
    }

    public void setOnSortClickListener(onSortClickListener listener) {
        this.listener = listener;
    }

    public interface onSortClickListener {
        void onSortItemClick(int sortType);
    }
}
