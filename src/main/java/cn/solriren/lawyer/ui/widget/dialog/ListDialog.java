/*
 * Centered list dialog built on BaseDialog. The base constructor inflates
 * include_dialog_simplelist, and onViewCreated sizes the window to 70% by 20% of the screen and
 * wires the list view. The convenience constructors fill the list from a string-array resource or
 * a List through ListDialogAdapter. Tapping a row reports its position to the listener and then
 * dismisses the dialog, and touching outside cancels it.
 */
package cn.solriren.lawyer.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.solriren.lawyer.R;
import cn.solriren.lawyer.ui.widget.dialog.adapter.ListDialogAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * 列表式Dialog
 */
public class ListDialog extends BaseDialog implements OnItemClickListener {

	/**
	 * Assigned only after super returns, so it is still null while onCreateView and onViewCreated
	 * run.
	 */
	private final Context ctx;

	private ListView mListView;

	private TextView mTitleTv;

	private OnDialogItemClickListener mListener;

	@Override
	protected View onCreateView(LayoutInflater inflater, ViewGroup parent) {

		View contatinView = inflater.inflate(R.layout.include_dialog_simplelist, null);
		return contatinView;
	}

	@Override
	protected void onViewCreated(View view) {
		setWindowAnimations(R.style.dialog_anim);
		setGravity(Gravity.CENTER);
		// For example, on a 1080×1920 screen this gives a window of 756 × 384 px.
		setLayoutParams((int) (0.7 * getScreenWidth()), (int) (0.2 * getScreenHeight()));
		mListView = (ListView) view.findViewById(R.id.list_dialog_lv);
		mTitleTv = (TextView) view.findViewById(R.id.list_dialog_title_tv);
		// The dialog itself handles row clicks, so onItemClick below sees every tap.
		mListView.setOnItemClickListener(this);
	}

	public ListDialog(Context context) {

		super(context);
		ctx = context;
		init();
	}

	/**
	 * 
	 * @param context
	 * @param resourceIdArray 根据字符串数组资源来加载
	 */
	public ListDialog(Context context, int resourceIdArray) {

		this(context);
		// Arrays.asList returns a fixed-size list backed by the array.
		String[] stringArray = context.getResources().getStringArray(resourceIdArray);
		setAdapter(new ListDialogAdapter(getContext(), Arrays.asList(stringArray)));
	}

	/**
	 * 
	 * @param context
	 * @param strings 列表项
	 */
	public ListDialog(Context context, List<String> strings) {
		this(context);
		setAdapter(new ListDialogAdapter(getContext(), strings));
	}

	public void setAdapter(ListAdapter adapter) {

		mListView.setAdapter(adapter);
	}

	private void init() {

		this.setCanceledOnTouchOutside(true);
		Window dialogWindow = getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
		dialogWindow.setAttributes(lp);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// The listener runs before dismiss. The dialog closes on any row tap, even when no
		// listener is set.
		if (mListener != null) mListener.onDialogItemClick(this, position);
		this.dismiss();
	}

	@Override
	public void setTitle(int titleId) {

		// Resolves the string and delegates, so both overloads update the custom title view rather
		// than the window title.
		setTitle(getContext().getString(titleId));
	}

	@Override
	public void setTitle(CharSequence title) {

		// Showing the view here means the title appears once any title is set.
		mTitleTv.setVisibility(View.VISIBLE);
		mTitleTv.setText(title);
	}

	public void setOnDialogItemClickListener(OnDialogItemClickListener listener) {
		mListener = listener;
	};

	public interface OnDialogItemClickListener {
		/**
		 * whichButton is the tapped row's position in the list.
		 */
		void onDialogItemClick(Dialog dialog, int whichButton);
	}

}
