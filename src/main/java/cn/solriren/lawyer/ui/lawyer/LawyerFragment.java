/*
 * Runs the lawyer home screen: tiles that open the various halls, plus TextViews that show a count
 * for each kind of task. initComp binds the views, and initListener and getNumbers rely on those
 * bound fields, so binding must come first. getNumbers sends the session ID through async, and its
 * callback stops the refresh spinner and writes six counts. onResume fetches the counts again for
 * user types 4 and 1 and shows or hides two tiles. onClick checks the saved login flag before
 * opening any screen.
 */
package cn.solriren.lawyer.ui.lawyer;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.android_mobile.core.net.IBasicAsyncTask;
import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.NFragment;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.app.SharedPrefManager;
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.request.LawyerTaskRequset;
import cn.solriren.lawyer.model.response.LawyerTaskResponse;
import cn.solriren.lawyer.model.service.LawyerTaskService;
import cn.solriren.lawyer.ui.home.LoginActivity;
import cn.solriren.lawyer.ui.lawyer.bid.LawyerBiddingActivity;
import cn.solriren.lawyer.ui.lawyer.consult.fast.FastConsultActivity;
import cn.solriren.lawyer.ui.lawyer.consult.free.FreeConsultActivity;
import cn.solriren.lawyer.ui.lawyer.consult.tel.TelConsultActivity;
import cn.solriren.lawyer.ui.lawyer.contract.LawyerContractsActivity;
import cn.solriren.lawyer.ui.lawyer.entrust.AdviserActivity;
import cn.solriren.lawyer.ui.lawyer.entrust.EntrustActivity;
import cn.solriren.lawyer.ui.message.MessageActivity;

public class LawyerFragment extends NFragment implements View.OnClickListener {

