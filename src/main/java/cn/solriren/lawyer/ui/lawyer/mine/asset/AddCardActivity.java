/*
 * Screen for adding a bank card. It collects the holder's name, ID number, chosen bank and card
 * number, checks them locally and sends them to the add-card service. initComp binds the views and
 * starts a base-data refresh into BaseDataDao. The bank picker reads its list through BaseDataDao
 * and stores the chosen index and code in fields that the submit handler checks. After a
 * successful submit the activity sets result 194 and closes, and CardsActivity reloads its list on
 * that result.
 */
package cn.solriren.lawyer.ui.lawyer.mine.asset;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.android_mobile.core.enums.ModalDirection;
import cn.android_mobile.core.net.IBasicAsyncTask;
import cn.android_mobile.core.net.http.Service;
import cn.android_mobile.core.net.http.ServiceRequest;
import cn.android_mobile.toolkit.CacheUtil;
import cn.android_mobile.toolkit.Lg;
import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.dao.BaseDataDao;
import cn.solriren.lawyer.helper.server.ServiceCallBack;
import cn.solriren.lawyer.helper.server.ServiceHelper;
import cn.solriren.lawyer.internal.FiltrateModel;
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.request.InitDataRequest;
import cn.solriren.lawyer.model.request.lawyer.LawyerAddBankCardRequest;
import cn.solriren.lawyer.model.response.BaseResponse;
import cn.solriren.lawyer.model.response.InitDataResponse;
import cn.solriren.lawyer.model.service.InitDataService;
import cn.solriren.lawyer.model.service.personal.AddCardService;
import cn.solriren.lawyer.ui.view.WheelView.WheelView;
import cn.solriren.lawyer.utils.IdcardValidator;
import cn.solriren.lawyer.utils.StringUtils;

import java.util.List;

/**
 * 添加银行卡
 */
public class AddCardActivity extends NActivity {
	@Bind(R.id.add_card_bank_layout)
	LinearLayout mAddSelectBankLayout;
	@Bind(R.id.add_card_username_et)
	EditText mUserNameEt;
	@Bind(R.id.add_user_identity_no_et)
	EditText mUserIdentityNoEt;
	@Bind(R.id.add_card_no_input_et)
	EditText mBankNoEt;
	@Bind(R.id.add_bank_type_tv)
	TextView mBankNameTv;
	@Bind(R.id.sure_btn)
	Button mSureBtn;

