/*
 * Shows a lawyer's profile either as the signed-in lawyer's own editable page (type 0) or as a
 * read-only view of another lawyer (type 1), chosen by an intent extra. initData reads the lawyer
 * object and the type from the intent, hides edit controls in detail mode and requests fresh data
 * from LawyerDetailServer. The callback stores the result in mLawyerResp; on the own page it also
 * copies several status fields into the cached lawyer info, and then it redraws every widget.
 * Swipe-to-refresh repeats the same request. Edits to cases, introduction and specialties run in
 * child activities whose results patch mLawyerResp and the case list in onActivityResult, and the
 * navigation bar button toggles following.
 */
package cn.solriren.lawyer.ui.lawyer.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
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
import cn.solriren.lawyer.app.SharedPrefManager;
import cn.solriren.lawyer.helper.image.UniversalImageLoad;
import cn.solriren.lawyer.helper.server.ServiceCallBack;
import cn.solriren.lawyer.helper.server.ServiceHelper;
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.request.RemoveCaseRequest;
import cn.solriren.lawyer.model.request.lawyer.LawyerAttendRequest;
import cn.solriren.lawyer.model.request.lawyer.LawyerDetailRequest;
import cn.solriren.lawyer.model.response.BaseResponse;
import cn.solriren.lawyer.model.result.LawyerInformationResult;
import cn.solriren.lawyer.model.result.NullResult;
import cn.solriren.lawyer.model.result.lawyer.LawyerCaseResult;
import cn.solriren.lawyer.model.result.lawyer.LawyerDetailWrapper;
import cn.solriren.lawyer.model.result.lawyer.LawyerResult;
import cn.solriren.lawyer.model.service.RemoveCaseService;
import cn.solriren.lawyer.model.service.lawyer.AttentionLawyerService;
import cn.solriren.lawyer.model.service.lawyer.LawyerDetailServer;
import cn.solriren.lawyer.ui.view.DragGridLayout;
import cn.solriren.lawyer.ui.widget.dialog.LawyerAppDialog;
import cn.solriren.lawyer.utils.CollectionUtils;
import cn.solriren.lawyer.utils.StringUtils;

import java.util.List;

/**
 * Implements OnClickListener so one onClick serves all seven views registered in initListener.
 */
public class LawyerActivity extends NActivity implements OnClickListener {

    /**
     * Request codes for child activities. For the two case requests (2 and 3) the child must also
     * return the same number as its result code; the introduce and specialty requests expect
     * RESULT_OK instead.
     */
    private static final int REQUEST_ADD_CASE     = 2;
    private static final int REQUEST_EDIT_CASE    = 3;
    private static final int REQUEST_EDIT_DESCRI  = 4;
    private static final int REQUEST_EDIT_SPECIAL = 5;

    /**
     * Values of the extra.param.type.key intent extra. 0 is the own page with editing; 1 views
     * another lawyer, hides the edit buttons and shows working years instead of fans in the first
     * counter.
     */
    public static final int VISIBLE_TYPE_NORMAL        = 0;
    public static final int VISIBLE_TYPE_LAWYER_DETAIL = 1;

    /**
     * Holds VISIBLE_TYPE_NORMAL (0) by default until initData reads the intent extra.
     */
    private int mVisibleLawyerType;

    @Bind(R.id.act_lawyer_refresh_layout)
    SwipeRefreshLayout refreshLayout;

    @Bind(R.id.act_lawyer_head)
    ImageView headImage;
    @Bind(R.id.act_lawyer_location)
    TextView lawyerLocation;
    @Bind(R.id.act_lawyer_authentication)
    ImageView authentication;
    @Bind(R.id.act_lawyer_evaluate_rb)
    RatingBar ratebar;
    @Bind(R.id.act_lawyer_fans)
    LinearLayout fansLayout;
    @Bind(R.id.act_lawyer_receive_order)
    LinearLayout receiveLayout;
    @Bind(R.id.act_lawyer_evaluate)
    LinearLayout evaluateLayout;
    @Bind(R.id.act_lawyer_fans_label_tv)
    TextView fansNumLabelTv;
    @Bind(R.id.act_lawyer_fans_num)
    TextView fansNum;
    @Bind(R.id.act_lawyer_receive_order_num)
    TextView receiveNum;
    @Bind(R.id.act_lawyer_evaluate_num)
    TextView evaluateNum;
    /**
     * Shows at most six expertise entries, because both updateUserUiData and onActivityResult trim
     * the list before passing it in.
     */
    @Bind(R.id.act_lawyer_special)
    DragGridLayout specials;