    /**
     * The fields are package-private rather than private so that the view binder in the same
     * package can assign them directly.
     */
    @Bind(R.id.ft_lawyer_main_refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @Bind(R.id.ft_main_lawyer_entrust_layout)
    View mEntrustHallLl;
    @Bind(R.id.ft_main_lawyer_counselor_layout)
    View mAdvisorHallLl;
    @Bind(R.id.ft_main_lawyer_phone_consult_layout)
    View mTelConsultHallLl;
    @Bind(R.id.ft_main_lawyer_fast_consult_layout)
    View fastConsultLayout;
    @Bind(R.id.ft_lawyer_contract_draft)
    View mContractDraftLayout;
    @Bind(R.id.ft_lawyer_contract_review)
    View mContractCheckLayut;
    @Bind(R.id.act_customer_message)
    ImageView mMessageIv;
    @Bind(R.id.ft_lawyer_consult_piazza_layout)
    FrameLayout freeConsult;
    @Bind(R.id.ft_main_lawyer_bidding)
    View biddingLayout;
    @Bind(R.id.ft_main_lawyer_fail_bid)
    View bidFailedLayout;
    @Bind(R.id.ft_main_lawyer_bidding_num)
    TextView bidNum;
    @Bind(R.id.ft_main_lawyer_fail_bid_num)
    TextView failBidNum;
    @Bind(R.id.ft_main_lawyer_entrust_num)
    TextView entrustNum;
    @Bind(R.id.ft_main_lawyer_counselor_num)
    TextView counselorNum;
    @Bind(R.id.ft_main_lawyer_draw_constract_num)
    TextView drawNum;
    @Bind(R.id.ft_main_lawyer_review_constract_num)
    TextView reviewNum;


    @Override
    protected int create() {
        return R.layout.fragment_lawyer;
    }

    @Override
    protected void initComp() {
        // v is the fragment's root view. Every bound field is null until this call completes.
        ButterKnife.bind(this, v);
        refreshLayout.canScrollVertically(130);
        // The spinner cycles through these three colors while a refresh is running.
        refreshLayout.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE);

    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The fetch runs only while the spinner is showing. getNumbers' callback then
                // clears the spinner.
                if (refreshLayout.isRefreshing()) {
                    getNumbers();
                }
            }
        });
        mEntrustHallLl.setOnClickListener(this);
        mAdvisorHallLl.setOnClickListener(this);
        mTelConsultHallLl.setOnClickListener(this);
        fastConsultLayout.setOnClickListener(this);
        mContractCheckLayut.setOnClickListener(this);
        mContractDraftLayout.setOnClickListener(this);
        mMessageIv.setOnClickListener(this);
        freeConsult.setOnClickListener(this);
        biddingLayout.setOnClickListener(this);
        bidFailedLayout.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        getNumbers();
    }

    @Override
    public void onPause() {
        super.onPause();
        // refreshLayout is null until initComp binds it. The spinner is stopped here so the
        // fragment does not pause in the refreshing state.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
            refreshLayout.destroyDrawingCache();
            refreshLayout.clearAnimation();
        }
    }

    @Override
    public void onClick(View v) {
        // The key is the package name plus ".loginStatus". Its default of false means a missing
        // key counts as logged out. In that case any tile click shows a toast and opens
        // LoginActivity instead of the tile's own screen.
        boolean isLogin = SharedPrefManager.getBoolean(activity.getPackageName() + ".loginStatus", false);
        if (!isLogin) {
            toast("您还没有登录,请先登录吧");
            pushActivity(LoginActivity.class);
            return;
        }
        switch (v.getId()) {
            case R.id.act_customer_message:
                if (checkLogin()) {
                    pushActivity(MessageActivity.class);
                }
                break;
            case R.id.ft_main_lawyer_bidding:
                // The same activity serves both bid tiles: bid_style 0 for the bidding tile and 1
                // for the failed-bid tile.
                pushActivity(new Intent(getActivity(), LawyerBiddingActivity.class).putExtra("bid_style", 0));
                break;
            case R.id.ft_main_lawyer_fail_bid:
                pushActivity(new Intent(getActivity(), LawyerBiddingActivity.class).putExtra("bid_style", 1));
                break;
            case R.id.ft_main_lawyer_entrust_layout://委托事项大厅
                pushActivity(EntrustActivity.class);
                break;
            case R.id.ft_main_lawyer_counselor_layout://法律顾问大厅
                pushActivity(AdviserActivity.class);
                break;
            case R.id.ft_main_lawyer_fast_consult_layout: //快速咨询大厅
                pushActivity(FastConsultActivity.class);
                break;
            case R.id.ft_main_lawyer_phone_consult_layout://电话咨询大厅
                pushActivity(TelConsultActivity.class);
                break;
            case R.id.ft_lawyer_contract_draft://合同拟定大厅
                Intent draftIt = new Intent();
                draftIt.putExtra("extra.param.type.key", 4);//4.合同拟定大厅;5.合同审核大厅
                draftIt.setClass(getActivity(), LawyerContractsActivity.class);
                // Both contract tiles open LawyerContractsActivity and differ only by the type
                // value they put in the extra.
                pushActivity(draftIt);
                break;
            case R.id.ft_lawyer_contract_review://合同审核大厅
                Intent checkIt = new Intent();
                checkIt.putExtra("extra.param.type.key", 5);//4.合同拟定大厅;5.合同审核大厅
                checkIt.setClass(getActivity(), LawyerContractsActivity.class);
                pushActivity(checkIt);
                break;
            case R.id.ft_lawyer_consult_piazza_layout:
                pushActivity(FreeConsultActivity.class);
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The default is 0, so a user with no stored type gets no fetch and has the two consult
        // tiles hidden.
        int identity = SharedPrefManager.getInt(getActivity().getPackageName() + ".userType", 0);
        // For example, type 1 fetches the counts but hides the fast and phone tiles, while type 4
        // fetches the counts and shows both tiles.
        if (identity == 4 || identity == 1) {
            getNumbers();
        }
        // only user type 4 sees the fast and phone consult halls
        if (identity == 4) {
            fastConsultLayout.setVisibility(View.VISIBLE);
            mTelConsultHallLl.setVisibility(View.VISIBLE);
        } else {
            fastConsultLayout.setVisibility(View.GONE);
            mTelConsultHallLl.setVisibility(View.GONE);
        }
    }

    private void getNumbers() {
        // The request carries only the session ID, read for this package from InformationModel.
        LawyerTaskRequset req = new LawyerTaskRequset();
        req.sessionID = InformationModel.getInstance().getSessionID(activity.getPackageName());
        // LawyerTaskService runs with req, and callback receives its result. A null result is
        // treated below as a network failure.
        async(new IBasicAsyncTask() {
            @Override
            public void callback(Object result) {

                // The spinner is stopped before the result is checked, so it also stops on
                // failure.
                refreshLayout.setRefreshing(false);
                // On a null result only a toast is shown, and the count TextViews keep their
                // previous values.
                if (result == null) {
                    toast("请检查您的网络");
                } else {
                    LawyerTaskResponse res = (LawyerTaskResponse) result;
                    // This cast requires the host activity to be an NActivity. When isHttpSuccess
                    // rejects the response, no counts change and nothing is shown here.
                    if (((NActivity) activity).isHttpSuccess(res)) {
                        // Concatenating with "" turns each count into a String, so setText treats
                        // it as text. For example, a competitive value of 3 is displayed as "3".
                        bidNum.setText(res.result.competitive + "");
                        failBidNum.setText(res.result.notwinning + "");
                        entrustNum.setText(res.result.commissionMatters + "");
                        counselorNum.setText(res.result.legalCounsel + "");
                        drawNum.setText(res.result.contractDrafting + "");
                        reviewNum.setText(res.result.contractReview + "");

                    }
                }
            }
        }, req, new LawyerTaskService());

    }
}
