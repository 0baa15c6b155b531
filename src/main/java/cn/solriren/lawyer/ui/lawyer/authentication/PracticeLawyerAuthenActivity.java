/*
 * Practice-lawyer identity verification screen: a trainee's name, an instructor's name, and two
 * sets of front, back and certificate images. The audit_status extra picks the mode: AUDIT_SUCCESS
 * shows a read-only record fetched from the server, and AUDIT_SUBMIT shows an editable form,
 * optionally prefilled from a validate_result extra. On submit, comp1 uploads its images, its
 * callback starts comp2, and comp2's callback sends the name request. The shared req collects
 * fields from each step. Child screens report back through onActivityResult, which fills in names
 * or closes this screen with RESULT_OK.
 */
package cn.solriren.lawyer.ui.lawyer.authentication;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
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

import java.util.Calendar;

/**
 * 实习律师认证
 */
public class PracticeLawyerAuthenActivity extends NActivity implements IMediaImageListener, IMediaPicturesListener, View.OnClickListener {

    /**
     * These fields stay null until ButterKnife.bind runs in initComp, so listeners and data setup
     * must come after it.
     */
    @Bind(R.id.act_practice_lawyer_submit)
    Button submit;
    @Bind(R.id.act_practice_lawyer_goto_zs)
    Button toLawyerBt;
    @Bind(R.id.act_practice_lawyer_authen_image)
    ImageView statusIv;
    @Bind(R.id.act_practice_lawyer_authen_descri)
    TextView descri;
    @Bind(R.id.act_practice_lawyer_authen_name)
    TextView lawyerNameEt;
    @Bind(R.id.act_practice_lawyer_authen_tname)
    TextView masterName;
    @Bind(R.id.act_practice_lawyer_authen_name_layout)
    RelativeLayout nameLayout;
    @Bind(R.id.act_practice_lawyer_authen_master_layout)
    RelativeLayout masterLayout;
    @Bind(R.id.act_practice_lawyer_descri2)
    TextView descri2;
    @Bind(R.id.act_practice_lawyer_descri3)
    TextView descri3;

    /**
     * comp1 holds the trainee's images and comp2 the instructor's, as the upload callbacks show by
     * where they copy URLs into req. Their tags, 1 and 2, route picker results back to the right
     * one.
     */
    private UploadImageComp comp1, comp2;

    /**
     * Holds the image slot passed to pushPictureComp, so the picked image can be shown in that
     * slot when the picker returns. It is saved and restored across recreation.
     */
    private int viewID;
    // 审核管理对象
    private GetValidateResult validateResult;


    /**
     * Read from the status extra, default 3. It picks the label and buttons in read-only mode and,
     * on submit in that mode, decides between the next-step screen (1) and re-verification (any
     * other value).
     */
    private int status;

    /**
     * Mode of the screen, from the audit_status extra: AUDIT_SUCCESS is read-only, AUDIT_SUBMIT
     * allows editing and submitting.
     */
    private int auditStatus;

    /**
     * Built up across the chained upload callbacks and validateName, so it must live as long as
     * the activity rather than one call.
     */
    private LawyerNameValidateRequest req = new LawyerNameValidateRequest();