    @Bind(R.id.act_lawyer_special_edit)
    ImageView editSpecial;
    @Bind(R.id.act_lawyer_introduce_edit)
    ImageView editIntroduce;
    @Bind(R.id.ft_lawyer_introduce_tv)
    TextView mIntroduceTv;
    @Bind(R.id.act_lawyer_eg_add)
    ImageView addCase;
    /**
     * Not view-bound. initComp builds it around the act_lawyer_eg_layout container, and it owns
     * the displayed cases that add, edit and delete change by position.
     */
    CaseListCompoent caseList;

    @Bind(R.id.act_lawyer_guide_fl)
    LinearLayout mLawyerGuideLl;
    @Bind(R.id.lawyer_guide_name_tv)
    TextView mLawyerGuideNameTv;

    // 对外接口返回实体
    private LawyerResult   mLawyerResp;
    /**
     * Cases from the latest detail response, handed to caseList in updateUserUiData.
     */
    private List<LawyerCaseResult> lawyerCase;

    /********************************** 1.初始化 *************************************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind and findViewById in initComp search this layout, so it has to be set
        // before they run.
        setContentView(R.layout.activity_lawyer);
        // 1.如果当前界面是律师详情界面，显示右侧按钮
        if (mVisibleLawyerType == VISIBLE_TYPE_LAWYER_DETAIL) {
            navigationBar.displayRightButton();
        }
        // 2.清空标题
        setTitle("");
    }

    @Override
    protected void initComp() {
        // Fills every @Bind field through LawyerActivity$$ViewBinder. A missing or mistyped view
        // in activity_lawyer fails here with an error.
        ButterKnife.bind(this);
        // caseList is created after binding and must exist before initData, which attaches its
        // item listener and later feeds it cases.
        caseList = new CaseListCompoent(this, findViewById(R.id.act_lawyer_eg_layout));
        refreshLayout.canScrollVertically(130);
        // The spinner cycles through these three colors while a refresh runs.
        refreshLayout.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE);
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Without a lawyer object from the intent there is no id to reload, so the spinner
                // is stopped at once.
                if (mLawyerResp == null) {
                    refreshLayout.setRefreshing(false);
                    return;
                }
                // The request callback is what stops the spinner, whether the request succeeds or
                // fails.
                refreshLawyerFormaiton(mLawyerResp.getLawyerId());
            }
        });
        // fansLayout and receiveLayout match no case in onClick, so their clicks do nothing.
        headImage.setOnClickListener(this);
        fansLayout.setOnClickListener(this);
        receiveLayout.setOnClickListener(this);
        evaluateLayout.setOnClickListener(this);
        editSpecial.setOnClickListener(this);
        editIntroduce.setOnClickListener(this);
        addCase.setOnClickListener(this);
    }

    /**
     * Builds the edit/delete/cancel bottom sheet for one tapped case. The position is stored in
     * nowOperatePos, which the delete callback and the edit result later use to remove that row,
     * so only one case is operated on at a time.
     */
    private View choseOperate(final LawyerCaseResult lawyerCase,int position) {
       //　填充修改界面
        final String caseId = lawyerCase.getPid();
        nowOperatePos = position;
        // Inflated without a parent; the caller hands the view to pushModalView.
        final View outerView = LayoutInflater.from(this).inflate(R.layout.lawyer_case_operate_view, null);
        TextView editTv = (TextView) outerView.findViewById(R.id.case_operate_edit_tv);
        TextView deleteTv = (TextView) outerView.findViewById(R.id.case_operate_delete_tv);
        TextView cancelTv = (TextView) outerView.findViewById(R.id.case_operate_cancel_tv);
        editTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AddCaseActivity.class);
                // The case goes to AddCaseActivity as a Serializable extra under lawyer_case, and
                // the edited case comes back under the same key.
                intent.putExtra("lawyer_case",lawyerCase);
                pushActivityForResult(intent, REQUEST_EDIT_CASE);
                // Every button ends with popModalView, so the sheet closes whichever one is
                // pressed.
                popModalView();
            }
        });
        deleteTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only opens the confirmation dialog; the server call happens if the user confirms
                // there.
                deleteCase(caseId);
                popModalView();
            }
        });
        cancelTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                popModalView();
            }
        });
        return outerView;
    }


    /**
     * Row index from the last choseOperate call, shared by the delete callback and the
     * REQUEST_EDIT_CASE result. It stores the tapped index only; rows added or removed afterwards
     * do not adjust it.
     */
    private int nowOperatePos;
    private void deleteCase(final String caseId) {

        // Two-button dialog: the first button only dismisses, and the second sends the delete.
        final LawyerAppDialog dialog = new LawyerAppDialog(getActivity());
        dialog.setButtonClickListener(new LawyerAppDialog.LawyerAppDialogButtonOnClickListener() {
            @Override
            public void onButton1Click(View v) {
                dialog.dismiss();
            }

            @Override
            public void onButton2Click(View v) {
                // 底层删除
                displayProgressBar();
                RemoveCaseRequest request = new RemoveCaseRequest();
                request.id = caseId;
                // The session id comes from InformationModel keyed by package name, as in every
                // request of this class.
                request.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
                async(new IBasicAsyncTask() {
                    @Override
                    public void callback(Object result) {
                        hiddenProgressBar();
                        // A null result means no response at all and gives a network toast. A
                        // response that fails isHttpSuccess leaves the list unchanged.
                        if (result == null) {
                            toast("请检查您的网络");
                        } else {
                            BaseResponse res = (BaseResponse) result;
                            if (isHttpSuccess(res)) {
                                // 删除数据并显示数据
                                caseList.removeCase(nowOperatePos);
                            }
                        }
                    }
                }, request, new RemoveCaseService());
                // The dialog closes as soon as the request is queued, before the callback arrives;
                // the progress bar stays until the callback hides it.
                dialog.dismiss();
            }
        });
        dialog.show();
        dialog.setDialogTitle("提示");
        dialog.setDialogDescri("请确认是否删除");
        dialog.setButtonText("取消","确定");
    }

    @Override
    protected void initData() {
        // Both extras are optional. Without the lawyer object no request is made and no data is
        // filled in; without the type the screen acts as the own editable page.
        mLawyerResp = (LawyerResult) getIntent().getSerializableExtra("extra.param.obj.key");
        mVisibleLawyerType = getIntent().getIntExtra("extra.param.type.key", VISIBLE_TYPE_NORMAL);
        Lg.print(TAG, "操作类型:" + mVisibleLawyerType);
        // Edit controls are hidden right away in detail mode rather than only after the response;
        // the callback calls this again.
        setLawyerDetailUi();
        if (mLawyerResp != null) {
            refreshLawyerFormaiton(mLawyerResp.getLawyerId());
        }
        // Only the own page opens the edit/delete sheet when a case is tapped; in detail mode no
        // item listener is set.
        if (mVisibleLawyerType == VISIBLE_TYPE_NORMAL) {
            Lg.print(TAG,"律师可编辑案例");
            caseList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    LawyerCaseResult item = (LawyerCaseResult) caseList.getItem(position);
                    // Opens the sheet from the bottom, sized by dip2px(120).
                    pushModalView(choseOperate(item,position), ModalDirection.BOTTOM, dip2px(120));
                }
            });
        }
    }

    /**
     * On the own profile, sets the title from the cached own-lawyer info each time the screen returns. authType 1 adds
     * the internship subtitle. An empty realName falls back to userName.
     */
    @Override
    protected void onResume() {
        super.onResume();
        LawyerInformationResult lawyerInfo = InformationModel.getInstance().getLawyerInfo(getPackageName());
        // With no cached info, or in detail mode, the title is left as updateUserUiData set it.
        if (lawyerInfo != null && mVisibleLawyerType == VISIBLE_TYPE_NORMAL) {
            Lg.print("kestrel","authType:"+lawyerInfo.authType);
            if (lawyerInfo.authType == 1) {
                navigationBar.setAddTitle(R.string.lawyer_indentity_internship);
            }
            String realName = lawyerInfo.realName;
            if (StringUtils.isNull(realName)) {
                navigationBar.titleText.setText(lawyerInfo.userName);
            } else {
                navigationBar.titleText.setText(realName+"律师");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null-checked in case the views are no longer bound. Stopping the spinner and clearing
        // its animation ends any refresh still shown.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
            refreshLayout.destroyDrawingCache();
            refreshLayout.clearAnimation();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_lawyer_head:
                // Only the own page opens the profile editor from the avatar; in detail mode the
                // tap does nothing.
                if (mVisibleLawyerType == VISIBLE_TYPE_NORMAL) {
                    //律师头像
                    pushActivity(LawyerInformationActivity.class);
                }
                break;
            // Needs a non-empty lawyer id, passed to the evaluation list as lawyer_id; otherwise
            // the tap does nothing.
            case R.id.act_lawyer_evaluate:
                // 跳到所有评价界面
                if (mLawyerResp != null && !TextUtils.isEmpty(mLawyerResp.getLawyerId()))
                pushActivity(new Intent(getActivity(), LawyerEvaluateActivity.class).putExtra("lawyer_id", mLawyerResp.getLawyerId()));
                break;

            case R.id.act_lawyer_special_edit:
                if (mLawyerResp == null) break;
                // 跳到编辑特长的界面
                Intent intent = new Intent(getActivity(), SpecialParentActivity.class);
                // The current expertise list is handed over through the InformationModel
                // singleton, not the intent. onActivityResult reads the edited list back from the
                // same field.
                InformationModel.getInstance().lawyerSpecail=mLawyerResp.getExpertise();
                pushActivityForResult(intent,REQUEST_EDIT_SPECIAL);
                break;

            case R.id.act_lawyer_introduce_edit:
                if (mLawyerResp == null) break;
                // 跳到编辑介绍的界面
                Intent editDescri = new Intent(getActivity(), EditIntroduceActivity.class);
                // The current text goes out as descri, and the edited text comes back under the
                // same key.
                editDescri.putExtra("descri", mLawyerResp.getDescription());
                pushActivityForResult(editDescri,REQUEST_EDIT_DESCRI);
                break;

            case R.id.act_lawyer_eg_add:
                // Starts an empty case editor. A new case must come back with result code
                // REQUEST_ADD_CASE, not RESULT_OK.
                pushActivityForResult(AddCaseActivity.class,REQUEST_ADD_CASE);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code and result code must both be 2; any other result, including RESULT_OK, is
        // ignored.
        if (requestCode == REQUEST_ADD_CASE && resultCode == REQUEST_ADD_CASE) {
            if (data != null) {
                LawyerCaseResult result = (LawyerCaseResult) data.getSerializableExtra("lawyer_case");
                caseList.addCase(result);
            }
        }
        if (requestCode == REQUEST_EDIT_CASE && resultCode == REQUEST_EDIT_CASE) {
            if (data != null) {
                // An edit is applied as remove-then-add: the old row at nowOperatePos is removed
                // and the returned case goes through addCase, so its final place depends on
                // addCase, not on the old position.
                caseList.removeCase(nowOperatePos);
                LawyerCaseResult result = (LawyerCaseResult) data.getSerializableExtra("lawyer_case");
                caseList.addCase(result);
            }
        }

        // Updates both the label and mLawyerResp, so the next edit starts from the new text.
        if (requestCode == REQUEST_EDIT_DESCRI&&resultCode==RESULT_OK) {
            String descri= data.getStringExtra("descri");
            mIntroduceTv.setText(descri);
            mLawyerResp.setDescription(descri);
        }

        if (requestCode == REQUEST_EDIT_SPECIAL&&resultCode==RESULT_OK) {
            // 更新特长并显示，最多显示6个
            if (InformationModel.getInstance().lawyerSpecail != null){
                mLawyerResp.setExpertise( InformationModel.getInstance().lawyerSpecail);
                // For example, with 8 entries subList(0,6) shows the first six, while mLawyerResp
                // keeps all eight.
                if (mLawyerResp.getExpertise().size()>6){
                    specials.setItems(mLawyerResp.getExpertise().subList(0,6), true);
                }else {
                    specials.setItems(mLawyerResp.getExpertise(), true);
                }
            }
        }
    }

    /********************************** 2.律师信息显示 *************************************/
    private void setLawyerDetailUi() {
        // Only detail mode changes anything here; on the own page the visibility and the label
        // stay as the layout defines them.
        if (mVisibleLawyerType == VISIBLE_TYPE_LAWYER_DETAIL) {
            // 从其他界面点击查看律师信息
            editIntroduce.setVisibility(View.INVISIBLE);
            editSpecial.setVisibility(View.INVISIBLE);
            addCase.setVisibility(View.INVISIBLE);
            // 设置其他信息
            fansNumLabelTv.setText("年限");
        }
    }

    // 2.根据http请求结果更新UI
    private void updateUserUiData() {
        // Requires mLawyerResp to be non-null; it is only called from the detail callback after a
        // non-null result has been stored.
        lawyerCase = mLawyerResp.getCases();
        // 1.添加用户名
        final String packageName = getPackageName();
        // Here authType 0 and 1 both add the internship subtitle, whereas onResume checks the
        // cached value for 1 only.
        if (mLawyerResp.getAuthType() == 1|| mLawyerResp.getAuthType() == 0) {
            navigationBar.setAddTitle(R.string.lawyer_indentity_internship);
        }

        if (StringUtils.isNull(mLawyerResp.getLawyerName())) {
            navigationBar.titleText.setText(mLawyerResp.getUserName());
        } else {
            navigationBar.titleText.setText(mLawyerResp.getLawyerName()+"律师");
        }

        // The guide row appears only for auditStatus 1 with lawyerType 0, and then only if the
        // guide name is non-empty.
        if (mLawyerResp.getAuditStatus() == 1 && mLawyerResp.getLawyerType() == 0) {
            showGuider(mLawyerResp.getLawyerGuider());
        }

        // The follow button shows unless the stored userType is 1 or the viewed lawyer's
        // lawyerType is 4. When no userType is stored it reads as 0, which shows the button.
        if (SharedPrefManager.getInt(packageName + ".userType", 0) != 1 && mLawyerResp.getLawyerType() != 4 ) {
            // 显示关注律师
            navigationBar.displayRightButton();
            navigationBar.display();
            // The listener reads mLawyerResp when clicked, so it uses the newest object, and it
            // requests the opposite of the current follow state.
            navigationBar.rightBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mLawyerResp != null) {
                        attentionLawyer(mLawyerResp.getLawyerId(),!mLawyerResp.isAttend());
                    }
                }
            });
            // The icon reflects isAttend at draw time; attentionLawyer swaps it again after a
            // toggle.
            if (mLawyerResp.isAttend()) {
                navigationBar.setRightIcon(null, null, getResources().getDrawable(R.mipmap.ic_attend_prs), null);
            } else {
                navigationBar.setRightIcon(null, null, getResources().getDrawable(R.mipmap.ic_attend_nor), null);
            }
        }
        // 这里是加载 律师头像
        UniversalImageLoad.getInstance().displayImage(mLawyerResp.getHeadPhoto(), headImage);

        // 设置律师身份验证图标
        if (mLawyerResp.getAuditStatus() == 1 || mLawyerResp.getCertificateAuditStatus() == 1) {
            // Shown when either the audit status or the certificate audit status is 1; otherwise
            // GONE, which also frees its space.
            authentication.setVisibility(View.VISIBLE);
        } else {
            authentication.setVisibility(View.GONE);
        }
        lawyerLocation.setText(mLawyerResp.getDetailLocation());

        // 判断 是 被看的律师信息界面
        if (mVisibleLawyerType == VISIBLE_TYPE_LAWYER_DETAIL) {
            // 这里设置年限　／　关注数　／　前面标签填年限
            fansNum.setText(String.valueOf(mLawyerResp.getWorkingLife()));
        } else {
            // On the own page the same slot shows the fan count.
            fansNum.setText(String.valueOf(mLawyerResp.getFansCount()));
        }

        receiveNum.setText("" + mLawyerResp.getOrderCount());
        // 设置评价星级和评价数量，评分直接传0-5分
        ratebar.setRating((float) mLawyerResp.getValuateScore());
        evaluateNum.setText(String.valueOf(mLawyerResp.getValuateCount()));

        // 律师介绍
        mIntroduceTv.setText(mLawyerResp.getDescription() != null ? mLawyerResp.getDescription() : "");
        // A null or empty list sets nothing, so the grid keeps whatever it showed before. For
        // example, 9 entries take the size >= 6 branch and show indices 0 to 5.
        if (CollectionUtils.isNotEmpty(mLawyerResp.getExpertise())) {
            int size = mLawyerResp.getExpertise().size();
            if (size >=6) {
                specials.setItems(mLawyerResp.getExpertise().subList(0,6),true);
            }else {
                specials.setItems(mLawyerResp.getExpertise(), true);
            }
        }

        // addCases replaces the cases caseList held, so a refresh shows each case once.
        caseList.addCases(lawyerCase);
    }

    /**
     * An empty or null name leaves the row's visibility untouched. Otherwise the name is rendered
     * through Html.fromHtml with a colored 已认证 tag appended.
     */
    private void showGuider(String lawyerGuiderName) {
        if (!TextUtils.isEmpty(lawyerGuiderName)) {
            mLawyerGuideLl.setVisibility(View.VISIBLE);
            mLawyerGuideNameTv.setText(Html.fromHtml(lawyerGuiderName + "律师<font color=\"#6685c1\">（已认证）</font>"));
        }
    }

    /********************************** 3.接口请求 *************************************/
    private void refreshLawyerFormaiton(String lawyerId) {
        // No request is made without an id.
        if (StringUtils.isEmpty(lawyerId)) return;
        LawyerDetailRequest request = new LawyerDetailRequest();
        request.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
        request.lawyerId = lawyerId;
        // During a pull-to-refresh the spinner is already showing, so the progress bar is added
        // only for other loads.
        if (!refreshLayout.isRefreshing()) {
            displayProgressBar();
        }
        async(new IBasicAsyncTask() {
            @Override
            public void callback(Object result) {
                // Both indicators are cleared first, whatever the outcome.
                refreshLayout.setRefreshing(false);
                hiddenProgressBar();
                if (result == null) {
                    toast("请检查您的网络");
                } else {
                    LawyerDetailWrapper detail = (LawyerDetailWrapper) result;
                    if (isHttpSuccess(detail)) {
                        // 1.更新数据 2.更新缓存 3.更新UI
                        if (detail.result != null) {

                            // The response object replaces mLawyerResp wholesale, including any
                            // description or expertise set locally on the old one.
                            mLawyerResp = detail.result;
                            // Only on the own page is the cached lawyer info updated from the
                            // response.
                            if (mVisibleLawyerType == VISIBLE_TYPE_NORMAL) {
                                LawyerInformationResult information = InformationModel.getInstance().getLawyerInfo(getPackageName());
                                information.auditStatus=mLawyerResp.getAuditStatus();
                                information.authType=mLawyerResp.getAuthType();
                                information.certificateAuditStatus=mLawyerResp.getCertificateAuditStatus();
                                information.lawyerType=mLawyerResp.getLawyerType();
                                information.realName=mLawyerResp.getLawyerName();
                                // authType is normalized before saving: lawyerType 1 forces 2,
                                // otherwise 0 becomes 1 and other values stay. For example,
                                // lawyerType 0 with authType 0 is cached as 1, which makes
                                // onResume add the internship subtitle.
                                if (information.lawyerType == 1) {
                                    information.authType = 2;
                                }else {
                                    if (information.authType == 0 ){
                                        information.authType =1;
                                    }
                                }
                                // 保存data
                                CacheUtil.saveObject(getPackageName() + ".information", information);
                            }
                            // Runs again before the fill, so detail mode hides the edit controls
                            // and relabels the counter on every load.
                            setLawyerDetailUi();
                            updateUserUiData();
                        }
                    }
                }
            }
        }, request, new LawyerDetailServer());
    }

    /**
     * Follows when isAttention is true and unfollows when it is false. The flag also selects the
     * AttentionLawyerService variant, while both directions send the same LawyerAttendRequest.
     */
    private void attentionLawyer(final String lawyerId, final boolean isAttention) {
        ServiceHelper helper = new ServiceHelper(this, new ServiceCallBack() {
            // Both progress hooks are empty, so follow requests show no progress indicator.
            @Override
            public void startProgress() {

            }

            @Override
            public void translate2responseData(BaseResponse baseResponse) {
                // Any non-null response is treated as success; the stored status and the icon then
                // flip to the requested value.
                NullResult res = (NullResult) baseResponse;
                if (res != null) {
                    // Stored as 1 for followed and 0 for not followed.
                    mLawyerResp.setAttentionStatus(isAttention?1:0);
                    if (isAttention) {
                        navigationBar.setRightIcon(null, null, getResources().getDrawable(R.mipmap.ic_attend_prs), null);
                    } else {
                        navigationBar.setRightIcon(null, null, getResources().getDrawable(R.mipmap.ic_attend_nor), null);
                    }
                }
            }

            @Override
            public Service getService() {
                return new AttentionLawyerService(isAttention);
            }

            @Override
            public ServiceRequest getServiceRequest() {
                LawyerAttendRequest request = new LawyerAttendRequest();
                request.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
                request.lawyerId = lawyerId;
                return request;
            }

            @Override
            public void endProgress() {

            }
        });
        // Starts the request whose service and body the callbacks above supply.
        helper.doReqService();
    }
}
