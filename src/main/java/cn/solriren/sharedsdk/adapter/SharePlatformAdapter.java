/*
 * Lists share platforms, each item showing the platform's icon resource and name in an inflated
 * share-board item layout. Items are added through the ArrayAdapter methods.
 */
package cn.solriren.sharedsdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.solriren.sharedsdk.model.SharePlatform;
import cn.solriren.sharesdk.R;

/**
 * 分享平台格子：图标加名称
 */
public class SharePlatformAdapter extends ArrayAdapter<SharePlatform> {

    private final LayoutInflater mInflater;

    public SharePlatformAdapter(Context context) {
        // Resource id 0 is passed because getView inflates its own layout instead of the
        // ArrayAdapter default.
        super(context, 0);
        mInflater = LayoutInflater.from(context);
    }

    public void remove(int index) {
        // Looks up the item at index and removes it by equality, so the first equal entry is the
        // one removed.
        remove(getItem(index));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.umeng_socialize_shareboard_item, parent, false);
        }
        SharePlatform platform = getItem(position);
        ((ImageView) convertView.findViewById(R.id.umeng_socialize_shareboard_image)).setImageResource(platform.icon);
        ((TextView) convertView.findViewById(R.id.umeng_socialize_shareboard_pltform_name)).setText(platform.name);
        return convertView;
    }
}
