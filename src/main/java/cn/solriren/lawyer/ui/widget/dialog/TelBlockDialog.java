/*
 * LawyerAppDialog with both action buttons set to GONE right after construction, leaving only
 * title and message; nothing here dismisses it.
 */
package cn.solriren.lawyer.ui.widget.dialog;

import android.content.Context;
import android.view.View;

import cn.solriren.lawyer.R;

/**
 * 来电提示对话框：只有标题与内容，没有按钮，由调用者关闭
 */
public class TelBlockDialog extends LawyerAppDialog {

    public TelBlockDialog(Context context) {
        super(context);
        findViewById(R.id.dialog_message_button1).setVisibility(View.GONE);
        findViewById(R.id.dialog_message_button2).setVisibility(View.GONE);
    }
}
