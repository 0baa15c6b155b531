/*
 * Two-button dialog built on MessageDialog that adds named setters for title, description and
 * button texts, and maps the action callback onto button1 and button2 clicks. The constructor that
 * takes a hint also puts an EditText under the message; when it exists, the right-button callback
 * receives that EditText instead of the button, so the caller can read what was typed.
 */
package cn.solriren.lawyer.ui.widget.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.solriren.lawyer.R;

/**
 * 应用通用的双按钮对话框（左：button1，右：button2）。
 * 带输入提示构造时在内容下方显示输入框，点击右按钮时回调的View即为该输入框。
 */
public class LawyerAppDialog extends MessageDialog {

    private EditText inputEt;

    public LawyerAppDialog(Context context) {
        super(context);
    }

    public LawyerAppDialog(Context context, String inputHint) {
        super(context);
        inputEt = new EditText(context);
        inputEt.setHint(inputHint);
        // 内容文字与输入框放在一个竖直容器里，容器替换原内容的位置
        View content = findViewById(R.id.dialog_message_content);
        ViewGroup parent = (ViewGroup) content.getParent();
        int index = parent.indexOfChild(content);
        ViewGroup.LayoutParams lp = content.getLayoutParams();
        parent.removeView(content);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setId(content.getId());
        box.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        box.addView(inputEt, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        parent.addView(box, index, lp);
    }

    public void setButtonClickListener(final LawyerAppDialogButtonOnClickListener listener) {
        setOnMessageActionClickListener(new OnMessageActionClickListener() {
            @Override
            public void onMessageActionClicked(MessageDialog messageDialog, TextView actionButton, int actionIndex) {
                if (listener == null) {
                    return;
                }
                // Index 0 is button1 and every other index counts as button2; with a null listener
                // clicks do nothing here.
                if (actionIndex == 0) {
                    listener.onButton1Click(actionButton);
                } else {
                    listener.onButton2Click(inputEt != null ? inputEt : actionButton);
                }
            }
        });
    }

    public void setDialogTitle(String title) {
        setMessageTitle(title);
    }

    public void setDialogTitle(int title) {
        setMessageTitle(title);
    }

    public void setDialogDescri(String descri) {
        setMessageContent(descri);
    }

    public void setDialogDescri(int descri) {
        setMessageContent(descri);
    }

    public void setButtonText(String left, String right) {
        setActionButton1(left);
        setActionButton2(right);
    }

    public void setButtonText(int left, int right) {
        setActionButton1(left);
        setActionButton2(right);
    }

    /**
     * 强制对话框：返回键与点击外部都不能关闭
     */
    public void setForceDialog() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void hideLeftButton() {
        // GONE, so the hidden button also gives up its space.
        findViewById(R.id.dialog_message_button1).setVisibility(View.GONE);
    }

    public interface LawyerAppDialogButtonOnClickListener {
        void onButton1Click(View v);

        void onButton2Click(View v);
    }
}
