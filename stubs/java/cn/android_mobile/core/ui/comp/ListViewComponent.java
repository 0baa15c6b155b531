// Stand-in for the missing framework class cn.android_mobile.core.ui.comp.ListViewComponent (written from its callers).
package cn.android_mobile.core.ui.comp;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.android_mobile.core.BasicActivity;
import cn.android_mobile.core.base.BaseComponent;
import cn.android_mobile.core.ui.listener.AutoLoadListener;

/**
 * A pull-to-refresh list with a "loading more" footer, built in code into the container.
 * Pulling (or doRefersh) calls the listener's onRefresh; reaching the end calls nextPage.
 */
public class ListViewComponent extends BaseComponent {

    public interface IListViewComponent {
        void onRefresh();

        void nextPage();
    }

    public ListView listview;
    // No field initialisers: the base constructor runs initComp before they would apply.
    private SwipeRefreshLayout refreshLayout;
    private View footerView;
    private boolean hasFooterView;
    private IListViewComponent listener;

    public ListViewComponent(BasicActivity activity, int containerId) {
        super(activity, containerId);
    }

    public ListViewComponent(BasicActivity activity, View container) {
        super(activity, container);
    }

    @Override
    public int onCreate() {
        return 0;
    }

    @Override
    public void initComp() {
        int match = ViewGroup.LayoutParams.MATCH_PARENT;
        refreshLayout = new SwipeRefreshLayout(activity);
        listview = new ListView(activity);
        refreshLayout.addView(listview, new ViewGroup.LayoutParams(match, match));
        ((ViewGroup) view).addView(refreshLayout, new ViewGroup.LayoutParams(match, match));

        LinearLayout footer = new LinearLayout(activity);
        footer.setGravity(Gravity.CENTER);
        footer.setPadding(0, activity.dip2px(10), 0, activity.dip2px(10));
        footer.addView(new ProgressBar(activity), new LinearLayout.LayoutParams(activity.dip2px(24), activity.dip2px(24)));
        TextView text = new TextView(activity);
        text.setText("正在加载...");
        text.setPadding(activity.dip2px(8), 0, 0, 0);
        footer.addView(text);
        footerView = footer;
        listview.addFooterView(footerView);
        hasFooterView = true;
    }

    @Override
    public void initListener() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (listener != null) {
                    listener.onRefresh();
                }
            }
        });
        listview.setOnScrollListener(new AutoLoadListener(new AutoLoadListener.AutoLoadCallBack() {
            @Override
            public void nextPage() {
                if (listener != null) {
                    listener.nextPage();
                }
            }
        }, false));
    }

    @Override
    public void initData() {
    }

    public void setListener(IListViewComponent listener) {
        this.listener = listener;
    }

    public void setAdapter(BaseAdapter adapter) {
        listview.setAdapter(adapter);
    }

    /** Shows the refresh spinner and asks the listener to reload. */
    public void doRefersh() {
        refreshLayout.setRefreshing(true);
        if (listener != null) {
            listener.onRefresh();
        }
    }

    /** A load finished: stops the spinner and hides the footer. */
    public void onComplete() {
        refreshLayout.setRefreshing(false);
        removeFooterView();
    }

    public void addFooterView() {
        if (!hasFooterView) {
            listview.addFooterView(footerView);
        }
        hasFooterView = true;
    }

    public void removeFooterView() {
        if (hasFooterView) {
            listview.removeFooterView(footerView);
        }
        hasFooterView = false;
    }

    /** Divider of heightDp dp in the colour resource color. */
    public void setDevider(int heightDp, int color) {
        listview.setDivider(new ColorDrawable(activity.getResources().getColor(color)));
        listview.setDividerHeight(activity.dip2px(heightDp));
    }
}
