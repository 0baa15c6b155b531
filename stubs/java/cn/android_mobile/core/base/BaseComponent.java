// Stand-in for the missing framework class cn.android_mobile.core.base.BaseComponent (written from its callers).
package cn.android_mobile.core.base;

import android.view.View;
import android.view.ViewGroup;

import cn.android_mobile.core.BasicActivity;

/**
 * A reusable part of a screen. The constructor inflates onCreate() into the container and runs
 * initComp, initListener and initData in that order; view is the container.
 */
public abstract class BaseComponent {

    protected BasicActivity activity;
    protected View view;

    /** containerId: the id of the container view in the activity's layout. */
    public BaseComponent(BasicActivity activity, int containerId) {
        this(activity, activity.findViewById(containerId));
    }

    public BaseComponent(BasicActivity activity, View container) {
        this.activity = activity;
        int layout = onCreate();
        view = layout == 0 ? container : activity.inflater.inflate(layout, (ViewGroup) container, true);
        initComp();
        initListener();
        initData();
    }

    /** The component's layout (0: the component builds its views itself in initComp). */
    public abstract int onCreate();

    public abstract void initComp();

    public abstract void initListener();

    public abstract void initData();

    public View findViewById(int id) {
        return view.findViewById(id);
    }

    public View getRoot() {
        return view;
    }
}
