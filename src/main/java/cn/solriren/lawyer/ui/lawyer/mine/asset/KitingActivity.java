/*
 * Shows the balance that can be withdrawn, lets the user pick a bank card, and sends a withdrawal
 * request for a whole amount after a confirm dialog. The balance comes from the launching intent.
 * The card comes back from CardsActivity through request code 193 and result code 194 and is kept
 * in mSelectBankData. A text watcher tidies the amount while it is typed, and kitingDeal checks it
 * on submit. An AtomicBoolean stops a second request from starting until endProgress runs. On
 * success the screen sets result 194 and closes.
 */
package cn.solriren.lawyer.ui.lawyer.mine.asset;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.android_mobile.core.net.http.Service;
import cn.android_mobile.core.net.http.ServiceRequest;
import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.db.table.MyBankCardTb;
import cn.solriren.lawyer.helper.server.ServiceCallBack;
import cn.solriren.lawyer.helper.server.ServiceHelper;
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.request.lawyer.LawyerWithDrawRequest;
import cn.solriren.lawyer.model.response.BaseResponse;
import cn.solriren.lawyer.model.service.personal.KitingService;
import cn.solriren.lawyer.ui.widget.dialog.LawyerAppDialog;
import cn.solriren.lawyer.utils.StringUtils;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 *
 * 提现界面
 */
public class KitingActivity extends NActivity {

    @Bind(R.id.kiting_money_num_tv)
    TextView mCanKitingMoneyTv;
    @Bind(R.id.kiting_money_input_et)
    EditText mInputMoneyEt;
    @Bind(R.id.label_logo_iv)
    ImageView mSelectLogoIv;
    @Bind(R.id.bank_card_name_tv)
    TextView mBankCardNameTv;
    @Bind(R.id.bank_card_end_num_tv)
    TextView mBankCardNumTv;
    @Bind(R.id.bank_card_layout)
    LinearLayout mBankCardLayout;
    @Bind(R.id.bank_formation_layout)
    LinearLayout mBankFormationLayout;
    @Bind(R.id.release_order_bt)
    Button mSubmitBtn;
    @Bind(R.id.kiting_card_select_tv)
    TextView mSelectBankLabelTv;
    /**
     * Stays null until CardsActivity returns a card. kitingDeal will not go on while it is null,
     * and it is passed back to CardsActivity as the current choice.
     */
    private MyBankCardTb mSelectBankData;

