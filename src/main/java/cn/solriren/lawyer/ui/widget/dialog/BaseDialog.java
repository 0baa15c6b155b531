/*
 * Base for custom dialogs. The constructor inflates the subclass view through onCreateView and
 * sets it as the content. It then caches the window and the screen metrics, hides the soft
 * keyboard with resize adjustment, and finally calls onViewCreated. All of this runs inside the
 * superclass constructor, so subclass overrides run before the subclass's own field assignments
 * and constructor body. The window helpers below all act on the cached window.
 */
package cn.solriren.lawyer.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import cn.solriren.lawyer.R;

/**
 * 自定义对话框的基类
 */
public abstract class BaseDialog extends Dialog {

	/**
	 * Sentinel for setLayoutParams meaning the full screen size. WRAP_CONTENT is not checked there
	 * and is passed through to the window unchanged.
	 */
	public static final int MATCH_PARENT = -1;
	public static final int WRAP_CONTENT = -2;

	private LayoutInflater mLayoutInflater;
	private View mContentView;
	private Window mWindow;
	private DisplayMetrics mDisplayMetrics;

	public BaseDialog(Context context) {

		this(context, R.style.Theme_NoBorder_Dialog);
	}

	public BaseDialog(Context context, int theme) {
		super(context, theme);
		initialize();
	}

	private void initialize() {
		
		mLayoutInflater = LayoutInflater.from(getContext());
		// parent is null here, so subclasses inflate without a root.
		mContentView = onCreateView(mLayoutInflater, null);
		setContentView(mContentView);
		mWindow = getWindow();
		mDisplayMetrics = new DisplayMetrics();
		WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		windowManager.getDefaultDisplay().getMetrics(mDisplayMetrics);
		// Needs mWindow, which is assigned above, so this call must stay after getWindow.
		setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		onViewCreated(mContentView);
	}

	protected abstract View onCreateView(LayoutInflater inflater, ViewGroup parent);

	/**
	 * 初始化完毕后可以做一些自己的工作
	 * @param view 当前dialog的contentview
	 */
	protected void onViewCreated(View view) {};

	/**
	 * MATCH_PARENT is replaced by screen pixels, so on a 1080-wide screen a width of -1 becomes
	 * 1080. A value of 0 leaves the current window dimension untouched.
	 */
	public void setLayoutParams(int width, int height) {
		if (width == MATCH_PARENT) {
			//match parent
			width = getScreenWidth();
		}
		if (height == MATCH_PARENT) {
			height = getScreenHeight();
		}
		WindowManager.LayoutParams attr = mWindow.getAttributes();
		if (width != 0) {
			attr.width = width;
		}
		if (height != 0) {
			attr.height = height;
		}
		mWindow.setAttributes(attr);
	}

	public void setSoftInputMode(int mode) {
		mWindow.setSoftInputMode(mode);
	}

	public void setGravity(int gravity) {
		mWindow.setGravity(gravity);
	}

	public void setWindowAnimations(int resId) {
		mWindow.setWindowAnimations(resId);
	}

	protected int getScreenWidth() {
		return mDisplayMetrics.widthPixels;
	}

	protected int getScreenHeight() {
		return mDisplayMetrics.heightPixels;
	}
}
