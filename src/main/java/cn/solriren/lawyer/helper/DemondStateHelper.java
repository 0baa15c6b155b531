/*
 * Sets the text, background and click action of a demand's status label once, in the constructor.
 * The inputs are the order status, whether the current user has bid, the bid count, whether taking
 * the order is allowed, and a user type read from shared preferences. The checks run in a fixed
 * priority, so a finished or closed order shows that state even when the user has bid. Only the
 * two actionable branches attach a click listener, which checks real-name verification before
 * forwarding to the callback.
 */
package cn.solriren.lawyer.helper;

import android.view.View;
import android.widget.TextView;

import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.app.SharedPrefManager;
import cn.solriren.lawyer.model.entry.InformationModel;

/**
 * 需求状态标签辅助类
 */
public class DemondStateHelper {

    private int mOrderStatus ;
    private int isBided ;
    private int biddingNum ;
    private boolean isAllowReceive ;
    private TextView mStateTv ;
    private NActivity mAct ;
    private BiddingCallBack mBiddingCallBack ;
    private int identityType ;

    public DemondStateHelper(NActivity act ,TextView stateTv,int mOrderStatus , int isBided , int biddingNum ,boolean isAllowReceive) {
        mStateTv = stateTv ;
        this.mOrderStatus =mOrderStatus ;
        this.isBided = isBided;
        this.biddingNum = biddingNum;
        this.isAllowReceive = isAllowReceive ;
        this.mAct = act ;
        // User type defaults to 0 when nothing is stored under the package-scoped key; it is read
        // before initView, which branches on it.
        identityType = SharedPrefManager.getInt(mAct.getPackageName() + ".userType", 0);
        initView() ;
    }

    /**
     * 初始化界面
     */
    private void initView() {
        if (mOrderStatus == 21) { //已完成
            mStateTv.setText("已完成");
            mStateTv.setBackgroundResource(R.drawable.button_round_bid_already);
        }else if(mOrderStatus == 17){ //已成交
            mStateTv.setText("已成交");
            mStateTv.setBackgroundResource(R.drawable.button_round_bid_already);
        }else if (isBided == 1) { //当前律师已竞标
            if(identityType ==4){
                mStateTv.setText("已接单");
            }else{
                mStateTv.setText("已竞标");
            }
            mStateTv.setBackgroundResource(R.drawable.button_round_bid_already);
        } else {
            // Reached only when the order is neither finished nor closed and the user has not bid;
            // a count of exactly 5 marks it full.
            if (biddingNum == 5) { //已满标
                mStateTv.setText("已满标");
                mStateTv.setBackgroundResource(R.drawable.button_round_bid_full);
            } else {//未竞拍

                if(identityType ==4) {
                    mStateTv.setText("接单");
                    if(isAllowReceive){ //允许接单
                        mStateTv.setBackgroundResource(R.drawable.button_round_bid_selector);
                        // The listener reads mBiddingCallBack at click time, so setCallBack can be
                        // called after construction and still take effect.
                        mStateTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!InformationModel.getInstance().isValidateSuccess(mAct.getPackageName())) {
                                    mAct.toast("您还没有通过实名认证,暂不能接受业务");
                                    return;
                                }
                                if(mBiddingCallBack !=null){
                                    mBiddingCallBack.callBack(v);
                                }
                            }
                        });
                    }else{
                        // No listener is attached here, so the label does nothing on tap and has
                        // the full-bid background.
                        mStateTv.setBackgroundResource(R.drawable.button_round_bid_full); //当前律事所不允许接单 跟竞标满标一样
                    }
                }else { //竞标
                    mStateTv.setText("立即竞标");
                    mStateTv.setBackgroundResource(R.drawable.button_round_bid_selector);
                    mStateTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!InformationModel.getInstance().isValidateSuccess(mAct.getPackageName())) {
                                mAct.toast("您还没有通过实名认证,暂不能接受业务");
                                return;
                            }
                            if(mBiddingCallBack !=null){
                                mBiddingCallBack.callBack(v);
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * 响应事件
     * */
    public interface BiddingCallBack {
        public void callBack(View v);
    }

    /**
     * 设置接单或竞标抽象事件
     * */
    public void setCallBack(BiddingCallBack biddingCallBack){
        // Stores the handler used by either click listener; when it is null, a verified user's tap
        // does nothing beyond the verification check.
        this.mBiddingCallBack = biddingCallBack ;
    }
}
