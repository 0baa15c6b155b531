/*
 * Collects a company's name, contact person and phone, sends them to the server, and on success
 * updates the cached company profile and closes. editInformation checks the fields in order, stops
 * at the first invalid one with a toast, then posts the request asynchronously and handles the
 * reply in the callback. RESULT_OK is set on creation as well as on skip and on save, so the
 * caller receives OK even when the form is skipped.
 */
package cn.solriren.lawyer.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.android_mobile.core.net.IBasicAsyncTask;
import cn.android_mobile.toolkit.CacheUtil;
import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.request.personalcenter.EditCompanyInfoRequest;
import cn.solriren.lawyer.model.response.personalcenter.EditCompanyInfoResp;
import cn.solriren.lawyer.model.result.CompanyInfromationResult;
import cn.solriren.lawyer.model.service.personalcenter.EditCompanyInfoService;
import cn.solriren.lawyer.utils.StringUtils;

/**
 * 企业完善资料页面
 *
 * @desc:CompleteInformationActivity
 */
public class CompleteInformationActivity extends NActivity {

    @Bind(R.id.act_company_contact)
    EditText contactEt;
    @Bind(R.id.act_company_name)
    EditText nameEt;
    @Bind(R.id.act_company_tel)
    EditText telEt;
    @Bind(R.id.act_company_save_bt)
    Button saveBt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_information);
        setTitle("完善资料");
        // Skip takes the place of the back button, which is hidden; the skip button's click is
        // wired in initListener.
        navigationBar.setTextRightButton("跳过");
        navigationBar.hiddenLeftButton();
        setResult(RESULT_OK);
    }

    @Override
    protected void initComp() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initListener() {
        saveBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editInformation();
            }
        });
        navigationBar.rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                popActivity();
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * 修改企业信息
     */
    private void editInformation() {
        final String company = nameEt.getText().toString();
        // The name and the contact only need to be non-empty, so text made only of spaces passes
        // these checks.
        if (company.equals("")) {
            toast("请输入正确的企业名称");
        } else {
            final String contact = contactEt.getText().toString();
            if (contact.equals("")) {
                toast("请输入正确的企业联系人姓名");
            } else {
                final String tel = telEt.getText().toString();
                // The phone is accepted if it passes either the mobile check or the landline check
                // in StringUtils.
                if (!StringUtils.isPhone(tel) && !StringUtils.isTel(tel)) {
                    toast("请输入正确的企业联系电话");
                } else {

                    EditCompanyInfoRequest req = new EditCompanyInfoRequest();
                    req.companyName = company;
                    req.contactPerson = contact;
                    req.contactPhone = tel;
                    // The session ID is looked up by package name, the same key the cached company
                    // info uses below.
                    req.sessionID = InformationModel.getInstance().getSessionID(
                            getPackageName());
                    // The location fields are sent as empty strings because this form does not
                    // collect them.
                    req.province = "";
                    req.county = "";
                    req.city = "";

                    displayProgressBar();
                    async(new IBasicAsyncTask() {

                        @Override
                        public void callback(Object result) {
                            hiddenProgressBar();
                            // A null result means no response came back. A response rejected by
                            // isHttpSuccess leaves the screen open with the entered values.
                            if (result == null) {
                                toast("无法连接服务器,请检查网络");
                            } else {
                                EditCompanyInfoResp res = (EditCompanyInfoResp) result;

                                if (isHttpSuccess(res)) {
                                    toast("成功完善资料");
                                    // The cached profile gets the same three values that were
                                    // sent. It is then saved under the package name plus
                                    // ".information", so later reads of the cache see the new
                                    // data.
                                    CompanyInfromationResult infor = InformationModel.getInstance()
                                            .getCompanyInfo(getPackageName());
                                    infor.contactPhone = tel;
                                    infor.companyName = company;
                                    infor.contactPerson = contact;
                                    CacheUtil.saveObject(getPackageName() + ".information", infor);
                                    setResult(RESULT_OK);
                                    popActivity();
                                }
                            }
                        }
                    }, req,
                            new EditCompanyInfoService());

                }
            }
        }
    }
}
