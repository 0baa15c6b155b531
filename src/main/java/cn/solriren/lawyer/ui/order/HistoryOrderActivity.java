/*
 * Shows counts of a user's past orders in seven categories and opens the matching list screen when
 * a category row is tapped. initComp binds the views and reads the stored user type. initListener
 * turns that type into a lawyer-or-customer flag, and most click handlers use it to pick between a
 * lawyer-side and a customer-side list activity. Each time the screen resumes, requestOrderNum
 * sends a count request, and a successful response has its counts written into the TextViews by
 * updateUI. identity must be set by initComp before initListener runs, because isLawyerUser is
 * computed from it.
 */
package cn.solriren.lawyer.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.android_mobile.core.net.IBasicAsyncTask;
import cn.solriren.lawyer.NActivity;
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
import cn.solriren.lawyer.ui.lawyer.consult.fast.LawyerFastListActivity;
import cn.solriren.lawyer.ui.lawyer.consult.tel.LawyerTelConsultListActivity;
import cn.solriren.lawyer.ui.lawyer.contract.LawOrderListActivity;
import cn.solriren.lawyer.ui.lawyer.entrust.LawyerAdvisorListActivity;
import cn.solriren.lawyer.ui.lawyer.entrust.LawyerEntrustListActivity;
import cn.solriren.lawyer.utils.Utils;

public class HistoryOrderActivity extends NActivity {

    /**
     * Decided once in initListener. Every click handler except free consult reads it when the row
     * is tapped.
     */
    private boolean isLawyerUser;

    @Bind(R.id.act_history_order_draft_contract_rl)
    RelativeLayout mContractDraftLayout;

    @Bind(R.id.act_history_order_check_contract_rl)
    RelativeLayout mContactCheckLayout;

    @Bind(R.id.act_history_order_mine_entrust_rl)
    RelativeLayout mMineEntrustLayout;

    @Bind(R.id.act_history_order_legal_adviser_rl)
    RelativeLayout mLegalAdviserLayout;

    @Bind(R.id.act_history_free_consult_num_tv)
    TextView mFreeConsultNumTv;

    @Bind(R.id.act_history_fast_consult_num_tv)
    TextView mFastConsultNumTv;

    @Bind(R.id.act_history_phone_consult_num_tv)
    TextView mPhoneConsultNumTv;

    @Bind(R.id.act_history_draft_contract_num_tv)
    TextView mDraftContractNumTv;

    @Bind(R.id.act_history_check_contract_num_tv)
    TextView mCheckContractNumTv;

    @Bind(R.id.act_history_entrust_tv)
    TextView mEntrustNumTv;

    @Bind(R.id.act_history_legal_adviser_num_tv)
    TextView mLegalAdviserNumTv;

    /**
     * User type read from shared preferences, or -1 when none is stored. It decides which consult
     * rows are shown and, through isLawyerUser, which list screens open.
     */
    private int identity;
    /**
     * Set true when a count request is sent and set false in its callback, whatever the outcome.
     */
    private boolean isRefresh = false;

    SwipeRefreshLayout mSrl;

