/*
 * Shows a lawyer team's profile. It loads the data once in initData and again on each
 * pull-to-refresh, and both paths go through requestTeamData. ServiceHelper runs LawyerTeamService
 * with an empty request and passes the response to translate2responseData. That method stops the
 * refresh spinner and fills in the head image, rating, firm, order count, years, evaluation count
 * and introduction, then sets the title to the team name. The progress hooks are empty, so the
 * swipe spinner is the only loading indicator.
 */
package cn.solriren.lawyer.ui.lawyer.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.android_mobile.core.net.http.Service;
import cn.android_mobile.core.net.http.ServiceRequest;
import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.helper.image.UniversalImageLoad;
import cn.solriren.lawyer.helper.server.ServiceCallBack;
import cn.solriren.lawyer.helper.server.ServiceHelper;
import cn.solriren.lawyer.model.response.BaseResponse;
import cn.solriren.lawyer.model.response.LawyerTeamResponse;
import cn.solriren.lawyer.model.service.LawyerTeamService;
import cn.solriren.lawyer.ui.view.CircleImageView;

public class TeamDetailActivity extends NActivity {
    @Bind(R.id.act_lawyer_year_num)
    TextView mYearTv;
    @Bind(R.id.act_lawyer_head)
    CircleImageView actLawyerHead;
    @Bind(R.id.act_lawyer_authentication)
    ImageView actLawyerAuthentication;
    @Bind(R.id.act_lawyer_evaluate_rb)
    RatingBar actLawyerEvaluateRb;
    @Bind(R.id.act_lawyer_location)
    TextView actLawyerLocation;
    @Bind(R.id.act_lawyer_receive_order_num)
    TextView actLawyerReceiveOrderNum;
    @Bind(R.id.act_lawyer_evaluate_num)
    TextView actLawyerEvaluateNum;
    @Bind(R.id.ft_lawyer_introduce_tv)
    TextView ftLawyerIntroduceTv;
    @Bind(R.id.act_lawyer_refresh_layout)
    SwipeRefreshLayout actLawyerRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_detail);
        setTitle(R.string.title_activity_team);
    }

    @Override
    protected void initComp() {
        ButterKnife.bind(this);


        actLawyerRefreshLayout.canScrollVertically(130);
        // The refresh spinner cycles through red, green and blue.
        actLawyerRefreshLayout.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE);

    }

    @Override
    protected void initListener() {
        actLawyerRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestTeamData();
            }
        });
    }

    @Override
    protected void initData() {

        requestTeamData();
    }

    private void requestTeamData() {
        new ServiceHelper(this, new ServiceCallBack() {
            @Override
            public void translate2responseData(BaseResponse baseResponse) {
                // Stopped before the null check so the spinner also ends when the result carries
                // no data.
                actLawyerRefreshLayout.setRefreshing(false);
                // Assumes LawyerTeamService returns a LawyerTeamResponse; any other type makes
                // cast throw ClassCastException.
                LawyerTeamResponse resp = LawyerTeamResponse.class.cast(baseResponse);
                LawyerTeamResponse.LawyerTeamResult result = resp.result;
                // With no result, the views keep whatever they showed before.
                if (result != null) {
                    UniversalImageLoad.getInstance().displayImage(result.getHeadUrl(), actLawyerHead);
                    actLawyerEvaluateRb.setRating(result.getScore());
                    actLawyerLocation.setText(result.getLawyerFirm());
                    actLawyerReceiveOrderNum.setText(result.getOrderReceive());
                    mYearTv.setText(result.getYear());
                    actLawyerEvaluateNum.setText(result.getEvaluate());
                    ftLawyerIntroduceTv.setText(result.getIntruduce());
                    // Replaces the title set in onCreate with the team's name.
                    setTitle(result.getTeamName());
                }
            }

            @Override
            public Service getService() {
                return new LawyerTeamService();
            }

            @Override
            public ServiceRequest getServiceRequest() {
                // Anonymous subclass with no fields, so the request sends no parameters of its
                // own.
                return new ServiceRequest() {
                };
            }

            // Left empty, so this screen shows no separate progress dialog while loading.
            @Override
            public void startProgress() {

            }

            @Override
            public void endProgress() {

            }
        }).doReqService();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bound view references after the activity is destroyed.
        ButterKnife.unbind(this);
    }
}