    /**
     * The most that may be withdrawn. It is parsed once in initData and is not refreshed while
     * this screen stays open.
     */
    private double mBlanceNum;
    /**
     * Set by the confirm button and cleared in endProgress, so repeated confirms during a request
     * start only one request.
     */
    private AtomicBoolean mKitingFlag = new AtomicBoolean(false);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kiting);
        setTitle(R.string.apply_for_withdraw);
        // The right button of the navigation bar opens the withdrawal log list, wired in
        // initListener.
        navigationBar.displayRightButton();
        navigationBar.setTextRightButton(getString(R.string.withdraw_logs));
    }


    @Override
    protected void initComp() {
        ButterKnife.bind(this);

        // The bound fields are used by initListener and initData, so binding must have taken place
        // before they run.
        mSubmitBtn.setText(R.string.withdraw_submit_request);

    }

    @Override
    protected void initListener() {

        navigationBar.rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KitingActivity.this.pushActivity(KitingLogsActivity.class);

            }
        });
        mSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kitingDeal();
            }
        });

        mBankCardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The current card is sent along so CardsActivity can show it. Request code 193 is
                // the one that onActivityResult checks, together with result code 194.
                Intent it =  new Intent();
                it.setClass(KitingActivity.this, CardsActivity.class);
                it.putExtra("extra.param.obj.key", mSelectBankData);
                it.putExtra("extra.param.type.key", CardsActivity.SELECT_CARD_TYPE);
                pushActivityForResult(it, 193);
            }
        });

        mInputMoneyEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Keeps at most two decimal places. For "12.345" the dot is at index 2, and 6
                    // - 1 - 2 = 3 > 2, so the text becomes "12.34" with the cursor at the end. The
                    // setText call fires this watcher again, but the trimmed text no longer meets
                    // the condition.
                    if(s.toString().contains(".")) {
                        if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                            s = s.toString()
                                    .subSequence(0,s.toString().indexOf(".") + 3);
                            mInputMoneyEt.setText(s);
                            mInputMoneyEt.setSelection(s.length());
                        }
                    }

                // A lone "." is turned into "0.", and the cursor is placed after the dot.
                if(s.toString().trim().substring(0).equals(".")){
                    s= "0" +s;
                    mInputMoneyEt.setText(s);
                    mInputMoneyEt.setSelection(2);
                }

                // A leading zero may only be followed by a dot, so "05" is cut back to "0".
                // kitingDeal still refuses any text that starts with "0", so amounts such as "0.5"
                // are rejected on submit.
                if(s.toString().startsWith("0")
                        && s.toString().trim().length()>1){
                    if(!s.toString().substring(1,2).equals(".")){
                        mInputMoneyEt.setText(s.subSequence(0,1));
                        mInputMoneyEt.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initData() {

        // The balance arrives as a string under the key "extra.param.type.key". That is the same
        // key this screen uses to pass the selection mode to CardsActivity.
        mBlanceNum = StringUtils.parse2double(getIntent().getStringExtra("extra.param.type.key"));

        // 更新可提现金额
        updateCardFormation();
    }

    /**
     * Puts the card area into its unselected state: the prompt text is shown and the card details
     * are hidden. It also writes the balance line, formatted with defaultFormatDecimal.
     */
    private void updateCardFormation() {

        mSelectBankLabelTv.setText(getText(R.string.bank_card_select));
        StringBuffer sb = new StringBuffer();
        sb.append("可提现金额:");
        sb.append(StringUtils.defaultFormatDecimal(mBlanceNum));
        mCanKitingMoneyTv.setText(sb.toString());

        mBankFormationLayout.setVisibility(View.GONE);
    }


    /**
     * Shows the chosen card's owner and its number as processed by encryptBankCardNo, and blanks
     * the prompt. It does nothing while no card is chosen.
     */
    private void setSelectCardFormation() {
        if (mSelectBankData != null) {
            mSelectLogoIv.setVisibility(View.VISIBLE);
            mBankFormationLayout.setVisibility(View.VISIBLE);
            mSelectBankLabelTv.setText("");
            mBankCardNameTv.setText(mSelectBankData.bankOwner);
            mBankCardNumTv.setText(StringUtils.encryptBankCardNo(mSelectBankData.lawyerBankCardNumber));
        }
    }






    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 194 for request 193 carries a card. Any other result, such as backing out,
        // leaves the current choice as it was.
        if(requestCode ==193 && resultCode==194) {
            MyBankCardTb item = (MyBankCardTb) data.getExtras().getSerializable("extra.param.obj.key");
            if(item != null) {
                mSelectBankData = item;
                setSelectCardFormation();
            }
        }
    }

    /**
     * Checks run in order: empty text, a leading "0" or "." (so "0.5" is rejected), zero or a
     * fraction, more than the balance, and no card. Only then is the confirm dialog shown.
     */
    private void kitingDeal() {

        final String money = mInputMoneyEt.getText().toString();
        if(StringUtils.isEmpty(money))
            toast("请输入金额!");
        else if(money.startsWith("0") || money.startsWith("."))
            toast("请正确填写金额!");
        else {
          final  double moneyNum = Double.valueOf(money);

            // The request takes whole yuan, so an amount with a fraction is refused as well.
            if (moneyNum==0 || moneyNum != (long) moneyNum)
                toast("请正确填写金额!");
            else if(moneyNum > mBlanceNum)
                toast("提现金额不能大于可提现金额!");
            else if(mSelectBankData == null)
                toast("请选择银行卡!");
            else {


                // Button 1 cancels and button 2 confirms. The amount shown in the dialog is the
                // same moneyNum that is sent.
                final LawyerAppDialog mDialog = new LawyerAppDialog(getActivity());
                mDialog.setButtonClickListener(new LawyerAppDialog.LawyerAppDialogButtonOnClickListener() {
                    @Override
                    public void onButton1Click(View v) {
                        mDialog.dismiss();
                    }

                    @Override
                    public void onButton2Click(View v) {
                        mDialog.dismiss();

                        // getAndSet checks the flag and claims it in one step, so a confirm
                        // arriving while a request is in flight is ignored.
                        if (!mKitingFlag.getAndSet(true)) {
                            // The cast loses nothing because amounts with a fraction were already
                            // refused: 200.0 becomes 200.
                            kitingRequest((int) moneyNum);
                        }
                    }
                });
                mDialog.show();
                mDialog.setDialogTitle("提示");
                mDialog.setDialogDescri("提现金额 ¥" + StringUtils.defaultFormatDecimal(moneyNum) + ",确认提现?");
                mDialog.setButtonText("取消", "确定");

            }
        }
    }



    /**
     * Builds a ServiceCallBack that supplies the service, the request, and the progress and
     * success handling, then starts the call through ServiceHelper.doReqService.
     */
    private void kitingRequest(final int moneyNum) {

        ServiceHelper serviceHelper = new ServiceHelper(this, new ServiceCallBack() {
            @Override
            public void translate2responseData(BaseResponse baseResponse) {
                toast(R.string.oparator_success);
                // Sets result code 194 for the screen that launched this one, then closes.
                setResult(194);
                popActivity();
            }

            @Override
            public Service getService() {
                return new KitingService();
            }

            @Override
            public ServiceRequest getServiceRequest() {

                LawyerWithDrawRequest request = new LawyerWithDrawRequest();
                // mSelectBankData cannot be null here, because kitingDeal only opens the dialog
                // once a card has been chosen.
                request.bankId = mSelectBankData.bankId;
                request.withdrawAmt = moneyNum;
                request.sessionID = InformationModel.getInstance().getSessionID(KitingActivity.this.getPackageName());
                return request;
            }

            @Override
            public void startProgress() {
                displayProgressBar();
            }

            @Override
            public void endProgress() {
                // Releases the guard claimed in the confirm handler, so a new withdrawal can be
                // started.
                mKitingFlag.set(false);
                hiddenProgressBar();
            }
        });

        serviceHelper.doReqService();
    }

}
