/*
 * Shows the customer's personal page: a header with avatar and name, counters for followed
 * lawyers, coupons and points, and entries to orders, refunds, spending and settings. switchStatus
 * reads the user type and login flag from SharedPrefManager and switches between the
 * login/register panel and the counters panel. When the user is logged in, it fills the header
 * from InformationModel and calls refreshNumber, which asks StatisticsService for the three
 * counts. switchStatus runs on resume, on a swipe refresh, and when a login or register screen
 * started with request code 107 returns RESULT_OK. A single onClick routes every tap, and most
 * entries are gated by the host activity's checkLogin.
 */
package cn.solriren.lawyer.ui.customer.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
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
import cn.solriren.lawyer.helper.image.UniversalDisplayOptions;
import cn.solriren.lawyer.helper.image.UniversalImageLoad;
import cn.solriren.lawyer.helper.server.ServiceCallBack;
import cn.solriren.lawyer.helper.server.ServiceHelper;
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.request.personal.StatisticsRequest;
import cn.solriren.lawyer.model.response.BaseResponse;
import cn.solriren.lawyer.model.result.CustomInformationResult;
import cn.solriren.lawyer.model.result.personal.StatisticsResult;
import cn.solriren.lawyer.model.result.personal.StatisticsWrapper;
import cn.solriren.lawyer.model.service.personal.StatisticsService;
import cn.solriren.lawyer.ui.customer.lawyer.NearbyLawyerActivity;
import cn.solriren.lawyer.ui.customer.mine.asset.AssetsDetailActivity;
import cn.solriren.lawyer.ui.customer.mine.asset.RefundApplyActivity;
import cn.solriren.lawyer.ui.home.ChooseIdentityActivity;
import cn.solriren.lawyer.ui.home.LoginActivity;
import cn.solriren.lawyer.ui.order.HistoryOrderActivity;
import cn.solriren.lawyer.ui.settings.SettingActivity;
import cn.solriren.lawyer.ui.widget.drawable.RoundedImageView;
import cn.solriren.lawyer.utils.StringUtils;

/**
 * 用户个人信息界面
 */
public class CustomerMineFragment extends NFragment implements View.OnClickListener {
    /**
     * Each field name must match the string used in CustomerMineFragment$$ViewBinder. The fields
     * stay package-private so that binder can assign them.
     */
    @Bind(R.id.ft_mine_customer_refresh_layout)
    SwipeRefreshLayout mCustomerSrl;
    @Bind(R.id.ft_mine_customer_head)
    RoundedImageView headImage;
    @Bind(R.id.ft_mine_customer_phonenum)
    TextView phonenum;
    @Bind(R.id.ft_mine_customer_attention)
    LinearLayout attentionLayout;
    @Bind(R.id.ft_mine_customer_preferential)
    LinearLayout preferentialLayout;
    @Bind(R.id.ft_mine_customer_integrate)
    LinearLayout integrateLayout;
    @Bind(R.id.ft_mine_customer_attention_num)
    TextView attentionNum;
    @Bind(R.id.ft_mine_customer_preferential_num)
    TextView preferentialNum;
    @Bind(R.id.ft_mine_customer_integrate_num)
    TextView integrateNum;
    @Bind(R.id.ft_mine_customer_history_order)
    TextView historyOrder;
    @Bind(R.id.ft_mine_customer_refund)
    TextView refundMoney;
    @Bind(R.id.ft_mine_customer_expense_tv)
    TextView expenseTv;
    @Bind(R.id.ft_mine_customer_setting)
    TextView systemSetting;
    @Bind(R.id.ft_mine_custom_login_layout)
    LinearLayout loginLayout;
    @Bind(R.id.ft_mine_customer_number_layout)
    LinearLayout numLayout;
    @Bind(R.id.ft_mine_custom_login)
    TextView loginTv;
    @Bind(R.id.ft_mine_custom_regist)
    TextView registTv;
    /**
     * Written only by switchStatus; onClick reads the login preference again instead of this
     * field.
     */
    private boolean isLogin;
    static Handler handler = new Handler();

    @Override
    protected int create() {
        return R.layout.fragment_customer_mine;
    }

    @Override
    protected void initComp() {
        // Fills the @Bind fields from v. Every listener set in initListener dereferences these
        // fields, so binding has to happen before that.
        ButterKnife.bind(this, v);
        mCustomerSrl.canScrollVertically(130);
        mCustomerSrl.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the header and counters each time the fragment comes back into view, for
        // example after the user logs out from settings.
        switchStatus();
    }

