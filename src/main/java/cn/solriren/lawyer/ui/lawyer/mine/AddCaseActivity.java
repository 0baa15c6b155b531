/*
 * Form screen for adding a new lawyer case or editing an existing one. When started with a
 * "lawyer_case" extra, initData fills the fields and records the case id, which switches saving to
 * edit mode. The user picks a case type through EntrustTypeActivity and the start and end dates
 * through date dialogs. The Save button runs checkData, which validates the fields in order and
 * sends an add or an edit request. On success the screen returns the case to its caller under
 * "lawyer_case" with ADD_CASE_SUCCEED or EDIT_CASE_SUCCEED as the result code, then finishes.
 */
package cn.solriren.lawyer.ui.lawyer.mine;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.android_mobile.core.net.IBasicAsyncTask;
import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.db.table.SubCaseTypeTb;
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.request.AddCaseRequest;
import cn.solriren.lawyer.model.request.EditCaseRequest;
import cn.solriren.lawyer.model.response.AddCaseResponse;
import cn.solriren.lawyer.model.response.BaseResponse;
import cn.solriren.lawyer.model.result.lawyer.LawyerCaseResult;
import cn.solriren.lawyer.model.service.AddCaseService;
import cn.solriren.lawyer.model.service.EditCaseService;
import cn.solriren.lawyer.ui.customer.entrust.EntrustTypeActivity;

import java.util.Calendar;

public class AddCaseActivity extends NActivity implements View.OnClickListener {
    /**
     * Request code for the case type picker, matched in onActivityResult.
     */
    private static final int REQUEST_TYPE_CHOSE = 1;
    /**
     * Distinct result codes let the caller tell an added case from an edited one; both come with
     * the case under "lawyer_case".
     */
    public static final int ADD_CASE_SUCCEED = 2;
    public static final int EDIT_CASE_SUCCEED = 3;
    @Bind(R.id.act_add_case_title)
    EditText caseTitleEt;

    @Bind(R.id.act_add_case_type_layout)
    FrameLayout caseType;
    @Bind(R.id.act_add_case_start_time_layout)
    FrameLayout caseStartTime;
    @Bind(R.id.act_add_case_end_time_layout)
    FrameLayout caseEndTime;
    @Bind(R.id.act_add_case_type)
    TextView type;
    @Bind(R.id.act_add_case_start_time)
    TextView startTimeTv;
    @Bind(R.id.act_add_case_end_time)
    TextView endTimeTv;
    @Bind(R.id.act_add_case_descri)
    EditText descri;
    @Bind(R.id.act_add_case_font_number)
    TextView fontNumber;

