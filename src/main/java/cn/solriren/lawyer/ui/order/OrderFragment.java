/*
 * Shows a screen of seven order categories, each a row with a count label, and routes taps to the
 * matching list screen. Login state lives in SharedPrefManager under keys prefixed with the
 * package name: loginStatus, sessionID and userType. onResume and pull-to-refresh both call
 * requestOrderNum, which posts an OrderNumberRequest asynchronously. Its callback stops the
 * spinner and, on success, copies the returned counts into the labels through updateUI. Taps check
 * loginStatus first, then choose a lawyer or customer activity from the stored userType.
 */
package cn.solriren.lawyer.ui.order;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.android_mobile.core.net.IBasicAsyncTask;
import cn.android_mobile.toolkit.Lg;
import cn.solriren.lawyer.NFragment;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.app.SharedPrefManager;
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.request.OrderNumberRequest;
import cn.solriren.lawyer.model.response.OrderNumberResp;
import cn.solriren.lawyer.model.service.OrderNumberService;
import cn.solriren.lawyer.ui.customer.consult.fast.CustomFastListActivity;
import cn.solriren.lawyer.ui.customer.consult.free.FreeConsultListActivity;
import cn.solriren.lawyer.ui.customer.consult.tel.TelConsultListActivity;
import cn.solriren.lawyer.ui.customer.contract.check.CusCheckOrderListActivity;
import cn.solriren.lawyer.ui.customer.contract.draft.CusDraftOrderListActivity;
import cn.solriren.lawyer.ui.customer.entrust.AdvisorListActivity;
import cn.solriren.lawyer.ui.customer.entrust.EntrustListActivity;
import cn.solriren.lawyer.ui.home.LoginActivity;
import cn.solriren.lawyer.ui.lawyer.consult.fast.LawyerFastListActivity;
import cn.solriren.lawyer.ui.lawyer.consult.tel.LawyerTelConsultListActivity;
import cn.solriren.lawyer.ui.lawyer.contract.LawOrderListActivity;
import cn.solriren.lawyer.ui.lawyer.entrust.LawyerAdvisorListActivity;
import cn.solriren.lawyer.ui.lawyer.entrust.LawyerEntrustListActivity;
import cn.solriren.lawyer.utils.Utils;

