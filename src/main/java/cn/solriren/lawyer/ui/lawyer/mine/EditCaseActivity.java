/*
 * Shows a form for a lawyer's case record: title, type, start and end time, and a description with
 * a character counter. onCreate sets the layout and relabels the inherited navigation bar buttons.
 * initComp binds the fields, and initListener routes taps on the type and time views to onClick.
 * initData fills the form from a LawyerCaseResult passed as the "lawyer_case" extra, and onDestroy
 * unbinds the views.
 */
package cn.solriren.lawyer.ui.lawyer.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.model.result.lawyer.LawyerCaseResult;

/**
 * 添加案例
 */
public class EditCaseActivity extends NActivity implements View.OnClickListener {

    /**
     * 标题
     */
    @Bind(R.id.act_add_case_title)
    EditText actAddCaseTitle;
    /**
     * 类型
     */
    @Bind(R.id.act_add_case_type)
    TextView actAddCaseType;
    /**
     * 开始时间
     */
    @Bind(R.id.act_add_case_start_time)
    TextView actAddCaseStartTime;
    /**
     * 结束时间
     */
    @Bind(R.id.act_add_case_end_time)
    TextView actAddCaseEndTime;
    /**
     * 案例描述
     */
    @Bind(R.id.act_add_case_descri)
    EditText actAddCaseDescri;
    /**
     * 字数显示
     */
    @Bind(R.id.act_add_case_font_number)
    TextView actAddCaseFontNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_case);
        setTitle("添加案例");
        // Clearing the compound drawables removes the left button's icon, so it shows only the 取消
        // text set below.
        navigationBar.leftBtn.setCompoundDrawables(null, null, null, null);
        navigationBar.setTextRightButton("保存");
        navigationBar.setTextLeftButton("取消");
    }

    @Override
    protected void initComp() {
        // Every @Bind field is null until this runs, so it has to happen before initListener or
        // initData touch them.
        ButterKnife.bind(this);
    }

    @Override
    protected void initListener() {
        actAddCaseType.setOnClickListener(this);
        actAddCaseStartTime.setOnClickListener(this);
        actAddCaseEndTime.setOnClickListener(this);
        navigationBar.rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    protected void initData() {
        // Both the intent and the extra are checked for null, so opening the screen without
        // "lawyer_case" leaves every field empty.
        Intent i = getIntent();
        if (i != null) {
            LawyerCaseResult lawyerCase = (LawyerCaseResult) i.getSerializableExtra("lawyer_case");
            if (lawyerCase != null) {
                // The title box is filled from the case's expertise value; there is no separate
                // title getter in use.
                actAddCaseTitle.setText(lawyerCase.getExpertise());
                actAddCaseType.setText(lawyerCase.getCaseType());
                actAddCaseStartTime.setText(lawyerCase.getBeginDt());
                actAddCaseEndTime.setText(lawyerCase.getEndDt());
                actAddCaseDescri.setText(lawyerCase.getCaseDesc());
                // The counter shows the description length over 300; for example, a 45-character
                // description shows "45/300".
                actAddCaseFontNumber.setText(lawyerCase.getCaseDesc().length() + "/300");
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; only the type view and the two time views are registered with
        // this listener.
        switch (v.getId()) {
            case R.id.act_add_case_type:

                break;

            case R.id.act_add_case_start_time:

                break;

            case R.id.act_add_case_end_time:

                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

}
