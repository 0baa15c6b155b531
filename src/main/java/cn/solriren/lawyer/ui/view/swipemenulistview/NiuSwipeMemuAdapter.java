/*
 * Empty abstract class with no members for subclasses to inherit.
 */
package cn.solriren.lawyer.ui.view.swipemenulistview;

public abstract class NiuSwipeMemuAdapter {
}