public class OrderFragment extends NFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Every row is a click target handled by onClick, and the TextView after it shows that
     * category's count.
     */
    @Bind(R.id.order_free_consult_rl)
    RelativeLayout mFreeConsultRl;

    @Bind(R.id.free_consult_num_tv)
    TextView freeConsultNumTv;
    @Bind(R.id.order_fast_consult_rl)
    RelativeLayout mFastConsultRl;
    @Bind(R.id.fast_consult_num_tv)
    TextView fastConsultNumTv;
    @Bind(R.id.order_phone_consult_rl)
    RelativeLayout mPhoneConsultRl;
    @Bind(R.id.phone_consult_num_tv)
    TextView phoneConsultNumTv;

    @Bind(R.id.order_draft_contract_rl)
    RelativeLayout mDraftContractRl;
    @Bind(R.id.draft_contract_num_tv)
    TextView draftContractNumTv;
    @Bind(R.id.order_check_contract_rl)
    RelativeLayout mCheckContractRl;
    @Bind(R.id.check_contract_num_tv)
    TextView checkContractNumTv;

    @Bind(R.id.order_mine_entrust_rl)
    RelativeLayout mMineEntrustRl;
    @Bind(R.id.entrust_num_tv)
    TextView entrustNumTv;
    @Bind(R.id.order_legal_adviser_rl)
    RelativeLayout mLegalAdviserRl;
    @Bind(R.id.legal_adviser_num_tv)
    TextView legalAdviserNumTv;
    /**
     * Set true just before the async request starts and false first thing in its callback. Only
     * onRefresh reads it; onResume requests regardless.
     */
    private boolean isRefresh = false; //是否正在请求订单数量

    private SwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    protected int create() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initComp() {
        ButterKnife.bind(this, v);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.fragment_order_refresh_layout);
        mSwipeRefreshLayout.canScrollVertically(130);
        // The refresh spinner cycles through red, green and blue.
        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE);
    }

    @Override
    protected void initListener() {
        // All seven rows share this fragment as listener, and onClick tells them apart by view id.
        mFreeConsultRl.setOnClickListener(this);
        mFastConsultRl.setOnClickListener(this);
        mCheckContractRl.setOnClickListener(this);
        mDraftContractRl.setOnClickListener(this);
        mLegalAdviserRl.setOnClickListener(this);
        mMineEntrustRl.setOnClickListener(this);
        mPhoneConsultRl.setOnClickListener(this);

        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Lg.print("webber", "orderFragmentResume" + SharedPrefManager.getString(activity.getPackageName() + ".sessionID", ""));
        // Counts are fetched only when a session ID is stored; otherwise the labels keep whatever
        // text they already had.
        if (!TextUtils.isEmpty(InformationModel.getInstance().getSessionID(activity.getPackageName()))) {
            requestOrderNum();
            // Fast and phone rows stay visible when the lawyer type is 4 or the stored userType is
            // 0 or 2. A missing userType defaults to 0, which also shows them. Example: userType 1
            // with a lawyer type other than 4 hides both rows.
            if (InformationModel.getInstance().getLawyerType(activity.getPackageName()) == 4 || SharedPrefManager.getInt(activity.getPackageName() + ".userType", 0) == 0 || SharedPrefManager.getInt(activity.getPackageName() + ".userType", 0) == 2) {
                mFastConsultRl.setVisibility(View.VISIBLE);
                mPhoneConsultRl.setVisibility(View.VISIBLE);
            } else {
                mFastConsultRl.setVisibility(View.GONE);
                mPhoneConsultRl.setVisibility(View.GONE);
            }
        }

    }

    @Override
    protected void initData() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The null check covers a hide before initComp has assigned the layout. Hiding the
        // fragment stops any spinner that is still running.
        if (hidden && mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
            mSwipeRefreshLayout.destroyDrawingCache();
            mSwipeRefreshLayout.clearAnimation();
        }
    }

    @Override
    public void onClick(View v) {

        // A missing loginStatus counts as logged out. The user gets a toast and LoginActivity
        // instead of any list.
        if (!SharedPrefManager.getBoolean(activity.getPackageName() + ".loginStatus", false)) {
            toast("您还没有登录,请先登录吧");
            pushActivity(LoginActivity.class);
        } else {
            // userType defaults to -1 when absent. The isLawyerUser result picks the lawyer or
            // customer screen for every row except free consult.
            int identity = SharedPrefManager.getInt(activity.getPackageName() + ".userType", -1);
            Intent intent = null;

            boolean isLawyerUser = Utils.isLawyerUser(identity);

            switch (v.getId()) {
                case R.id.order_free_consult_rl:
                    // Free consult opens the same list for both roles.
                    intent = new Intent(getActivity(), FreeConsultListActivity.class);

                    break;

                case R.id.order_fast_consult_rl:
                    //快速咨询
                    if (isLawyerUser) {
                        intent = new Intent(getActivity(), LawyerFastListActivity.class);

                    } else {
                        intent = new Intent(getActivity(), CustomFastListActivity.class);
                    }

                    break;

                case R.id.order_phone_consult_rl://电话咨询

                    if (isLawyerUser) {
                        intent = new Intent(getActivity(), LawyerTelConsultListActivity.class);
                    } else {
                        intent = new Intent(getActivity(), TelConsultListActivity.class);
                    }

                    break;

                case R.id.order_draft_contract_rl:
                    // For lawyers, draft and check contract share LawOrderListActivity and are
                    // told apart only by extra.param.type.key: 4 for draft, 5 for check. Customers
                    // get separate activities with the same extra.
                    intent = new Intent();
                    intent.putExtra("extra.param.type.key", 4);
                    if (isLawyerUser) {
                        intent.setClass(getActivity(), LawOrderListActivity.class);
                    } else {
                        intent.setClass(getActivity(), CusDraftOrderListActivity.class);
                    }

                    break;

                case R.id.order_check_contract_rl:
                    intent = new Intent();
                    intent.putExtra("extra.param.type.key", 5);
                    if (isLawyerUser) {
                        intent.setClass(getActivity(), LawOrderListActivity.class);
                    } else {
                        intent.setClass(getActivity(), CusCheckOrderListActivity.class);
                    }

                    break;

                case R.id.order_mine_entrust_rl://我的委托

                    if (isLawyerUser) {
                        intent = new Intent(getActivity(), LawyerEntrustListActivity.class);
                    } else {
                        intent = new Intent(getActivity(), EntrustListActivity.class);
                    }

                    break;

                case R.id.order_legal_adviser_rl:

                    if (isLawyerUser) {
                        intent = new Intent(getActivity(), LawyerAdvisorListActivity.class);
                    } else {
                        intent = new Intent(getActivity(), AdvisorListActivity.class);
                    }

                    break;
            }

            // An id not matched above leaves intent null, so the extra is skipped.
            if (intent != null) {
                intent.putExtra("order_list_type", 0);
            }

            pushActivity(intent);
        }
    }

    @Override
    public void onRefresh() {
        // While a request is outstanding a new swipe sends nothing. The spinner it started is
        // stopped by the earlier request's callback.
        if (!isRefresh) {
            requestOrderNum();
        }
    }

    /**
     * 刷新订单数量
     */
    private void requestOrderNum() {

        Lg.print("webber", Boolean.valueOf(SharedPrefManager.getBoolean(activity.getPackageName() + ".loginStatus", false)));
        // Checks loginStatus, not the session ID that onResume tested. Example: with a stored
        // session but loginStatus false, onResume still lands in the else branch, which wipes the
        // session and opens login.
        if (SharedPrefManager.getBoolean(activity.getPackageName() + ".loginStatus", false)) {
            isRefresh = true;
            OrderNumberRequest request = new OrderNumberRequest();
            request.sessionID = InformationModel.getInstance().getSessionID(activity.getPackageName());
            request.isHistory = 0;
            async(new IBasicAsyncTask() {
                @Override
                public void callback(Object data) {
                    // The flag and spinner are reset before any result checks. That way a null or
                    // failed response does not block the next refresh.
                    isRefresh = false;
                    mSwipeRefreshLayout.setRefreshing(false);

                    // A null result is reported as a network problem. Labels change only when
                    // isHttpSuccess accepts the response.
                    if (data == null) {
                        toast("请检查您的网络");
                    } else {
                        OrderNumberResp resp = (OrderNumberResp) data;
                        if (isHttpSuccess(resp)) {
                            updateUI(resp.result);
                        }
                    }
                }
            }, request, new OrderNumberService());
        } else {
            //未登录
            SharedPrefManager.putBoolean(activity.getPackageName() + ".loginStatus", false);
            // With sessionID removed, the next onResume fails its session check and skips
            // requesting counts.
            SharedPrefManager.remove(activity.getPackageName() + ".sessionID");
            Lg.print("webber", SharedPrefManager.getString(activity.getPackageName() + ".sessionID", ""));
            mSwipeRefreshLayout.setRefreshing(false);
            toast("您还没有登录,请先登录吧");
            pushActivity(LoginActivity.class);
        }
    }

    /**
     * The response field names differ from the labels: CommissionMatters feeds entrust,
     * ContractReview feeds check contract, ContractDrafting feeds draft contract and LegalCounsel
     * feeds legal adviser.
     */
    private void updateUI(OrderNumberResp.OrderNumberResult resultData) {
        entrustNumTv.setText(resultData.CommissionMatters);
        checkContractNumTv.setText(resultData.ContractReview);
        draftContractNumTv.setText(resultData.ContractDrafting);
        fastConsultNumTv.setText(resultData.fastConsultation);
        freeConsultNumTv.setText(resultData.freeConsultation);
        legalAdviserNumTv.setText(resultData.LegalCounsel);
        phoneConsultNumTv.setText(resultData.phoneConsultation);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the annotated fields against the root view that the base class returns.
        View root = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroyView() {
        // Clears the bound fields once the view is torn down.
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