    /**
     * Selected case type. It stays null until a type is picked or an edited case is loaded, and
     * checkData refuses to save while it is null.
     */
    private SubCaseTypeTb caseTypeTb;
    /**
     * Parent type id, taken only from the edited case and put into the edit result.
     */
    private String caseTypePid;
    /**
     * Server id of the case being edited; null or empty means a new case is being added.
     */
    private String caseId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_case);
        if (caseId == null) {
            setTitle("添加案例");
        } else {
            setTitle("编辑案例");
        }
        // Removes the left button's icon so it shows only the 取消 text.
        navigationBar.leftBtn.setCompoundDrawables(null, null, null, null);
        navigationBar.setTextRightButton("保存");
        navigationBar.setTextLeftButton("取消");
    }

    @Override
    protected void initComp() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initListener() {
        caseType.setOnClickListener(this);
        caseStartTime.setOnClickListener(this);
        caseEndTime.setOnClickListener(this);
        // The Save button validates and submits the form.
        navigationBar.rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkData();
            }
        });
        descri.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Live counter of description length against the maximum from resources; 12
                // characters show "12/" followed by that maximum.
                fontNumber.setText(String.valueOf(s.length()) + "/"
                        + getResources().getInteger(R.integer.add_case_content_max_length));
            }
        });

    }

    /**
     * Reads the trimmed inputs and checks them in the order title, type, dates, description. It
     * shows a toast and stops at the first one missing, so nothing is sent until all four pass.
     */
    private void checkData() {
        String caseTitle = caseTitleEt.getText().toString().trim();
        String caseContent = descri.getText().toString().trim();
        String startTime = startTimeTv.getText().toString().trim();
        String endTime = endTimeTv.getText().toString().trim();
        if (TextUtils.isEmpty(caseTitle)) {
            toast("请输入案例名");
            return;
        }
        if (caseTypeTb == null) {
            toast("请选择案件类型");
            return;
        }
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            toast("请选择案例起止时间");
            return;
        }
        if (TextUtils.isEmpty(caseContent)) {
            toast("请描述您的案件经历");
            return;
        }
        //不为空说明是编辑案例
        if (TextUtils.isEmpty(caseId)) {
            addCase(caseTitle, caseContent, startTime, endTime);
        } else {
            editCase(caseTitle, caseContent, startTime, endTime);
        }
    }

    /**
     * 编辑案件
     */
    private void editCase(final String caseTitle, final String caseContent, final String startTime, final String endTime) {
        // The progress bar stays up until the callback, which hides it in every outcome.
        displayProgressBar();
        EditCaseRequest request = new EditCaseRequest();
        request.caseTypeId = caseTypeTb.getCode();
        request.beginDt = startTime;
        request.endDt = endTime;
        request.caseDesc = caseContent;
        request.expertise = caseTitle;
        request.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
        // The id tells the server which case to update.
        request.id = caseId;
        async(new IBasicAsyncTask() {
            @Override
            public void callback(Object result) {
                hiddenProgressBar();
                if (result == null) {
                    toast("请检查您的网络");
                } else {
                    BaseResponse res = (BaseResponse) result;
                    // On a failed response nothing is shown here and the screen stays open with
                    // the entered data.
                    if (isHttpSuccess(res)) {
                        // The server reply body is not read. The returned case is rebuilt from the
                        // submitted values, the kept case id and parent type id, and the type
                        // name.
                        LawyerCaseResult editResult = new LawyerCaseResult(caseId, caseTypePid, caseTypeTb.getName(),
                                caseTitle, caseContent, endTime, startTime);
                        setResult(EDIT_CASE_SUCCEED, new Intent().putExtra("lawyer_case", editResult));
                        toast("操作成功");
                        finish();
                    }
                }
            }
        }, request, new EditCaseService());
    }

    /**
     * 添加案件
     */
    private void addCase(final String caseTitle, final String caseContent, final String startTime, final String endTime) {
        displayProgressBar();
        AddCaseRequest request = new AddCaseRequest();
        request.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
        request.caseTypeId = caseTypeTb.getCode();
        request.caseDesc = caseContent;
        request.beginDt = startTime;
        request.endDt = endTime;
        request.expertise = caseTitle;
        async(new IBasicAsyncTask() {
            @Override
            public void callback(Object result) {
                hiddenProgressBar();
                if (result == null) {
                    toast("请检查您的网络");
                } else {
                    AddCaseResponse res = (AddCaseResponse) result;
                    if (isHttpSuccess(res)) {
                        // Unlike editing, the returned case here is the server's own result
                        // object.
                        setResult(ADD_CASE_SUCCEED, new Intent().putExtra("lawyer_case", res.result));
                        toast("操作成功");
                        finish();
                    }
                }
            }
        }, request, new AddCaseService());
    }


    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (null != intent) {
            // Edit mode: a case passed in by the caller.
            LawyerCaseResult editCase = (LawyerCaseResult) intent.getSerializableExtra("lawyer_case");
            if (null != editCase) {
                if (null == caseTypeTb) {
                    // caseTypeTb is filled straight from the case's type name and id, so checkData
                    // accepts the form without a new pick.
                    caseTypeTb = new SubCaseTypeTb();
                }
                caseTypeTb.caseTypeName = editCase.getCaseType();
                caseTypeTb.caseTypeId = editCase.getCaseTypeId();
                caseId = editCase.getPid();
                caseTypePid = editCase.getCaseTypeParentId();
                caseTitleEt.setText(editCase.getExpertise());
                type.setText(editCase.getCaseType());
                // Keeps only the text before the first space, dropping any trailing time part so
                // the field matches the date-only text the picker writes.
                startTimeTv.setText(editCase.getBeginDt().split(" ")[0]);
                endTimeTv.setText(editCase.getEndDt().split(" ")[0]);
                descri.setText(editCase.getCaseDesc());
                // Sets the counter directly for the loaded description.
                fontNumber.setText(editCase.getCaseDesc().length() + "/"
                        + getResources().getInteger(R.integer.add_case_content_max_length));
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_add_case_type_layout:
                // Opens the type list with isConsult set; the chosen type comes back in
                // onActivityResult.
                pushActivityForResult(new Intent(AddCaseActivity.this, EntrustTypeActivity.class)
                                .putExtra("isConsult", true)
                        , REQUEST_TYPE_CHOSE);
                break;
            case R.id.act_add_case_start_time_layout:
                showDatePickerDialog(startTimeTv);
                break;
            case R.id.act_add_case_end_time_layout:
                showDatePickerDialog(endTimeTv);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed type pick is applied; a cancelled picker leaves the current type.
        if (REQUEST_TYPE_CHOSE == requestCode && RESULT_OK == resultCode) {
            if (null != data) {
                caseTypeTb = (SubCaseTypeTb) data.getSerializableExtra("caseType");
                type.setText(caseTypeTb.getName());
            }
        }
    }

    /**
     * Opens a date dialog that starts at today and writes the picked date into tv.
     */
    private void showDatePickerDialog(final TextView tv) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        DatePickerDialog mDatePickerDialog = new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT,
                new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker dp, int year, int month, int day) {
                        // DatePicker months are zero-based, so month index 0 is written as 1. The
                        // text has no zero padding: month index 2 and day 5 give "-3-5" after the
                        // year.
                        tv.setText(year + "-" + (month + 1) + "-" + day);
                    }
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar
                .get(Calendar.DAY_OF_MONTH));
        mDatePickerDialog.setTitle("");
        mDatePickerDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bound views once the activity is destroyed.
        ButterKnife.unbind(this);
    }
}
