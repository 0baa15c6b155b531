/*
 * A screen where a user types a question for a lawyer and submits it; submitting only opens
 * PayActivity. onCreate sets the layout and title, and initComp fills the annotated view fields
 * through ButterKnife. The question text is never read here, and initListener and initData have no
 * work to do.
 */
package cn.solriren.lawyer.ui.customer.lawyer.consult;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;

/**
 * 快速问答的Activity
 *
 */
public class QuickConsultActivity extends NActivity {

    @Bind(R.id.quick_consult_user_icon_iv)
    ImageView mUserIconIv;

    @Bind(R.id.quick_consult_name_tv)
    TextView mLawyerNameTv;

    @Bind(R.id.quick_consult_state_tv)
    TextView mQuickConsultStateTv;

    @Bind(R.id.quick_consult_question_et)
    EditText mQuickConsultQusitionEt;

    @Bind(R.id.quick_consult_submit_btn)
    Button mQuickConsultSubmitBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_consult);
        setTitle(R.string.home_consult_fast);
    }

    @Override
    protected void initComp() {
        // ButterKnife.bind searches the activity's current content, so the layout from
        // setContentView must already be set or the required-view lookups fail.
        ButterKnife.bind(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.quick_consult_submit_btn)
    void submitOnClick() {
        pushActivity(PayActivity.class);
    }

}