    /**
     * Values for the audit_status extra, compared in initData, onClick and sent to child screens.
     */
    public static final int AUDIT_SUCCESS = 103;
    public static final int AUDIT_SUBMIT = 104;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_lawyer_authen);

        // The extra defaults to 102, so a caller that sends no flag also gets the skip button.
        if (getIntent().getIntExtra("validate_flag", 102) == 102)
            navigationBar.setTextRightButton("跳过");

        // This dereferences comp1 and comp2, so initComp must already have run. Both the trainee's
        // and the instructor's names are restored here.
        if (savedInstanceState != null) {
            viewID = savedInstanceState.getInt("viewID");
            comp1.setPicFront(savedInstanceState.getString("pic_front_1"));
            comp2.setPicFront(savedInstanceState.getString("pic_front_2"));
            comp1.setPicBack(savedInstanceState.getString("pic_back_1"));
            comp2.setPicBack(savedInstanceState.getString("pic_back_2"));
            comp1.setPicCertificate(savedInstanceState.getString("pic_cert_1"));
            comp2.setPicCertificate(savedInstanceState.getString("pic_cert_2"));

            lawyerNameEt.setText(savedInstanceState.getString("name"));
            masterName.setText(savedInstanceState.getString("master_name"));
        }
    }

    @Override
    protected void initComp() {
        // Must run before the views are used, because every @Bind field is null until then.
        ButterKnife.bind(this);
        comp1 = new UploadImageComp(PracticeLawyerAuthenActivity.this,
                findViewById(R.id.act_practice_lawyer_upload_layout1));
        // These tags are compared with ValidateModel's tag in the media callbacks to decide which
        // component gets a picked image.
        comp1.setTag(1);
        comp2 = new UploadImageComp(PracticeLawyerAuthenActivity.this,
                findViewById(R.id.act_practice_lawyer_upload_layout2));
        comp2.setTag(2);
    }

    @Override
    protected void initListener() {
        // Skipping returns RESULT_OK just like a successful submit, so the caller gets the same
        // result either way.
        if (getIntent().getIntExtra("validate_flag", 102) == 102)
            navigationBar.rightBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setResult(RESULT_OK);
                    popActivity();
                }
            });
        setMediaImageListener(this);
        setMediaPictureListener(this);
        submit.setOnClickListener(this);
        nameLayout.setOnClickListener(this);
        toLawyerBt.setOnClickListener(this);
        masterLayout.setOnClickListener(this);
        // First link of the submit chain: the trainee URLs go into req, then comp2 starts its own
        // upload.
        comp1.setListener(new UploadImageComp.UploadImageSuccessListener() {
            @Override
            public void uploadSuccess(String uploadFrontUrl, String uploadBackUrl, String uploadCertUrl) {
                req.lawyerPicFront = uploadFrontUrl;
                req.lawyerPicBack = uploadBackUrl;
                req.internshipLawyerCertificatePicture = uploadCertUrl;
                comp2.zipImage();
            }
        });
        // Last upload step. All six picture URLs are now in req, so the name request can be sent.
        comp2.setListener(new UploadImageComp.UploadImageSuccessListener() {
            @Override
            public void uploadSuccess(String uploadFrontUrl, String uploadBackUrl, String uploadCertUrl) {
                req.instructorLawyerCertificatePicture = uploadCertUrl;
                req.instructorLawyerPicFront = uploadFrontUrl;
                req.instructorLawyerPicBack = uploadBackUrl;

                validateName();
            }
        });

    }

    @Override
    protected void initData() {
        setTitle("请完成实名认证");

        // A missing extra falls back to AUDIT_SUBMIT, the editable mode.
        auditStatus = getIntent().getIntExtra("audit_status", 104);
        if (auditStatus == AUDIT_SUCCESS)
            setTitle("实名认证");
        // Every status other than 1, including 0 and the default 3, shows the failed icon.
        status = getIntent().getIntExtra("status", 3);
        if (status != 1)
            statusIv.setImageResource(R.mipmap.ic_validate_failed);

        // 审核成功
        if (auditStatus == AUDIT_SUCCESS) {
            comp1.setModelLook();
            comp2.setModelLook();
            String audit = "";
            // Each status gets its own label. 0 hides submit, 1 relabels it as the next-step
            // channel, and 2 relabels it as retry and shows the button to LawyerAuthenActivity.
            // Other values leave the label empty.
            switch (status) {
                case 0:
                    audit = "认证中";
                    submit.setVisibility(View.GONE);
                    break;
                case 1:
                    submit.setText("实习结束，职业律师认证通道");
                    audit = "已认证";
                    break;
                case 2:
                    audit = "认证未通过";
                    submit.setText("重新认证");
                    toLawyerBt.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    audit = "未认证";
                    break;
            }
            descri.setText(audit);
            descri2.setText("");
            descri3.setText("");
            // Fills in the names and images asynchronously. It also stores validateResult, which
            // the retry branch of onClick passes on.
            getValidateDetail();
        }

        if (auditStatus == AUDIT_SUBMIT) {
            // Prefills the form when the caller passes an earlier record. Without one, the form
            // starts empty, apart from any values restored in onCreate.
            validateResult = (GetValidateResult) getIntent().getSerializableExtra("validate_result");
            if (validateResult != null) {
                lawyerNameEt.setText(validateResult.realName);
                masterName.setText(validateResult.instructorName);

                comp1.setPicFront(validateResult.idPictureFront);
                comp1.setPicBack(validateResult.idPictureBack);
                comp1.setPicCertificate(validateResult.internshipLawyerCertificatePicture);
                comp2.setPicFront(validateResult.instructorIdPictureFront);
                comp2.setPicBack(validateResult.instructorIdPictureBack);
                comp2.setPicCertificate(validateResult.instructorLawyerCertificatePicture);
            }
        }
    }

    @Override
    public void mediaImagePath(String imagePath) {
        // ValidateModel's tag names the component that opened the picker. If it matches neither
        // tag, the image is dropped and an error toast is shown.
        if (ValidateModel.getInstance().tag == comp1.getTag())
            comp1.showImage(imagePath, viewID);
        else if (ValidateModel.getInstance().tag == comp2.getTag())
            comp2.showImage(imagePath, viewID);
        else
            toast("程序出错了!");
    }

    /**
     * Same routing as mediaImagePath, for the picture-list callback.
     */
    @Override
    public void mediaPicturePath(String imagePath) {
        if (ValidateModel.getInstance().tag == comp1.getTag())
            comp1.showImage(imagePath, viewID);
        else if (ValidateModel.getInstance().tag == comp2.getTag())
            comp2.showImage(imagePath, viewID);
        else
            toast("程序出错了!");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // The null check only guards the name results (105, 106). The 600x codes below are
            // handled even when no data comes back.
            if (data != null)
                switch (requestCode) {
                    case 105:
                        lawyerNameEt.setText(data.getStringExtra("content"));
                        break;
                    case 106:
                        masterName.setText(data.getStringExtra("content"));
                        break;
                }
            // 6001–6003 are the request codes used in onClick to push LawyerAuthenActivity or a
            // new instance of this screen. When those finish with OK, this screen also returns OK
            // and closes, so the whole stack unwinds to the caller.
            switch (requestCode) {
                case 6001:
                case 6002:
                case 6003:
                    setResult(RESULT_OK);
                    popActivity();
                    break;
            }
        }
    }

    // 弹出图片选择组件
    public void pushPictureComp(int vid) {
        // The slot id is stored before the picker opens, because the result arrives later through
        // the media callbacks, which only receive the image path.
        viewID = vid;
        pushModalView(showPictureComponent(), ModalDirection.BOTTOM, dip2px(150.0F));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_practice_lawyer_authen_name_layout://姓名

                // Names can be edited only in submit mode. The editor gets the current text and a
                // 10-character limit and returns it as content under request code 105.
                if (auditStatus == AUDIT_SUBMIT) {
                    Intent in = new Intent(PracticeLawyerAuthenActivity.this, UpdateInformationActivity.class);
                    in.putExtra("title", "真实姓名");
                    in.putExtra("content", lawyerNameEt.getText().toString());
                    in.putExtra("maxlength", 10);
                    pushActivityForResult(in, 105);
                }
                break;
            case R.id.act_practice_lawyer_authen_master_layout://指导律师

                if (auditStatus == AUDIT_SUBMIT) {
                    Intent i = new Intent(PracticeLawyerAuthenActivity.this, UpdateInformationActivity.class);
                    i.putExtra("title", "指导律师姓名");
                    i.putExtra("content", masterName.getText().toString());
                    i.putExtra("maxlength", 10);
                    pushActivityForResult(i, 106);
                }
                break;

            case R.id.act_practice_lawyer_goto_zs:
                // Opens LawyerAuthenActivity in submit mode. A successful return (6003) closes
                // this screen too.
                Intent validateIntent = new Intent(getActivity(), LawyerAuthenActivity.class);
                validateIntent.putExtra("validate_flag", 101);
                validateIntent.putExtra("audit_status", AUDIT_SUBMIT);
                validateIntent.putExtra("status", 2);
                pushActivityForResult(validateIntent, 6003);
                break;

            case R.id.act_practice_lawyer_submit:

                // Both names must be non-empty before any upload starts. Then comp1.zipImage
                // begins the chain that ends in validateName.
                if (auditStatus == AUDIT_SUBMIT) {
                    if (lawyerNameEt.getText().toString().equals("")) {
                        toast("请输入您的姓名");
                        return;
                    } else if (masterName.getText().toString().equals("")) {
                        toast("请输入指导律师的姓名");
                        return;
                    }

                    comp1.zipImage();
                }
                else {
                    // Approved (status 1): go on to LawyerAuthenActivity. Any other status opens a
                    // fresh editable copy of this screen, seeded with the record from
                    // getValidateDetail.
                    if (status == 1) {//实习结束，职业律师认证通道
                        Intent intent = new Intent(getActivity(), LawyerAuthenActivity.class);
                        intent.putExtra("validate_flag", 101);
                        intent.putExtra("audit_status", 105);
                        intent.putExtra("status", 3);
                        pushActivityForResult(intent, 6001);
                    }
                    else {//重新认证

                        Intent reValidate = new Intent(getActivity(), PracticeLawyerAuthenActivity.class);
                        reValidate.putExtra("validate_flag", 101);
                        reValidate.putExtra("audit_status", AUDIT_SUBMIT);
                        reValidate.putExtra("status", 3);
                        reValidate.putExtra("validate_result", validateResult);
                        pushActivityForResult(reValidate, 6002);
                    }

                }

                break;
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in onCreate. A key left out there would silently
        // lose that value after recreation.
        outState.putInt("viewID", viewID);
        outState.putString("pic_back_1", comp1.getPicBack());
        outState.putString("pic_front_1", comp1.getPicFront());
        outState.putString("pic_cert_1", comp1.getPicCertificate());
        outState.putString("pic_back_2", comp2.getPicBack());
        outState.putString("pic_front_2", comp2.getPicFront());
        outState.putString("pic_cert_2", comp2.getPicCertificate());
        outState.putString("name", lawyerNameEt.getText().toString());
        outState.putString("master_name", masterName.getText().toString());
    }

    /**
     * Opens on today's date and writes the chosen date into tv as year-month-day without zero
     * padding.
     */
    private void showDatePickerDialog(final TextView tv) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        DatePickerDialog dialog = new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(year, month, dayOfMonth);
                        // The chosen calendar keeps the current time of day from a moment earlier,
                        // so today passes this check and only later dates are rejected.
                        if (calendar.after(Calendar.getInstance()))
                            toast("执业时间不能晚于今天");
                        else
                            tv.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                    }
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        dialog.setTitle("");
        dialog.show();
    }

    /**
     * 调用实名认证接口
     */
    private void validateName() {
        // Names are read at send time, after both uploads, so edits made during the upload are
        // included.
        String name = lawyerNameEt.getText().toString();
        String master = masterName.getText().toString();
        req.lawyer = name;
        req.instructorLawyer = master;
        // The session id and lawyer info come from InformationModel, keyed by package name.
        req.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
        req.lawyerType = "0";
        req.authType = "1";
        displayProgressBar();
        async(new IBasicAsyncTask() {
            @Override
            public void callback(Object result) {
                hiddenProgressBar();
                if (result == null)
                    toast("无法连接服务器,请检查网络");
                else {
                    LawyerNameValidateResp res = (LawyerNameValidateResp) result;
                    // On success, the cached lawyer info is updated to match what was just
                    // submitted, without asking the server again. Other responses only hide the
                    // progress bar here.
                    if (isHttpSuccess(res)) {
                        toast("提交成功");
                        LawyerInformationResult information = InformationModel.getInstance().getLawyerInfo(getPackageName());
                        information.auditStatus = 0;
                        information.authType = 1;
                        information.realName = lawyerNameEt.getText().toString();
                        // Stored under the package name plus .information, so the updated record
                        // replaces the earlier cached one.
                        CacheUtil.saveObject(getPackageName() + ".information", information);
                        setResult(RESULT_OK);
                        popActivity();
                    }
                }
            }
        }, req, new LawyerNameValidateService());
    }

    // 得到实名认证的详情
    private void getValidateDetail() {
        // This local request hides the field req, so fetching details never touches the submit
        // request's fields.
        GetValidateRequest req = new GetValidateRequest();
        req.lawyerId = InformationModel.getInstance().getLawyerInfo(getPackageName()).pid;
        req.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
        displayProgressBar();
        async(new IBasicAsyncTask() {
            @Override
            public void callback(Object result) {
                hiddenProgressBar();
                if (result == null)
                    toast("无法连接服务器,请检查网络");
                else {
                    GetValidateResp res = (GetValidateResp) result;
                    if (isHttpSuccess(res)) {
                        // Kept so the retry path in onClick can pass the fetched record to a new
                        // editable screen.
                        validateResult = res.result;
                        lawyerNameEt.setText(res.result.realName + "");
                        masterName.setText(res.result.instructorName + "");
                        comp1.showImage(res.result.idPictureFront, res.result.idPictureBack, res.result.internshipLawyerCertificatePicture);
                        comp2.showImage(res.result.instructorIdPictureFront, res.result.instructorIdPictureBack, res.result.instructorLawyerCertificatePicture);
                    }
                }
            }
        }, req, new GetValidateService());
    }
}
