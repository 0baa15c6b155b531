/*
 * Abstract BasicAdapter base that adds one per-position boolean hook for swipe.
 */
package cn.solriren.lawyer.ui.view.swipemenulistview;

import android.content.Context;

import cn.android_mobile.core.BasicAdapter;

import java.util.List;

public abstract class BaseSwipListAdapter extends BasicAdapter {

    public BaseSwipListAdapter(Context context, List<?> list) {
        super(context, list);
    }

    /**
     * Returns true for every position unless a subclass overrides it.
     */
    public boolean getSwipEnableByPosition(int position){
        return true;
    }
}
