package cn.solriren.lawyer.ui.view.swipRefresh;

import android.content.Context;
import android.support.annotation.IdRes;
import android.view.View;

import java.util.concurrent.ConcurrentHashMap;

public final class SwipeRefreshPresenter {
	/**
	 * A static map keyed by Context that keeps each layout until onDetache, so every onAttache
	 * needs a matching onDetache.
	 */
	private static ConcurrentHashMap<Object, SwipeRefreshLayout> mSwipeLayouts = new ConcurrentHashMap<Object, SwipeRefreshLayout>();

	private SwipeRefreshPresenter() {
	}

	/**
	 * Inject into the activity or fragment instance to refresh
	 *
	 * @param obj
	 * @param view
	 *            the SwipeRefreshLayout instance
	 */
	public static void onAttache(Context obj, SwipeRefreshLayout view) {
		// The first layout registered for a context wins. Later calls are ignored until onDetache.
		if (!mSwipeLayouts.containsKey(obj)) {
			// A null context or view throws, because ConcurrentHashMap rejects nulls.
			mSwipeLayouts.put(obj, view);
		}
	}

	/**
	 * Remove from the activity or fragment instance
	 *
	 * @param obj
	 */
	public static void onDetache(Context obj) {
		mSwipeLayouts.remove(obj);
	}

	/**
	 * View which should scroll upon encountering a vertical scroll gesture.
	 *
	 * @param obj
	 * @param view
	 */
	public static void addTargetView(Context obj, View view) {
		// Unregistered contexts are silently ignored here and in the other target methods.
		SwipeRefreshLayout swipeRefreshLayout = mSwipeLayouts.get(obj);
		if (swipeRefreshLayout != null) {
			swipeRefreshLayout.addTargetView(view);
		}
	}

	/**
	 * View which should scroll upon encountering a vertical scroll gesture.
	 *
	 * @param obj
	 * @param viewIds
	 */
	public static void addTargetView(Context obj, @IdRes int viewIds) {
		SwipeRefreshLayout swipeRefreshLayout = mSwipeLayouts.get(obj);
		if (swipeRefreshLayout != null) {
			swipeRefreshLayout.addTargetView(viewIds);
		}
	}

	/**
	 * remove from list
	 *
	 * @param obj
	 * @param viewIds
	 */
	public static void removeTargetView(Context obj, @IdRes int viewIds) {
		SwipeRefreshLayout swipeRefreshLayout = mSwipeLayouts.get(obj);
		if (swipeRefreshLayout != null) {
			swipeRefreshLayout.removeTargetView(viewIds);
		}
	}

	/**
	 * remove from list
	 *
	 * @param obj
	 * @param view
	 */
	public static void removeTargetView(Context obj, View view) {
		SwipeRefreshLayout swipeRefreshLayout = mSwipeLayouts.get(obj);
		if (swipeRefreshLayout != null) {
			swipeRefreshLayout.removeTargetView(view);
		}
	}
}
