/*
 * Dialog with a title, an editable text field and two buttons, built in onCreate from the
 * editable_dialog layout. Until onCreate runs the view fields are null, so the setters silently do
 * nothing when called earlier. The second button stores the trimmed input in its tag before
 * notifying the listener, so the listener reads the text with v.getTag(). In forced mode the first
 * button is hidden, and Back calls the hosting activity's exitAppWithToast instead of closing the
 * dialog.
 */
package cn.solriren.lawyer.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;

public class EditableDialog extends Dialog {

	private Button button1, button2;
	
	private EditText descri;
	
	private TextView title;
	
	private View dividerView;

	private Context ctx;

	private LawyerAppDialogButtonOnClickListener listener;
	
	private boolean isForced;
	

	public EditableDialog(Context context) {
		super(context);
		ctx = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init();
	}

	private void init() {
		// Must come before setContentView, because Android rejects window feature requests once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.editable_dialog);


		title = (TextView) findViewById(R.id.app_dialog_title);
		descri = (EditText) findViewById(R.id.app_dialog_content);
		button1 = (Button) findViewById(R.id.app_dialog_button1);
		button2 = (Button) findViewById(R.id.app_dialog_button2);
		dividerView = (View) findViewById(R.id.app_dialog_view);
		button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null)
					listener.onButton1Click(button1);
			}
		});
		//设置输入的输入
		button2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Trimmed, so input such as "  abc " is delivered as "abc".
				String content = descri.getText().toString().trim();
				// 把输入的内容保存到button2的tag中。
				button2.setTag(content);
				if (listener != null)
					listener.onButton2Click(button2);
			}
		});
		Window dialogWindow = getWindow();
		this.setCanceledOnTouchOutside(false);
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		
		dialogWindow.setGravity(Gravity.CENTER);
		// A fully transparent window background lets the layout's own background and shape show.
		dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
		dialogWindow.setWindowAnimations(R.style.dialog_anim);
		// Only the width is forced, to 70% of the screen, for example 0.7 × 1080 = 756 px. The
		// height keeps the window's existing value.
		lp.width = (int) (0.7 * ctx.getResources().getDisplayMetrics().widthPixels);
		dialogWindow.setAttributes(lp);
	}

	public void setDialogTitle(String text) {
		if (title != null)
			title.setText(text);
	}

	public void setDialogDescri(String text) {
		if (descri != null) {
			descri.setText(text);
			
		}
	}

	public void setButtonText(String text1, String text2) {
		if (button1 != null)
			button1.setText(text1);
		if (button2 != null)
			button2.setText(text2);
	}

	public void setButtonClickListener(LawyerAppDialogButtonOnClickListener clickListener) {
		this.listener = clickListener;
	}
	
	public void showTitleView(){
		if(title!=null){
			title.setVisibility(View.VISIBLE);
		}
	}
	
	public void hiddenTitilView(){
		if (title!=null) {
			title.setVisibility(View.GONE);
		}
	}

	/**
	 * Call this after the dialog is created. Before that, button1 is null and only the forced flag
	 * and the outside-touch setting take effect.
	 */
	public void setForceDialog() {
		if (button1 != null) {
			button1.setVisibility(View.GONE);
			dividerView.setVisibility(View.GONE);
		}
		isForced = true;
		this.setCanceledOnTouchOutside(false);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only Back in forced mode is intercepted. ctx must be an NActivity, otherwise the cast
		// throws ClassCastException.
		if (isForced && keyCode == KeyEvent.KEYCODE_BACK) {
			((NActivity)ctx).exitAppWithToast();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
	
	/**
	 * onButton1Click receives the first button. onButton2Click receives the second button, with
	 * the trimmed input stored in its tag.
	 */
	public interface LawyerAppDialogButtonOnClickListener {
		void onButton1Click(View v);

		void onButton2Click(View v);
	}

}
