/*
 * Change-password screen: the confirm button triggers checkData, which validates the trimmed old,
 * new and repeated new passwords. updatePsw then sends the old and new password with the session
 * ID. On a response that isHttpSuccess accepts, the stored login status and session ID are
 * removed, the login screen opens and this one finishes. A null result shows a network toast.
 */
package cn.solriren.lawyer.ui.settings;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.android_mobile.core.net.IBasicAsyncTask;
import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.app.SharedPrefManager;
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.request.UpdatePswRequest;
import cn.solriren.lawyer.model.response.BaseResponse;
import cn.solriren.lawyer.model.service.UpdatePswService;
import cn.solriren.lawyer.ui.home.LoginActivity;
import cn.solriren.lawyer.utils.StringUtils;

public class UpdatePasswordActivity extends NActivity implements View.OnClickListener {

	@Bind(R.id.act_update_old_password)
	EditText actUpdateOldPassword;

	@Bind(R.id.act_update_new_password)
	EditText actUpdateNewPassword;

	@Bind(R.id.act_update_new_password_validate)
	EditText actUpdateNewPasswordValidate;

	@Bind(R.id.act_update_password_bt)
	Button actUpdatePasswordBt;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_update_password);
		setTitle("修改密码");
	}

	@Override
	protected void initComp() {
		ButterKnife.bind(this);
	}

	@Override
	protected void initListener() {
		actUpdatePasswordBt.setOnClickListener(this);
	}

	@Override
	protected void initData() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.act_update_password_bt: // 确认按钮
			checkData();
			break;
		}
	}

	/**
	 * 验证数据
	 */
	private void checkData() {
		// Trimming means leading and trailing spaces never reach the checks or the server, so '
		// abc123 ' is sent as 'abc123'.
		String oldPsw = actUpdateOldPassword.getText().toString().trim();
		String newPsw1 = actUpdateNewPassword.getText().toString().trim();
		String newPsw2 = actUpdateNewPasswordValidate.getText().toString()
				.trim();
		if (TextUtils.isEmpty(oldPsw)) {
			toast("请输入您的旧密码");
			return;
		}

		if (TextUtils.isEmpty(newPsw1)) {
			toast("请输入您的新密码");
			return;
		}

		// This gives the same message as the pattern check below. The pattern allows only 6 to 18
		// digits or ASCII letters, so 'abc12' fails here on length and 'abc 12' does not match the
		// pattern because of the inner space.
		if (newPsw1.length() < 6 || newPsw1.length() > 18) {
			toast("请设置6-18位，支持数字、字母组合");
			return;
		}

		if (!StringUtils.regularVerify(newPsw1, "^[\\da-zA-Z]{6,18}$")) {
			toast("请设置6-18位，支持数字、字母组合");
			return;
		}

		// The repeat is compared only after the new password passes, so a mismatch message never
		// hides a format error.
		if (!newPsw1.equals(newPsw2)) {
			toast("两次输入的新密码不匹配");
			return;
		}

		if (newPsw1.length() >= 6) { // 重新设置密码
			updatePsw(oldPsw, newPsw1);
		} else {
			toast("请输入6~18位的登录密码");
		}

	}

	/**
	 * 通知服务器更新密码
	 */
	private void updatePsw(String oldPsw, String newPsw) {
		displayProgressBar();
		UpdatePswRequest request = new UpdatePswRequest();
		request.sessionID = InformationModel.getInstance().getSessionID(
				getPackageName());
		request.oldPwd = oldPsw;
		request.newPwd = newPsw;
		async(new IBasicAsyncTask() {

			@Override
			public void callback(Object result) {
				hiddenProgressBar();
				if (result == null) {
					toast("请检查您的网络");
				} else {
					BaseResponse response = (BaseResponse) result;
					if (isHttpSuccess(response)) {
						toast("密码修改成功，请重新登录");
						// The keys are prefixed with the package name; removing both forces a
						// fresh login.
						SharedPrefManager.remove(getPackageName()
								+ ".loginStatus");
						SharedPrefManager.remove(getPackageName()
								+ ".sessionID");
						pushActivity(LoginActivity.class);
						finish();
					}
				}
			}
		}, request, new UpdatePswService());
	}

}
