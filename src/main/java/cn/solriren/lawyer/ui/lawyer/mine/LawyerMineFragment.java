/*
 * Shows the signed-in lawyer's account page and routes taps to the related screens. On resume,
 * switchStatus reads the user type and login flag from shared preferences. It then shows either
 * login/register prompts or the lawyer's name, photo and verification badge, and it calls
 * refreshNumber. refreshNumber fetches balance and pending-income figures from the statistics
 * service and keeps them in result. onClick reads result when it forwards those sums to other
 * screens. Pull-to-refresh, and results returning from the login or withdrawal screens, run the
 * same refresh path. Every method that touches the @Bind fields depends on initComp having bound
 * them first.
 */
package cn.solriren.lawyer.ui.lawyer.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.android_mobile.core.net.http.Service;
import cn.android_mobile.core.net.http.ServiceRequest;
import cn.android_mobile.toolkit.Lg;
import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.NFragment;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.app.SharedPrefManager;
import cn.solriren.lawyer.helper.image.UniversalImageLoad;
import cn.solriren.lawyer.helper.server.ServiceCallBack;
import cn.solriren.lawyer.helper.server.ServiceHelper;
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.request.personal.StatisticsRequest;
import cn.solriren.lawyer.model.response.BaseResponse;
import cn.solriren.lawyer.model.result.LawyerInformationResult;
import cn.solriren.lawyer.model.result.lawyer.LawyerResult;
import cn.solriren.lawyer.model.result.personal.StatisticsResult;
import cn.solriren.lawyer.model.result.personal.StatisticsWrapper;
import cn.solriren.lawyer.model.service.personal.LawyerStatisService;
import cn.solriren.lawyer.ui.customer.mine.asset.AssetsDetailActivity;
import cn.solriren.lawyer.ui.customer.mine.asset.RefundApplyActivity;
import cn.solriren.lawyer.ui.home.ChooseIdentityActivity;
import cn.solriren.lawyer.ui.home.LoginActivity;
import cn.solriren.lawyer.ui.lawyer.mine.asset.CardsActivity;
import cn.solriren.lawyer.ui.lawyer.mine.asset.KitingActivity;
import cn.solriren.lawyer.ui.lawyer.mine.asset.ToAccountActivity;
import cn.solriren.lawyer.ui.order.HistoryOrderActivity;
import cn.solriren.lawyer.ui.settings.SettingActivity;
import cn.solriren.lawyer.ui.widget.drawable.RoundedImageView;
import cn.solriren.lawyer.utils.StringUtils;

public class LawyerMineFragment extends NFragment implements View.OnClickListener {

    @Bind(R.id.ft_mine_lawyer_head)
    RoundedImageView headImage;
    @Bind(R.id.ft_mine_lawyer_name)
    TextView name;
    @Bind(R.id.ft_mine_lawyer_balance)
    TextView balance;
    @Bind(R.id.ft_mine_lawyer_coming_into_account)
    TextView comingIntoMoney;
    @Bind(R.id.ft_mine_lawyer_authentication)
    ImageView validateStatus;
    @Bind(R.id.ft_mine_lawyer_draw_money)
    TextView drawMoney;
    @Bind(R.id.ft_mine_lawyer_history_order)
    TextView historyOrder;
    @Bind(R.id.ft_mine_lawyer_account)
    TextView accountCard;
    @Bind(R.id.ft_mine_lawyer_setting)
    TextView setting;
    @Bind(R.id.ft_mine_lawyer_refund)
    TextView lawyerRefundTv;
    @Bind(R.id.ft_mine_lawyer_login_layout)
    LinearLayout loginLayout;
    @Bind(R.id.ft_mine_lawyer_balance_layout)
    LinearLayout balanceLayout;
    @Bind(R.id.ft_mine_lawyer_login)
    TextView loginTv;
    @Bind(R.id.ft_mine_lawyer_regist)
    TextView registTv;
    @Bind(R.id.ft_mine_lawyer_coming_into_account_layout)
    LinearLayout comingIntoAccountLayout;
    /**
     * Cached login flag from shared preferences. It is rewritten by switchStatus and refreshNumber
     * and decides whether pull-to-refresh sends a request.
     */
    private boolean isLogin;
    /**
     * Latest statistics payload. It stays null until the first response with a non-null result,
     * which is why onClick checks it before adding extras.
     */
    private StatisticsResult result;
    @Bind(R.id.ft_mine_lawyer_refresh_layout)
    SwipeRefreshLayout refreshLayout;

    @Override
    protected int create() {
        return R.layout.fragment_lawyer_mine;
    }

