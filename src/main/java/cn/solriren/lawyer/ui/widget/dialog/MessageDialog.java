/*
 * Two-action message dialog on BaseDialog. The view is inflated from dialog_message during the
 * base constructor. onViewCreated then looks up the title, content and two action text views and
 * routes both action clicks to onClick. The setters change these views' text directly, through
 * CharSequence or string-resource overloads. Clicks go to one listener, with index 0 for the first
 * action and 1 for the second.
 */
package cn.solriren.lawyer.ui.widget.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.solriren.lawyer.R;

/**
 * 消息 Dialog
 */
@SuppressLint("InflateParams")
public class MessageDialog extends BaseDialog implements android.view.View.OnClickListener {

	private OnMessageActionClickListener mOnMessageActionClickListener;

	private TextView mActionButton1,mActionButton2;

	private TextView mMessageTitle, mMessageContent;

	public MessageDialog(Context context) {

		super(context);
	}

	public MessageDialog(Context context, int theme) {

		super(context, theme);
	}

	@Override
	protected View onCreateView(LayoutInflater inflater, ViewGroup parent) {

		// BaseDialog passes a null parent, so inflate returns the layout's root view.
		return inflater.inflate(R.layout.dialog_message, parent);
	}

	@Override
	protected void onViewCreated(View view) {

		setWindowAnimations(R.style.dialog_anim);
		// Dialog.findViewById works here because the base constructor has already installed the
		// content view.
		mActionButton1 = (TextView) findViewById(R.id.dialog_message_button1);
		mActionButton2 = (TextView) findViewById(R.id.dialog_message_button2);
		mMessageTitle = (TextView) findViewById(R.id.dialog_message_title);
		mMessageContent = (TextView) findViewById(R.id.dialog_message_content);
		mActionButton1.setOnClickListener(this);
		mActionButton2.setOnClickListener(this);
	}

	public void setMessageTitle(CharSequence messageTitle) {

		mMessageTitle.setText(messageTitle);
	}

	public void setMessageTitle(int messageTitle) {

		mMessageTitle.setText(messageTitle);
	}

	public void setMessageContent(CharSequence messageContent) {

		mMessageContent.setText(messageContent);
	}

	public void setMessageContent(int messageContent) {

		mMessageContent.setText(messageContent);
	}

	public void setActionButton1(CharSequence button1) {

		mActionButton1.setText(button1);
	}
	
	public void setActionButton1(int button1) {

		mActionButton1.setText(button1);
	}
	
	public void setActionButton2(CharSequence button2) {

		mActionButton2.setText(button2);
	}
	
	public void setActionButton2(int button2) {

		mActionButton2.setText(button2);
	}

	public void setOnMessageActionClickListener(OnMessageActionClickListener listener) {

		mOnMessageActionClickListener = listener;
	}

	@Override
	public void onClick(View v) {

		// Views are matched by identity. The dialog is not dismissed here, so closing it is left
		// to the listener.
		if (mActionButton1 == v) {
			if (mOnMessageActionClickListener != null) {
				mOnMessageActionClickListener.onMessageActionClicked(this, mActionButton1, 0);
			}
		} else if(mActionButton2 == v) {
			if (mOnMessageActionClickListener != null) {
				mOnMessageActionClickListener.onMessageActionClicked(this, mActionButton2, 1);
			}
		}

	}

	public interface OnMessageActionClickListener {

		/**
		 * 
		 * @param messageDialog
		 * @param actionButton
		 * @param actionIndex 确定0 or 取消1
		 */
		void onMessageActionClicked(MessageDialog messageDialog, TextView actionButton, int actionIndex);
	}

}
