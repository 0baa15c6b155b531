// Stand-in for the missing framework class cn.android_mobile.core.BasicAdapter (written from its callers).
package cn.android_mobile.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

/** List adapter over a list; subclasses write getView. */
public abstract class BasicAdapter extends BaseAdapter {

    protected Context cxt;
    protected List<?> list;
    protected LayoutInflater mInflater;
    /** Image options, set by adapters that load images. */
    protected DisplayImageOptions options;

    public BasicAdapter(Context context, List<?> list) {
        this.cxt = context;
        this.list = list;
        this.mInflater = LayoutInflater.from(context);
    }

    /** Replaces the list and refreshes the views. */
    public void setList(List<?> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    /** The item at position, or null when there is none. */
    @Override
    public Object getItem(int position) {
        return list == null || position < 0 || position >= list.size() ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
