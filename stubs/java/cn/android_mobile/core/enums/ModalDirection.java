// Stand-in for the missing framework enum cn.android_mobile.core.enums.ModalDirection (written from its callers).
package cn.android_mobile.core.enums;

/** Edge of the window that a modal view is attached to (BasicActivity.pushModalView). */
public enum ModalDirection {
    TOP, BOTTOM
}
