/*
 * Shows and submits a lawyer's real-name authentication form: a name, a practice start date, and
 * three images (ID front, ID back, certificate) held by UploadImageComp. The intent extras
 * audit_status and status choose the mode. 103 shows an existing application and fetches its
 * details from the server, while 104 and 105 make the name and date editable, and 104 can prefill
 * them from a passed GetValidateResult. Submitting checks the name and date and calls
 * uploadImageComp.zipImage, whose success listener hands the uploaded URLs to validateName.
 * validateName posts the request and, on success, updates the cached lawyer info and closes with
 * RESULT_OK.
 */
package cn.solriren.lawyer.ui.lawyer.authentication;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.android_mobile.core.enums.ModalDirection;
import cn.android_mobile.core.net.IBasicAsyncTask;
import cn.android_mobile.core.ui.listener.IMediaImageListener;
import cn.android_mobile.core.ui.listener.IMediaPicturesListener;
import cn.android_mobile.toolkit.CacheUtil;
import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.request.personalcenter.GetValidateRequest;
import cn.solriren.lawyer.model.request.personalcenter.LawyerNameValidateRequest;
import cn.solriren.lawyer.model.response.personalcenter.GetValidateResp;
import cn.solriren.lawyer.model.response.personalcenter.LawyerNameValidateResp;
import cn.solriren.lawyer.model.result.LawyerInformationResult;
import cn.solriren.lawyer.model.result.personal.GetValidateResult;
import cn.solriren.lawyer.model.service.personalcenter.GetValidateService;
import cn.solriren.lawyer.model.service.personalcenter.LawyerNameValidateService;
import cn.solriren.lawyer.ui.customer.mine.UpdateInformationActivity;
import cn.solriren.lawyer.utils.StringUtils;

import java.util.Calendar;

/**
 * @ClassName : LawyerAuthenActivity
 * @Description : 执业律师认证，申请认证表单
 */