    @Override
    protected void initListener() {
        // A pull ends in one of two ways: the logged-out branch of switchStatus stops the spinner
        // at once, and the logged-in branch stops it when the statistics response arrives.
        mCustomerSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                switchStatus();
            }
        });
        headImage.setOnClickListener(this);
        attentionLayout.setOnClickListener(this);
        preferentialLayout.setOnClickListener(this);
        integrateLayout.setOnClickListener(this);
        historyOrder.setOnClickListener(this);
        refundMoney.setOnClickListener(this);
        systemSetting.setOnClickListener(this);
        expenseTv.setOnClickListener(this);
        loginTv.setOnClickListener(this);
        registTv.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 107 is the request code used for both the login and the registration launches, so a
        // successful return from either redraws the page in its logged-in state.
        if (requestCode == 107 && resultCode == Activity.RESULT_OK) {
            switchStatus();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Null check covers a pause that happens before the fields are bound. Stopping the spinner
        // here keeps it from still spinning when the fragment resumes.
        if (mCustomerSrl != null) {
            mCustomerSrl.setRefreshing(false);
            mCustomerSrl.destroyDrawingCache();
            mCustomerSrl.clearAnimation();
        }
    }

    @Override
    public void onClick(View view) {
        // The cast to NActivity in each gated branch requires the host activity to be an
        // NActivity; any other host throws ClassCastException.
        switch (view.getId()) {
            case R.id.ft_mine_customer_head:
                //跳转到个人/公司信息界面
                if (((NActivity) activity).checkLogin() && SharedPrefManager.getBoolean(activity.getPackageName() +
                        ".loginStatus", false)) {
                    int identity = SharedPrefManager.getInt(activity.getPackageName() +
                            ".userType", -1);
                    switch (identity) {
                        case 0:     //个人用户
                            pushActivity(PersonalInfoActivity.class);
                            break;
                        case 2:     //公司用户
                            pushActivity(ComponeyInfoActivity.class);
                            break;
                        default:
                            break;
                    }

                }
                break;
            case R.id.ft_mine_custom_login://登录
                Intent loginIntent = new Intent(activity, LoginActivity.class);
                // Started for a result so that onActivityResult can call switchStatus once login
                // succeeds.
                startActivityForResult(loginIntent, 107);
                break;
            case R.id.ft_mine_custom_regist:
                Intent registIntent = new Intent(activity, ChooseIdentityActivity.class);
                startActivityForResult(registIntent, 107);
                break;
            case R.id.ft_mine_customer_attention:
                //跳转到已关注律师界面
                if (((NActivity) activity).checkLogin()) {
                    Intent attentIt = new Intent();
                    // Passes a type value under the key "extra.param.type.key"; the expense entry
                    // below uses the same key to tell AssetsDetailActivity which list to show.
                    attentIt.putExtra("extra.param.type.key", NearbyLawyerActivity.VISIBLE_ATTENTION_LAWYER_TYPE);
                    attentIt.setClass(getActivity(), NearbyLawyerActivity.class);
                    pushActivity(attentIt);
                }
                break;
            case R.id.ft_mine_customer_preferential:
                //跳转到优惠券界面
                if (((NActivity) activity).checkLogin()) {
                    pushActivity(TicketActivity.class);
                }
                break;
            case R.id.ft_mine_customer_integrate:
                //跳转到积分界面
                if (((NActivity) activity).checkLogin()) {
                    pushActivity(IntegralActivity.class);
                }
                break;
            case R.id.ft_mine_customer_history_order:
                //跳转到历史订单界面
                if (((NActivity) activity).checkLogin()) {
                    pushActivity(HistoryOrderActivity.class);
                }
                break;
            case R.id.ft_mine_customer_refund:
                //跳转到退款申请界面
                if (((NActivity) activity).checkLogin()) {
                    pushActivity(RefundApplyActivity.class);
                }
                break;
            case R.id.ft_mine_customer_expense_tv:
                //消费记录
                if (((NActivity) activity).checkLogin()) {
                    Intent it = new Intent();
                    it.putExtra("extra.param.type.key", AssetsDetailActivity.ASSETS_TYPE_EXPENSE);
                    it.setClass(getActivity(), AssetsDetailActivity.class);
                    pushActivity(it);
                }
                break;
            case R.id.ft_mine_customer_setting:
                //跳转到设置界面
                pushActivity(SettingActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Redraws the page from stored state. With a type of 2 and companyName "Acme", the header
     * shows "Acme" with the company placeholder while the photo loads. With a type of 0 and an
     * empty likeName, it shows userName instead.
     */
    public void switchStatus() {
        String packageName = activity.getPackageName();
        int identity = SharedPrefManager.getInt(packageName + ".userType", 0);
        // For user types 1 and 4 the method returns without touching any view. An unset type
        // defaults to 0 and so takes the customer path.
        if (identity != 1 && identity != 4) {
            isLogin = SharedPrefManager.getBoolean(packageName + ".loginStatus", false);
            if (isLogin) {
                //头部刷新
                loginLayout.setVisibility(View.GONE);
                numLayout.setVisibility(View.VISIBLE);
                String userName = "";
                String photoUrl = InformationModel.getInstance().getPhotoUrl(packageName);
                if (identity == 2) {
                    String cn = InformationModel.getInstance().getCompanyInfo(packageName).companyName;
                    // A missing company name falls back to the stored phone number, so a company
                    // account still shows some label.
                    if (StringUtils.isNull(cn)) {
                        userName = InformationModel.getInstance().getPhoneNumber(packageName);
                    } else {
                        userName = cn;
                    }
                    UniversalImageLoad.getInstance().displayImage(photoUrl, headImage,
                            UniversalDisplayOptions.create(R.mipmap.ic_identity_company));
                } else {
                    CustomInformationResult information = InformationModel.getInstance().getCustomInfo(packageName);
                    // When no customer info is stored, userName stays "" and the header text is
                    // cleared.
                    if (information != null) {
                        if (TextUtils.isEmpty(information.likeName)) {
                            userName = information.userName;
                        } else {
                            userName = information.likeName;
                        }
                    }
                    UniversalImageLoad.getInstance().displayImage(photoUrl, headImage,
                            UniversalDisplayOptions.create(R.mipmap.ic_identity_customer));
                }
                phonenum.setText(userName);       //设置用户名
                // The spinner stays on until this request's callback turns it off.
                refreshNumber();        //刷新关注、优惠券和积分数量
            } else {
                loginLayout.setVisibility(View.VISIBLE);
                numLayout.setVisibility(View.GONE);
                headImage.setImageResource(R.mipmap.ic_default_head);
                phonenum.setText("");
                // No request is made when logged out, so the spinner is stopped here directly.
                mCustomerSrl.setRefreshing(false);
            }
        }
    }

    private void refreshNumber() {
        // The user type defaults to -1 here; every type except 1 sends the statistics request.
        if (SharedPrefManager.getInt(activity.getPackageName() + ".userType", -1) != 1) {
            Lg.print("dev", "请求个人信息");
            new ServiceHelper((NActivity) getActivity(),
                    new ServiceCallBack() {
                        @Override
                        public void translate2responseData(BaseResponse baseResponse) {
                            // The spinner is stopped before the null check, so a response without
                            // a result still ends the refresh but leaves the previous counts on
                            // screen.
                            StatisticsWrapper res = (StatisticsWrapper) baseResponse;
                            mCustomerSrl.setRefreshing(false);
                            if (res.result != null) {
                                StatisticsResult result = res.result;
                                // Counts are shown as plain decimal strings, for example a
                                // watchCount of 3 becomes "3".
                                attentionNum.setText(String.valueOf(result.watchCount));
                                preferentialNum.setText(String.valueOf(result.couponCount));
                                integrateNum.setText(String.valueOf(result.integralCount));
                            }
                        }

                        @Override
                        public Service getService() {
                            return new
                                    StatisticsService();
                        }

                        @Override
                        public ServiceRequest getServiceRequest() {
                            StatisticsRequest mStatisticsRequest = new StatisticsRequest();
                            // The session ID is stored per package name, matching how the rest of
                            // this fragment keys its stored data.
                            mStatisticsRequest.sessionID = InformationModel.getInstance()
                                    .getSessionID(getActivity().getPackageName());
                            return mStatisticsRequest;
                        }

                        // Both progress hooks are empty, so this request adds no progress display
                        // of its own beyond the swipe spinner.
                        @Override
                        public void startProgress() {

                        }

                        @Override
                        public void endProgress() {
                        }
                    }).doReqService();
        }
    }
}
