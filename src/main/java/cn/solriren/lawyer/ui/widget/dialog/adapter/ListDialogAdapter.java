/*
 * ArrayAdapter over the given strings using the platform simple_list_item_1 row, one TextView per
 * string.
 */
package cn.solriren.lawyer.ui.widget.dialog.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * 列表对话框的选项，每行一段文字
 */
public class ListDialogAdapter extends ArrayAdapter<String> {

    public ListDialogAdapter(Context context, List<String> list) {
        super(context, android.R.layout.simple_list_item_1, list);
    }
}