public class LawyerAuthenActivity extends NActivity implements View.OnClickListener
        , IMediaPicturesListener, IMediaImageListener {

    /**
     * 跳转至实名认证页面的来源
     */
    /**
     * 律师账户登录
     */
    public static final int TAG_LAWYER = 101;

    /**
     * 新用户注册
     */
    public static final int TAG_REGIST = 102;
    /**
     * These views are assigned by ButterKnife.bind in initComp through the ViewBinder, so they
     * must stay package-visible and non-private.
     */
    @Bind(R.id.act_lawyer_authen_to_practice)
    Button validatePracticeLawyerBt;//添加执业信息按钮

    @Bind(R.id.act_lawyer_authen_submit)
    Button submit;//提交实名信息按钮

    @Bind(R.id.act_lawyer_authen_image)
    ImageView statusIv;//认证状态图片

    @Bind(R.id.act_lawyer_authen_descri)
    TextView descri;//认证文字描述，如未认证，已认证，未通过等等

    @Bind(R.id.act_lawyer_authen_descri2)
    TextView descri2;//认证状态下的文字描述

    @Bind(R.id.act_lawyer_authen_name)
    TextView lawyerNameEt;//姓名

    @Bind(R.id.act_lawyer_authen_start_time)
    TextView lawyerTimeEt;//执业起始时间

    @Bind(R.id.act_lawyer_authen_name_layout)
    RelativeLayout nameLayout;

    @Bind(R.id.act_lawyer_authen_time_layout)
    RelativeLayout timeLayout;

    @Bind(R.id.act_lawyer_authen_button_layout)
    LinearLayout buttonLayout;

    //认证模块组件,可直接读取图片路径
    private UploadImageComp uploadImageComp;
    /**
     * Records which image slot the picture dialog was opened for. pushPictureComp sets it, and the
     * media callbacks read it when a picked path returns. It is saved and restored across
     * recreation so the picture still lands in the right slot.
     */
    private int viewID;

    //审核状态,如果是103,说明可以查看审核状态,也可以进行重新认证
    //如果是104或105,说明只可以进行认证申请
    private int auditStatus;
    /**
     * These values travel in the audit_status extra. AUDIT_SUBMIT also serves as request code 104,
     * which onActivityResult handles as the practice screen's return.
     */
    public static final int AUDIT_SUCCESS = 103;
    public static final int AUDIT_SUBMIT = 104;
    public static final int AUDIT_APPLY = 105;

    //律师认证状态0：认证中；1：已认证；2：认证未通过；3：未认证
    private int
            status;

    /**
     * Filled from the validate_result extra in mode 104 or by getValidateDetail in mode 103. It is
     * passed on as prefill when re-authentication opens a new form.
     */
    private GetValidateResult validateResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lawyer_authen);
        // validate_flag defaults to 102 (TAG_REGIST), so an intent without it counts as the
        // registration flow. That flow shows a "跳过" right button and hides the back button;
        // initListener makes the skip button close the screen.
        if (getIntent().getIntExtra("validate_flag", 102) == 102) {
            navigationBar.setTextRightButton("跳过");
            navigationBar.hiddenLeftButton();
        }
        // Restores the name, date, image paths and viewID written by onSaveInstanceState. The keys
        // must match those used there.
        if (savedInstanceState != null) {
            viewID = savedInstanceState.getInt("viewID");
            uploadImageComp.setPicBack(savedInstanceState.getString("pic_back"));
            uploadImageComp.setPicFront(savedInstanceState.getString("pic_front"));
            uploadImageComp.setPicCertificate(savedInstanceState.getString("pic_cert"));
            lawyerNameEt.setText(savedInstanceState.getString("name"));
            lawyerTimeEt.setText(savedInstanceState.getString("time"));
        }
        // RESULT_OK is set up front, so leaving through the skip button also reports OK to the
        // caller.
        setResult(RESULT_OK);
    }

    @Override
    protected void initComp() {
        ButterKnife.bind(this);
        // The component is given the upload layout container and keeps the three image paths that
        // are later saved, restored and uploaded.
        uploadImageComp = new UploadImageComp(this, findViewById(R.id.act_lawyer_validate_upload_layout));
    }

    @Override
    protected void initListener() {
        // The skip listener is attached only under the same flag check that made the button
        // visible in onCreate.
        if (getIntent().getIntExtra("validate_flag", 102) == 102) {
            navigationBar.rightBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popActivity();
                }
            });
        }
        validatePracticeLawyerBt.setOnClickListener(this);
        submit.setOnClickListener(this);
        nameLayout.setOnClickListener(this);
        timeLayout.setOnClickListener(this);
        // Both media callbacks send a picked path to uploadImageComp.showImage for the slot stored
        // in viewID.
        setMediaImageListener(this);
        setMediaPictureListener(this);
        // This listener is the second half of submission. onClick calls zipImage, and only when
        // this callback fires with the three URLs is validateName sent.
        uploadImageComp.setListener(new UploadImageComp.UploadImageSuccessListener() {
            @Override
            public void uploadSuccess(String uploadFrontUrl, String uploadBackUrl, String uploadCertUrl) {
                validateName(uploadFrontUrl, uploadBackUrl, uploadCertUrl);
            }
        });
    }

    @Override
    protected void initData() {
        setTitle("请完成实名认证");
        // A missing extra defaults to 104, the editable form, and a missing status defaults to 3
        // (未认证).
        auditStatus = getIntent().getIntExtra("audit_status", 104);
        if (auditStatus == 103) {
            setTitle("实名认证");
        }
        status = getIntent().getIntExtra("status", 3);
        // Every status except 1 shows the failed icon, including 0 (认证中).
        if (status != 1) {
            statusIv.setImageResource(R.mipmap.ic_validate_failed);
        }
        // In mode 103 the image component is switched with setModelLook. Status 0 or 1 hides the
        // buttons, 2 relabels submit "重新认证" and shows the practice button, and 3 keeps the default
        // buttons. An unknown value leaves the description empty; the saved details are then
        // fetched from the server.
        if (auditStatus == 103) {
            uploadImageComp.setModelLook();
            String audit = "";
            switch (status) {
                case 0:
                    audit = "认证中";
                    buttonLayout.setVisibility(View.GONE);
                    break;
                case 1:
                    audit = "已认证";
                    buttonLayout.setVisibility(View.GONE);
                    break;
                case 2:
                    audit = "认证未通过";
                    submit.setText("重新认证");
                    validatePracticeLawyerBt.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    audit = "未认证";
                    break;
                default:
                    break;
            }
            descri.setText(audit);
            descri2.setText("");
            getValidateDetail();
        }

        if (auditStatus == 105) {
            validatePracticeLawyerBt.setVisibility(View.GONE);
        }
        // In mode 104 the practice button shows only for status 3. A re-authentication form opened
        // with status 2 therefore hides it.
        if (auditStatus == 104) {
            //只有未认证状态才可以添加执业信息
            if (status == 3) {
                validatePracticeLawyerBt.setVisibility(View.VISIBLE);
            } else {
                validatePracticeLawyerBt.setVisibility(View.GONE);
            }
            validateResult = (GetValidateResult) getIntent().getSerializableExtra("validate_result");
            if (validateResult != null) {
                // substring keeps the first ten characters of the start date, so a non-empty value
                // must have at least ten.
                if (!StringUtils.isNull(validateResult.lawyerCertificateStartDt)) {
                    lawyerTimeEt.setText(validateResult.lawyerCertificateStartDt.substring(0, 10));
                }
                lawyerNameEt.setText(validateResult.realName);
                uploadImageComp.setPicFront(validateResult.idPictureFront);
                uploadImageComp.setPicBack(validateResult.idPictureBack);
                uploadImageComp.setPicCertificate(validateResult.lawyerCertificatePicture);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so cancelling a child screen leaves this form
        // as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request 103 comes from the name row, and UpdateInformationActivity returns the
                // edited name in "content".
                case 103://修改姓名返回
                    if (data != null) {
                        lawyerNameEt.setText(data.getStringExtra("content"));
                    }
                    break;
                // After the practice screen or a re-authentication form succeeds, this screen
                // reports OK and closes too, so the caller sees a single completion.
                case 104://申请执业律师返回
                    setResult(RESULT_OK);
                    popActivity();
                    break;
                case 6003://提交重新认证返回
                    setResult(RESULT_OK);
                    popActivity();
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        Intent vIntent;
        switch (view.getId()) {
            //实名认证表及执业信息页面的提交按钮监听
            case R.id.act_lawyer_authen_submit:
                //实名认证表报单页面
                if (auditStatus == AUDIT_SUBMIT || auditStatus == AUDIT_APPLY) {
                    // Empty name or date stops here, before any image work or network request
                    // starts.
                    if (lawyerNameEt.getText().toString().equals("")) {
                        toast("请输入您的姓名");
                        return;
                    }
                    if (lawyerTimeEt.getText().toString().equals("")) {
                        toast("请选择您的执业时间");
                        return;
                    }
                    // No request is sent from here; the server call happens only in the upload
                    // success listener set in initListener.
                    uploadImageComp.zipImage();
                } else {
                    // In view mode, submit opens a fresh copy of this activity in mode 104 with
                    // status 2 and the fetched details as prefill, expecting result 6003. With
                    // status 1 nothing happens, though that status has already hidden the buttons.
                    if (status != 1) {
                        vIntent = new Intent(getActivity(), LawyerAuthenActivity.class);
                        vIntent.putExtra("validate_flag", TAG_LAWYER);
                        vIntent.putExtra("audit_status", AUDIT_SUBMIT);
                        vIntent.putExtra("status", 2);
                        vIntent.putExtra("validate_result", validateResult);
                        pushActivityForResult(vIntent, 6003);
                    }
                }
                break;
            //律所执业信息添加按钮
            case R.id.act_lawyer_authen_to_practice:
                // The caller's validate_flag is passed through so the practice screen keeps the
                // same flow.
                vIntent = new Intent(getActivity(), PracticeLawyerAuthenActivity.class);
                vIntent.putExtra("validate_flag", getIntent().getIntExtra("validate_flag", 102));
                vIntent.putExtra("audit_status", AUDIT_SUBMIT);
                vIntent.putExtra("status", 3);
                pushActivityForResult(vIntent, AUDIT_SUBMIT);
                break;
            case R.id.act_lawyer_authen_name_layout:
                // The name and date rows react only in the editable modes; in mode 103 a tap does
                // nothing.
                if (auditStatus == AUDIT_SUBMIT || auditStatus == AUDIT_APPLY) {
                    Intent i = new Intent(this, UpdateInformationActivity.class);
                    i.putExtra("title", "真实姓名");
                    i.putExtra("content", lawyerNameEt.getText().toString());
                    // The edit screen is given a limit of ten characters for the name.
                    i.putExtra("maxlength", 10);
                    pushActivityForResult(i, 103);
                }
                break;
            //执业起始时间
            case R.id.act_lawyer_authen_time_layout:
                if (auditStatus == AUDIT_SUBMIT || auditStatus == AUDIT_APPLY) {
                    showDatePickerDialog(lawyerTimeEt);
                }
                break;
        }
    }

    @Override
    public void mediaImagePath(String imagePath) {
        uploadImageComp.showImage(imagePath, viewID);
    }

    @Override
    public void mediaPicturePath(String imagePath) {
        uploadImageComp.showImage(imagePath, viewID);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys are read back in onCreate when the activity is recreated.
        outState.putString("pic_back", uploadImageComp.getPicBack());
        outState.putString("pic_front", uploadImageComp.getPicFront());
        outState.putString("pic_cert", uploadImageComp.getPicCertificate());
        outState.putInt("viewID", viewID);
        outState.putString("name", lawyerNameEt.getText().toString());
        outState.putString("time", lawyerTimeEt.getText().toString());
    }

    private void showDatePickerDialog(final TextView tv) {
        // The dialog opens on today's date.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        DatePickerDialog dialog = new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                // 保存日历中的年月日
                Calendar calendar = Calendar.getInstance();
                // set changes only the date fields, and the time of day is kept from when this
                // Calendar was created. Picking today therefore compares as slightly earlier than
                // the fresh instance and is accepted, while tomorrow is after it and is rejected.
                calendar.set(year, month, dayOfMonth);

                if (calendar.after(Calendar.getInstance())) {
                    toast("执业时间不能晚于今天");
                } else {
                    // The picker's month is zero-based, hence the +1. Parts are not zero-padded,
                    // so month index 2 and day 5 give "-3-5" after the year.
                    tv.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.setTitle("");
        dialog.show();
    }

    /**
     * 上传照片弹框
     */
    public void pushPictureComp(int vid) {
        // The slot is stored before the picture component opens as a 150dp bottom modal, so the
        // path returned to mediaImagePath or mediaPicturePath goes to that slot.
        viewID = vid;
        pushModalView(showPictureComponent(), ModalDirection.BOTTOM, dip2px(150.0F));
    }

    /**
     * 律师实名认证
     */
    private void validateName(String front, String back, String cert) {
        // The name and date are read from the views when the upload finishes, not when submit was
        // tapped.
        String name = lawyerNameEt.getText().toString();
        String startTime = lawyerTimeEt.getText().toString();
        LawyerNameValidateRequest req = new LawyerNameValidateRequest();
        req.lawyer = name;
        req.lawyerPicFront = front;
        req.lawyerPicBack = back;
        req.lawyerCertificatePicture = cert;
        req.lawyerCertificateStartDt = startTime;
        // The session id comes from InformationModel, keyed by the package name. lawyerType and
        // authType are fixed strings for this form.
        req.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
        req.lawyerType = "1";
        req.authType = "2";
        displayProgressBar();
        async(new IBasicAsyncTask() {
                  @Override
                  public void callback(Object result) {
                      hiddenProgressBar();
                      // A null result is reported as a network failure.
                      if (result == null) {
                          toast("无法连接服务器,请检查网络");
                      } else {
                          LawyerNameValidateResp res = (LawyerNameValidateResp) result;
                          if (isHttpSuccess(res)) {
                              toast("提交成功");
                              // On success the cached lawyer info is updated: audit status 0,
                              // authType 2 matching the request's "2", and the submitted name. It
                              // is saved under the package name plus ".information", and then the
                              // screen closes with OK.
                              LawyerInformationResult information =
                                      InformationModel.getInstance().getLawyerInfo(getPackageName());
                              information.certificateAuditStatus = 0;
                              information.authType = 2;
                              information.realName = lawyerNameEt.getText().toString();
                              CacheUtil.saveObject(getPackageName() + ".information", information);
                              setResult(RESULT_OK);
                              popActivity();
                          }
                      }
                  }
              }
                , req, new LawyerNameValidateService());
    }

    /**
     * 获取审核状态信息
     */
    private void getValidateDetail() {
        GetValidateRequest req = new GetValidateRequest();
        // This needs cached lawyer info to supply pid, and it uses the same session id as
        // validateName.
        req.lawyerId = InformationModel.getInstance().getLawyerInfo(getPackageName()).pid;
        req.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
        displayProgressBar();
        async(new IBasicAsyncTask() {
            @Override
            public void callback(Object result) {
                hiddenProgressBar();
                if (result == null) {
                    toast("无法连接服务器,请检查网络");
                } else {
                    GetValidateResp res = (GetValidateResp) result;
                    if (isHttpSuccess(res)) {
                        // Keeping the fetched result lets a later re-authentication tap pass it on
                        // as prefill.
                        validateResult = res.result;
                        lawyerNameEt.setText("" + res.result.realName);
                        if (!StringUtils.isNull(res.result.lawyerCertificateStartDt)) {
                            lawyerTimeEt.setText(res.result.lawyerCertificateStartDt.substring(0, 10));
                        }
                        // The three server image URLs are passed to the three-argument showImage,
                        // which fills the image slots.
                        uploadImageComp.showImage(res.result.idPictureFront, res.result.idPictureBack, res.result.lawyerCertificatePicture);
                    }
                }
            }
        }, req, new GetValidateService());
    }

}
