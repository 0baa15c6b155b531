/*
 * Single-method callback interface whose create method receives a SwipeMenu instance.
 */
package cn.solriren.lawyer.ui.view.swipemenulistview;

public interface SwipeMenuCreator {
	public void create(SwipeMenu menu);
}
