/*
 * Renders any list of FiltrateModel items as single-line text rows using the platform's
 * simple_list_item_1 layout, and serves as the base class for the case type adapters.
 */
package cn.solriren.lawyer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.android_mobile.core.BasicAdapter;
import cn.solriren.lawyer.internal.FiltrateModel;

import java.util.List;

/**
 * 名称列表，每行显示一项 FiltrateModel 的名称（企业类型、规模、服务期限，以及案件类型）
 */
public class CompanyTypeAdapter extends BasicAdapter {

    public CompanyTypeAdapter(Context context, List<? extends FiltrateModel> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is because every row has the same layout; only its text is
        // replaced below.
        if (convertView == null) {
            convertView = mInflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        // The cast holds because the constructor accepts only FiltrateModel lists.
        FiltrateModel item = (FiltrateModel) list.get(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(item.getName());
        return convertView;
    }
}
