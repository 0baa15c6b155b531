/*
 * Lists CityTb rows in the order given and shows a letter header above the first row having each
 * initial across the whole list. Headers therefore group correctly only when the list is already
 * sorted by sort letters. Sections are the char codes of each row's first sort letter, and
 * getPositionForSection finds the first row with that code. The row whose code equals selectCityId
 * is drawn in the highlight color.
 */
package cn.solriren.lawyer.ui.view.sortListView;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import cn.solriren.lawyer.db.table.CityTb;

import java.util.ArrayList;
import java.util.List;

/**
 * 按首字母分组的城市列表：每组第一行显示字母标题，已选城市高亮
 */
public class SortAdapter extends BaseAdapter implements SectionIndexer {

    private Context context;
    private List<CityTb> list;
    private String selectCityId;

    public SortAdapter(Context context, List<CityTb> list) {
        this.context = context;
        // Copies the caller's list; clearData and add change only this copy.
        this.list = new ArrayList<>(list);
    }

    public void setSelectCityId(String cityId) {
        selectCityId = cityId;
        notifyDataSetChanged();
    }

    public void clearData() {
        list.clear();
        notifyDataSetChanged();
    }

    public void add(List<CityTb> cities) {
        list.addAll(cities);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Assumes any recycled view is a row built below, with the letter at child 0 and the name
        // at child 1.
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
            row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            TextView letter = new TextView(context);
            letter.setBackgroundColor(0xFFEEEEEE);
            letter.setTextColor(0xFF999999);
            letter.setPadding(pad, pad / 2, pad, pad / 2);
            row.addView(letter);
            TextView name = new TextView(context);
            name.setTextSize(16);
            name.setPadding(pad, pad, pad, pad);
            row.addView(name);
        }
        CityTb city = list.get(position);
        TextView letter = (TextView) row.getChildAt(0);
        TextView name = (TextView) row.getChildAt(1);
        letter.setText(city.getSortLetters());
        // The header shows only when this row is the first with its initial: for letters A, A, B,
        // rows 0 and 2 show headers and row 1 hides its header.
        letter.setVisibility(position == getPositionForSection(getSectionForPosition(position)) ? View.VISIBLE : View.GONE);
        name.setText(city.getName());
        // Matches on city code, not name; a null selectCityId highlights nothing.
        boolean selected = selectCityId != null && selectCityId.equals(city.getCode());
        name.setTextColor(selected ? 0xFF2D8CF0 : 0xFF333333);
        return row;
    }

    /**
     * 该行首字母的字符值
     */
    @Override
    public int getSectionForPosition(int position) {
        String letters = list.get(position).getSortLetters();
        // Sort letters starting with A give 65; null or empty letters give -1.
        return letters == null || letters.isEmpty() ? -1 : letters.charAt(0);
    }

    /**
     * 第一个以该字母开头的行，没有时返回-1
     */
    @Override
    public int getPositionForSection(int section) {
        for (int i = 0; i < list.size(); i++) {
            if (getSectionForPosition(i) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Object[] getSections() {
        return null;
    }
}