    @Override
    protected void initComp() {
        // Fills every @Bind field from the fragment's inflated view; until this runs, listeners
        // and status updates would hit null fields.
        ButterKnife.bind(this, v);
        refreshLayout.canScrollVertically(130);
        // Sets the three colours the refresh spinner cycles through.
        refreshLayout.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE);

    }

    @Override
    public void onResume() {
        super.onResume();
        switchStatus();
    }

    @Override
    protected void initListener() {
        headImage.setOnClickListener(this);
        drawMoney.setOnClickListener(this);
        historyOrder.setOnClickListener(this);
        accountCard.setOnClickListener(this);
        setting.setOnClickListener(this);
        balance.setOnClickListener(this);
        comingIntoAccountLayout.setOnClickListener(this);
        loginTv.setOnClickListener(this);
        registTv.setOnClickListener(this);
        lawyerRefundTv.setOnClickListener(this);
        // When logged out, no request is made, so the spinner has to be stopped here or it would
        // keep spinning.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (isLogin) {
                    refreshNumber();
                }else
                    refreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    protected void initData() {
    }

    /**
     * Requests statistics only for user types 1 and 4. A missing type defaults to -1 and does
     * nothing, which also means the spinner is not stopped here for other types. The login flag is
     * re-read before the request. The response handler, not this method, fills the balance and
     * name views.
     */
    private void refreshNumber() {
        int identity = SharedPrefManager.getInt(activity.getPackageName() + ".userType", -1);
        if (identity == 1 || identity == 4){
            isLogin = SharedPrefManager.getBoolean(activity.getPackageName() + ".loginStatus", false);
            new ServiceHelper((NActivity) getActivity(), new ServiceCallBack() {
                @Override
                public Service getService() {
                    return new LawyerStatisService();
                }

                @Override
                public ServiceRequest getServiceRequest() {
                    StatisticsRequest mStatisticsRequest = new StatisticsRequest();
                    // The request carries only the session id stored for this package.
                    mStatisticsRequest.sessionID = InformationModel.getInstance().getSessionID(getActivity().getPackageName());
                    return mStatisticsRequest;
                }

                @Override
                public void startProgress() {
                }

                @Override
                public void endProgress() {
                }

                @Override
                public void translate2responseData(BaseResponse baseResponse) {
                    StatisticsWrapper res = (StatisticsWrapper) baseResponse;
                    // The spinner is stopped before result is checked, so a response with a null
                    // result still ends the refresh.
                    refreshLayout.setRefreshing(false);
                    if (res.result != null) {
                        result = res.result;
                        // The sums are shown with a yuan prefix; for example, a balanceSum of 12.5
                        // displays as ￥12.5.
                        balance.setText(String.valueOf("￥" + result.balanceSum));
                        comingIntoMoney.setText(String.valueOf("￥" + result.forthcomingMoneySum));
                        // The name is overwritten only when the server sends a non-empty lawyer
                        // name; otherwise the text set by switchStatus stays.
                        if (!StringUtils.isNull(result.lawyerName)) {
                            name.setText(result.lawyerName + "律师");
                        }
                    }
                }
            }).doReqService();
        }
    }

    @Override
    public void onPause() {
        // Stops any visible refresh indicator and its animation when the fragment leaves the
        // screen, so it is not shown frozen on return.
        super.onPause();
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
            refreshLayout.destroyDrawingCache();
            refreshLayout.clearAnimation();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 107 is the request code used by both the login and register taps; a successful return
        // rebuilds the layout and reloads the figures. 193 is the code used when opening the
        // withdraw screen, and result code 194 from it triggers only a figure reload.
        if (requestCode == 107 && resultCode == Activity.RESULT_OK) {
            switchStatus();
            refreshNumber();
        } else if (requestCode == 193 && resultCode == 194) {
            refreshNumber();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ft_mine_lawyer_head:
                if (((NActivity) activity).checkLogin()) {
                    // The profile screen receives a LawyerResult that carries only the current
                    // lawyer id, under the object extra key.
                    Intent intent = new Intent(getActivity(), LawyerActivity.class);
                    LawyerResult lawyer = new LawyerResult();
                    lawyer.setLawyerId(InformationModel.getInstance().getLawyerId(activity.getPackageName()));
                    intent.putExtra("extra.param.obj.key",lawyer);
                    pushActivity(intent);
                }
                break;
            case R.id.ft_mine_lawyer_balance:
                if (((NActivity) activity).checkLogin()) {
                    pushActivity(AssetsDetailActivity.class);
                }
                break;
            case R.id.ft_mine_lawyer_coming_into_account_layout:
                if (((NActivity) activity).checkLogin()) {
                    Intent it = new Intent();
                    // The pending sum is forwarded only once statistics have loaded; before that,
                    // the extra is simply absent.
                    if (result != null)
                        it.putExtra("extra.param.type.key", result.forthcomingMoneySum);
                    it.setClass(getActivity(), ToAccountActivity.class);
                    pushActivity(it);
                }
                break;
            case R.id.ft_mine_lawyer_login:
                Intent loginIntent = new Intent(activity, LoginActivity.class);
                // Login and register share request code 107, so finishing either one takes the
                // same refresh branch in onActivityResult.
                startActivityForResult(loginIntent, 107);
                break;

            case R.id.ft_mine_lawyer_regist:
                Intent registIntent = new Intent(activity, ChooseIdentityActivity.class);
                startActivityForResult(registIntent, 107);
                break;
            case R.id.ft_mine_lawyer_draw_money:
                if (((NActivity) activity).checkLogin()) {
                    Intent it = new Intent();
                    if (result != null)
                        it.putExtra("extra.param.type.key", result.balanceSum);
                    it.setClass(getActivity(), KitingActivity.class);
                    // Launched through the host activity with request code 193, and it passes the
                    // current balance when one is known.
                    getActivity().startActivityForResult(it, 193);
                }
                break;
            case R.id.ft_mine_lawyer_history_order:
                if (((NActivity) activity).checkLogin())
                    pushActivity(HistoryOrderActivity.class);
                break;
            case R.id.ft_mine_lawyer_refund:
                if (((NActivity) activity).checkLogin())
                    pushActivity(RefundApplyActivity.class);
                break;
            case R.id.ft_mine_lawyer_account:
                if (((NActivity) activity).checkLogin())
                    pushActivity(CardsActivity.class);
                break;
            case R.id.ft_mine_lawyer_setting:
                pushActivity(SettingActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Updates the screen only for user types 1 and 4; for any other type the views keep their
     * current state. When logged in, it sets the money views by lawyer type, starts a statistics
     * refresh, swaps in the balance layout and fills the profile from cached lawyer info. When
     * logged out, it restores the login prompt, default avatar and empty name.
     */
    public void switchStatus() {
        String packageName = activity.getPackageName();
        int identity = SharedPrefManager.getInt(packageName + ".userType", 0);
        if (identity == 1 || identity == 4) {
            isLogin = SharedPrefManager.getBoolean(activity.getPackageName() + ".loginStatus", false);
            Lg.print("webber", isLogin + "是否登录");
            if (isLogin) {
                judgeLawyerType();
                refreshNumber();
                loginLayout.setVisibility(View.GONE);
                balanceLayout.setVisibility(View.VISIBLE);
                LawyerInformationResult lawyerInfo = InformationModel.getInstance().getLawyerInfo(packageName);
                if (lawyerInfo != null) {
                    String realName = lawyerInfo.realName;
                    // An empty real name falls back to the account user name, without the lawyer
                    // suffix that a real name gets.
                    if (StringUtils.isNull(realName)) {
                        name.setText(lawyerInfo.userName);
                    } else {
                        name.setText(realName + "律师");
                    }

                    String photoUrl = InformationModel.getInstance().getPhotoUrl(packageName);
                    UniversalImageLoad.getInstance().displayImage(photoUrl, headImage);
                    // The verification badge shows when either the profile audit status or the
                    // certificate audit status equals 1.
                    if (lawyerInfo.auditStatus == 1 || lawyerInfo.certificateAuditStatus == 1) {
                        validateStatus.setVisibility(View.VISIBLE);
                    } else {
                        validateStatus.setVisibility(View.GONE);
                    }
                }
            } else {
                loginLayout.setVisibility(View.VISIBLE);
                balanceLayout.setVisibility(View.GONE);
                headImage.setImageResource(R.mipmap.ic_default_head);
                validateStatus.setVisibility(View.GONE);
                name.setText("");
            }
        }
    }

    /**
     * Lawyer type 4 hides all four money-related views: pending income, balance, card list and
     * withdraw. Every other type shows them, so a refresh after a type change restores them.
     */
    private void judgeLawyerType(){
        if(InformationModel.getInstance().getLawyerType(activity.getPackageName()) == 4){
            comingIntoAccountLayout.setVisibility(View.GONE);
            balance.setVisibility(View.GONE);
            accountCard.setVisibility(View.GONE);
            drawMoney.setVisibility(View.GONE);
        }else {
            comingIntoAccountLayout.setVisibility(View.VISIBLE);
            balance.setVisibility(View.VISIBLE);
            accountCard.setVisibility(View.VISIBLE);
            drawMoney.setVisibility(View.VISIBLE);
        }
    }
}
