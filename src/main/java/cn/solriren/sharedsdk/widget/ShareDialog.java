/*
 * Shows a bottom-anchored, full-width dialog with a grid of share targets and reports a tapped
 * target to a listener. Construction builds the layout, window and grid, then seeds the adapter
 * with six default platforms. The add, remove and read methods all pass straight to the same
 * adapter that backs the grid. A tap looks up the item by grid position and forwards it to the
 * listener, if one is set.
 */
package cn.solriren.sharedsdk.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;

import cn.solriren.sharedsdk.adapter.SharePlatformAdapter;
import cn.solriren.sharedsdk.model.SharePlatform;
import cn.solriren.sharesdk.R;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.Collection;

public class ShareDialog extends Dialog implements AdapterView.OnItemClickListener {
	/**
	 * Applied once in initialize; setNumColumns can change it later.
	 */
	static final int DEFAULT_NUM_COLUMNS = 4;

	private GridView mSharePlatforms;
	private OnSharePlatformListener mOnSharePlatformListener;
	private SharePlatformAdapter mSharePlatformAdapter;

	/**
	 * Fired from onItemClick with the dialog itself, the tapped item, that item's shareMedia field
	 * and its grid position.
	 */
	public interface OnSharePlatformListener {
		public void onShare(ShareDialog dialog, SharePlatform sharePlatform, SHARE_MEDIA shareMedia, int i);
	}

	public ShareDialog(Context context) {
		this(context, R.style.Theme_NoBorder_Dialog);
	}

	public ShareDialog(Context context, int theme) {
		super(context, theme);
		initialize();
	}

	private void initialize() {
		setContentView(R.layout.umeng_share_dialog);
		final Window window = getWindow();
		// Keeps the soft keyboard hidden when the dialog opens, and lets the window resize if the
		// keyboard appears.
		window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(R.style.umeng_socialize_dialog_animations);

		// Copies the current attributes, sets the width to the display width and writes them back
		// so the bottom-anchored window spans edge to edge.
		WindowManager.LayoutParams params = window.getAttributes();
		params.width = getScreenWidth();
		window.setAttributes(params);

		mSharePlatforms = (GridView) findViewById(R.id.umeng_share_grid);
		mSharePlatforms.setNumColumns(DEFAULT_NUM_COLUMNS);
		mSharePlatformAdapter = new SharePlatformAdapter(getContext());
		mSharePlatforms.setAdapter(mSharePlatformAdapter);
		mSharePlatforms.setOnItemClickListener(this);
		setCanceledOnTouchOutside(true);

		// Runs last because it needs the adapter created above; called earlier, addAll would hit a
		// null field.
		addSharePlatform();
	}

	private int getScreenWidth() {
		final WindowManager manager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		// Uses the default display's width in pixels through the older Display.getWidth call.
		return manager.getDefaultDisplay().getWidth();
	}

	private void addSharePlatform() {
		ArrayList<SharePlatform> sharePlarforms = new ArrayList<SharePlatform>();
		sharePlarforms.add(new SharePlatform(R.drawable.umeng_socialize_wechat, getString(R.string.umeng_socialize_text_weixin_key), SHARE_MEDIA.WEIXIN));
		sharePlarforms.add(new SharePlatform(R.drawable.umeng_socialize_wxcircle, getString(R.string.umeng_socialize_text_weixin_circle_key), SHARE_MEDIA.WEIXIN_CIRCLE));
		sharePlarforms.add(new SharePlatform(R.drawable.umeng_socialize_qzone_on, getString(R.string.umeng_socialize_text_qq_zone_key), SHARE_MEDIA.QZONE));
		sharePlarforms.add(new SharePlatform(R.drawable.umeng_socialize_qq_on, getString(R.string.umeng_socialize_text_qq_key), SHARE_MEDIA.QQ));
		sharePlarforms.add(new SharePlatform(R.drawable.umeng_socialize_sina_on, getString(R.string.umeng_socialize_text_sina_key), SHARE_MEDIA.SINA));
		sharePlarforms.add(new SharePlatform(R.drawable.umeng_socialize_tx_on, getString(R.string.umeng_socialize_text_tencent_key), SHARE_MEDIA.TENCENT));
		// The six defaults go into the adapter in the order listed above.
		mSharePlatformAdapter.addAll(sharePlarforms);
	}

	private String getString(int string) {
		return getContext().getString(string);
	}

	public void add(SharePlatform sharePlatform) {
		mSharePlatformAdapter.add(sharePlatform);
	}

	public void addAll(Collection<? extends SharePlatform> collection) {
		mSharePlatformAdapter.addAll(collection);
	}

	public void remove(SharePlatform object) {
		mSharePlatformAdapter.remove(object);
	}

	public void remove(int index) {
		mSharePlatformAdapter.remove(index);
	}

	/**
	 * Delegates to the adapter, so the count reflects the same list the grid displays.
	 */
	public int size() {
		return mSharePlatformAdapter.getCount();
	}

	public SharePlatform get(int index) {
		return mSharePlatformAdapter.getItem(index);
	}

	public void setOnSharePlatformListener(OnSharePlatformListener l) {
		this.mOnSharePlatformListener = l;
	}

	public void setNumColumns(int column) {
		mSharePlatforms.setNumColumns(column);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position comes from the grid, which this adapter backs, so it indexes the same list
		// as get(index).
		SharePlatform sharePlatform = mSharePlatformAdapter.getItem(position);
		// With no listener a tap does nothing, and this method never dismisses the dialog; closing
		// it is left to the listener.
		if (mOnSharePlatformListener != null) {
			mOnSharePlatformListener.onShare(this, sharePlatform, sharePlatform.shareMedia, position);
		}
	}
}