	/**
	 * 银行卡信息list
	 */
	private List<? extends FiltrateModel> list;
	/**
	 * Row of the last bank chosen in the wheel. It starts at 0 and preselects that row when the
	 * picker is reopened.
	 */
	private int mSelectBankCardIndex;
	/**
	 * Code of the chosen bank. It stays null until the picker's select button is pressed, and
	 * submit refuses to go on while it is empty.
	 */
	private String mSelectBankCardId;
	private BaseDataDao dao;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_card);
		setTitle(R.string.add_bank_cards);

	}

	@Override
	protected void initComp() {
		// Fills the @Bind fields that the listeners and the submit handler read.
		ButterKnife.bind(this);
		dao = new BaseDataDao(this);
		updateInitData();
	}

	@Override
	protected void initListener() {
		mSureBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				final String userName = mUserNameEt.getText().toString();
				final String userIdentityNo = mUserIdentityNoEt.getText()
						.toString();
				// Only the card number is trimmed and stripped of the spaces the text watcher
				// inserts, so "1234 5678" is checked and sent as "12345678". Name and ID number
				// are used exactly as typed.
				String bankCardNo = mBankNoEt.getText().toString().trim()
						.replaceAll(" ", "");
				// Checks run in a fixed order and stop at the first failure with a single toast:
				// name present, ID present, ID valid, bank chosen, card number present, card
				// number format.
				if (StringUtils.isEmpty(userName)) {
					toast("请输入持卡人姓名");
				} else if (StringUtils.isEmpty(userIdentityNo)) {
					toast("请输入持卡人身份证号码");
				} else {
					IdcardValidator idValidator = new IdcardValidator();
					if (!idValidator.isValidatedAllIdcard(userIdentityNo)) {
						toast("请填写正确的身份证号码");
					} else if (StringUtils.isEmpty(mSelectBankCardId)) {
						toast("请选择银行");
					} else if (StringUtils.isEmpty(bankCardNo)) {
						toast("请填写银行卡号");
					} else if (!StringUtils.isUnionPayCardNo(bankCardNo)) {
						toast("请填写正确的银行卡号");
					} else {
						final String caseCardNo = bankCardNo;
						new ServiceHelper(AddCardActivity.this,
								new ServiceCallBack() {

									@Override
									public Service getService() {
										return new AddCardService();
									}

									@Override
									public ServiceRequest getServiceRequest() {
										LawyerAddBankCardRequest req = new LawyerAddBankCardRequest();
										req.sessionID = InformationModel
												.getInstance().getSessionID(
														getPackageName());
										req.bankAccountName = userName;
										req.bankAccountIdNumber = userIdentityNo;
										// The bank sent is the text the picker last put in
										// mBankNameTv, not the code held in mSelectBankCardId.
										req.bankOwner = mBankNameTv.getText()
												.toString();
										req.lawyerBankCardNumber = caseCardNo;
										return req;
									}

									@Override
									public void translate2responseData(
											BaseResponse res) {
										// Only a successful response closes the screen. Result 194
										// is what CardsActivity, which opens this screen with
										// request 193, checks before refreshing.
										if (isHttpSuccess(res)) {
											setResult(194);
											popActivity();
										}
									}

									@Override
									public void startProgress() {
										AddCardActivity.this
												.displayProgressBar();
									}

									@Override
									public void endProgress() {
										AddCardActivity.this
												.hiddenProgressBar();
									}
								}).doReqService();
					}
				}
			}
		});
		mAddSelectBankLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				closeSoftInput();
				// Hides the keyboard, then slides the picker up from the bottom with a height of
				// 180 dp converted to pixels.
				pushModalView(choseInfo(), ModalDirection.BOTTOM, dip2px(180.0F));
			}
		});
		mBankNoEt.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				String changed = s.toString();
				
				Lg.print("---changed:" + changed);
				Lg.print("---count:" + count);
				Lg.print("---start:" + start);
				Lg.print("---before:" + before);

				// 每四位数字后插入空格
				if (count == 1) {
					// Runs only for single-character changes. Typing the fourth digit gives "1234"
					// (length 4), which becomes "1234 ". Later groups break at lengths 9, 14 and
					// 19, so "1234 5678" becomes "1234 5678 ". The setText call fires this method
					// again with count equal to the whole new length, so the count check keeps it
					// from appending twice.
					int len = changed.length();
					if (len > 0 && (len == 4 || len == 9 || len == 14 || len == 19)) {
						String newStr = s.toString() + " ";
						mBankNoEt.setText(newStr);
						// Moves the cursor past the added space, because setText otherwise resets
						// the cursor position.
						mBankNoEt.setSelection(mBankNoEt.getText().toString()
								.length());
					}
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}

	@Override
	protected void initData() {

	}

	/**
	 * 选择银行
	 */
	private View choseInfo() {
		View view = LayoutInflater.from(this).inflate(R.layout.wheel_view,
				null);
		final WheelView wv = (WheelView) view
				.findViewById(R.id.wheel_view_wv);
		Button selectBt = (Button) view
				.findViewById(R.id.wheel_view_select_bt);
		Button cancelBt = (Button) view
				.findViewById(R.id.wheel_view_select_left_bt);
		// Reloads the bank list from the DAO each time the picker opens. The select handler looks
		// up the bank's code in this same list by the wheel index.
		list = dao.queryBanksData();
		wv.setSeletion(mSelectBankCardIndex);
		wv.setItems(list);
		selectBt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				popModalView();
				mSelectBankCardIndex = wv.getSeletedIndex();
				mBankNameTv.setText(wv.getSeletedItem());
				FiltrateModel selectedModel = list.get(mSelectBankCardIndex);
				mSelectBankCardId = selectedModel.getCode();
			}
		});
		cancelBt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				popModalView();

			}
		});


		return view;
	}

	/**
	 * 联网更新基础数据
	 */
	protected void updateInitData() {
		final BaseDataDao baseDataDao = new BaseDataDao(this);
		InitDataRequest req = new InitDataRequest();
		req.platform = 1;
		int versionCode = CacheUtil
				.getInteger(getPackageName() + ".versionCode");
		// If the cached version code equals the installed one, the last stored update time is
		// sent. Otherwise the new version code is cached, and the update time is reset to a fixed
		// default that the request then carries.
		if (getPackageInfo().versionCode == versionCode) {
			// 如果版本相同，正常获取，否则设置时间为默认
			Object time = CacheUtil.getObject(getPackageName() + ".updateTime");
			req.time = String.valueOf(time);
		} else {
			CacheUtil.saveInteger(getPackageName() + ".versionCode",
					getPackageInfo().versionCode);
			CacheUtil.saveObject(getPackageName() + ".updateTime",
					"2012-09-06 13:52:42");
			req.time = "2012-09-06 13:52:42";
		}
		// The progress bar shown here is hidden in the callback's finally block, whether the
		// result is null, unsuccessful or throws.
		displayProgressBar();
		async(new IBasicAsyncTask() {

			@Override
			public void callback(Object result) {
				try {
					if (result != null) {
						InitDataResponse res = (InitDataResponse) result;

						if (isHttpSuccess(res)) {

							// 获取数据成功
							baseDataDao.updateData(res);
							// On success the DAO is rewritten first, then the version fields of
							// the shared InformationModel. Last, the server's time is cached for
							// the next request's req.time.
							InformationModel.getInstance().isForce = res.result.version.isForceUpdate;
							InformationModel.getInstance().downloadURL = res.result.version.downloadUrl;
							InformationModel.getInstance().version = res.result.version.appVersion;
							CacheUtil.saveObject(
									getPackageName() + ".updateTime",
									res.result.time);
							Lg.print("fwd", "更新数据成功!");
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					hiddenProgressBar();
				}
			}
		}, req, new InitDataService());
	}
}