    @Bind(R.id.act_history_order_free_consult_rl)
    RelativeLayout mFreeConsultLayout;
    @Bind(R.id.act_history_order_fast_consult_rl)
    RelativeLayout mFastConsultLayout;
    @Bind(R.id.act_history_order_phone_consult_rl)
    RelativeLayout mPhoneConsultLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_order);
        setTitle("历史订单");
    }

    @Override
    protected void initComp() {

        ButterKnife.bind(this);
        // The key is prefixed with the package name. The -1 default applies before any user type
        // has been saved.
        identity = SharedPrefManager.getInt(getPackageName() + ".userType", -1);
        //只有开通咨询的用户才显示即时咨询和电话咨询两个模块
        if (Utils.isOpenConsult(identity)) {
            // Only the VISIBLE case is set here. When consult is not open, the two rows keep
            // whatever visibility the layout gives them.
            mFastConsultLayout.setVisibility(View.VISIBLE);
            mPhoneConsultLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initListener() {
        // Computed here from identity, so initComp must already have run. Otherwise identity still
        // holds its default 0.
        isLawyerUser = Utils.isLawyerUser(identity);

        mFreeConsultLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                intent = new Intent(getActivity(), FreeConsultListActivity.class);
                // The consult, entrust and adviser screens opened from here all receive 1 under
                // order_list_type. The contract screens instead get 1 under extra.param.type1.key.
                intent.putExtra("order_list_type", 1);
                pushActivity(intent);
            }
        });

        mFastConsultLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                if (isLawyerUser) {

                    intent = new Intent(getActivity(), LawyerFastListActivity.class);
                } else {
                    intent = new Intent(getActivity(), CustomFastListActivity.class);
                }
                intent.putExtra("order_list_type", 1);
                pushActivity(intent);
            }
        });

        mPhoneConsultLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                if (isLawyerUser) {
                    intent = new Intent(getActivity(), LawyerTelConsultListActivity.class);
                } else {
                    intent = new Intent(getActivity(), TelConsultListActivity.class);
                }
                intent.putExtra("order_list_type", 1);
                pushActivity(intent);
            }
        });

        mContractDraftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first extra and class set here are overwritten below. The intent that is
                // pushed carries 4 under extra.param.type.key and 1 under extra.param.type1.key,
                // with its class chosen by isLawyerUser.
                Intent it = new Intent();
                it.putExtra("extra.param.type.key", 1);
                it.setClass(HistoryOrderActivity.this, CusDraftOrderListActivity.class);

                it.putExtra("extra.param.type.key", 4);
                it.putExtra("extra.param.type1.key", 1);
                if (isLawyerUser) {
                    it.setClass(HistoryOrderActivity.this, LawOrderListActivity.class);
                } else {
                    it.setClass(HistoryOrderActivity.this, CusDraftOrderListActivity.class);

                }
                pushActivity(it);
            }
        });

        mContactCheckLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same overwrite happens as in the draft handler, ending with 5 under
                // extra.param.type.key. For lawyers both contract rows open LawOrderListActivity,
                // and only that 4 or 5 tells them apart.
                Intent it = new Intent();
                it.putExtra("extra.param.type.key", 1);
                it.setClass(HistoryOrderActivity.this, CusCheckOrderListActivity.class);
                it.putExtra("extra.param.type.key", 5);
                it.putExtra("extra.param.type1.key", 1);
                if (isLawyerUser) {
                    it.setClass(HistoryOrderActivity.this, LawOrderListActivity.class);
                } else {
                    it.setClass(HistoryOrderActivity.this, CusCheckOrderListActivity.class);
                }
                pushActivity(it);
            }
        });

        mMineEntrustLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = null;
                // Lawyers and customers get separate entrust list screens, and both receive the
                // same order_list_type value.
                if (isLawyerUser) {
                    intent = new Intent(getActivity(), LawyerEntrustListActivity.class);
                } else {
                    intent = new Intent(getActivity(), EntrustListActivity.class);
                }
                assert intent != null;
                intent.putExtra("order_list_type", 1);
                pushActivity(intent);
            }
        });

        mLegalAdviserLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = null;
                if (isLawyerUser) {
                    intent = new Intent(getActivity(), LawyerAdvisorListActivity.class);
                } else {
                    intent = new Intent(getActivity(), AdvisorListActivity.class);
                }
                assert intent != null;
                intent.putExtra("order_list_type", 1);
                pushActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Requested on every resume rather than once in initData, so the counts are fetched again
        // when the user comes back from a list screen.
        requestOrderNum();
    }

    private void requestOrderNum() {
        isRefresh = true;
        OrderNumberRequest request = new OrderNumberRequest();
        // The session id is looked up by package name from the shared InformationModel instance.
        request.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
        request.isHistory = 1;


        // async runs OrderNumberService with the request and passes its result to callback. A null
        // result counts as a network failure and only shows a toast. A non-null result is cast to
        // OrderNumberResp and applied only when isHttpSuccess accepts it, so a failed response
        // leaves the previous counts on screen.
        async(new IBasicAsyncTask() {
            @Override
            public void callback(Object result) {
                isRefresh = false;
                if (result == null) {
                    toast("请检查您的网络");
                } else {
                    OrderNumberResp resp = (OrderNumberResp) result;
                    if (isHttpSuccess(resp)) {
                        updateUI(resp.result);
                    }
                }
            }
        }, request, new OrderNumberService());
    }


    /**
     * Copies each of the seven counts from the result into its TextView. The fast and phone counts
     * are written even when those rows are not shown.
     */
    private void updateUI(OrderNumberResp.OrderNumberResult result) {
        mPhoneConsultNumTv.setText(result.phoneConsultation);
        mCheckContractNumTv.setText(result.ContractReview);
        mDraftContractNumTv.setText(result.ContractDrafting);
        mFastConsultNumTv.setText(result.fastConsultation);
        mFreeConsultNumTv.setText(result.freeConsultation);
        mLegalAdviserNumTv.setText(result.LegalCounsel);
        mEntrustNumTv.setText(result.CommissionMatters);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after super.onDestroy clears all fourteen view fields through the generated
        // binder's unbind.
        ButterKnife.unbind(this);
    }
}
