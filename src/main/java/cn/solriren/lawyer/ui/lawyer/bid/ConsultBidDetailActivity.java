/*
 * Shows one quick-consultation bid: the stored quick-consult fee and the order's details fetched
 * by its number. onCreate sets the layout and title. initComp binds the views and builds the order
 * information component. initData needs both, since it writes the price view and fills that
 * component. The order number comes from the order_info_number intent extra.
 */
package cn.solriren.lawyer.ui.lawyer.bid;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.android_mobile.core.net.IBasicAsyncTask;
import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.dao.BaseDataDao;
import cn.solriren.lawyer.db.table.ConsultPriceTb;
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.request.graphic.BidFastRequest;
import cn.solriren.lawyer.model.response.graphic.BidFastResp;
import cn.solriren.lawyer.model.service.graphic.BidFastService;
import cn.solriren.lawyer.ui.customer.consult.ConsultOrderInformationComp;

/**
 * Description: 快速竞标详情
 */
public class ConsultBidDetailActivity extends NActivity {

    /**
     * Set by ButterKnife.bind in initComp and cleared to null by the binder's unbind.
     */
    @Bind(R.id.act_consult_bidding_price) TextView consultPriceTv;

    private ConsultOrderInformationComp informationComp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consult_bidding_detail);
        setTitle("竞标详情");
    }

    @Override
    protected void initComp() {
        ButterKnife.bind(this);
        informationComp = new ConsultOrderInformationComp(this, R.id.act_consult_bidding_detail_layout);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // 咨询价格
        ConsultPriceTb consultPrice = new BaseDataDao(this).getConsultPrice();
        // The fee comes from BaseDataDao and is shown with a ￥ prefix, separately from the order
        // request.
        consultPriceTv.setText("￥"+consultPrice.quickConsultFee);

        // 咨询详情展示
        requestOrderDetail(getIntent().getStringExtra("order_info_number"));

    }

    /**
     * 请求咨询详情
     * @param orderNumber
     */
    private void requestOrderDetail(@NonNull String orderNumber){
        // 初始化请求
        BidFastRequest request = new BidFastRequest();
        // The request carries the session ID that InformationModel keeps for this package, plus
        // the order number.
        request.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
        request.orderNumber = orderNumber;

        // The bar is hidden first in the callback, so it goes away whether or not a response came
        // back.
        displayProgressBar();
        async(new IBasicAsyncTask() {
            @Override
            public void callback(Object o) {
                hiddenProgressBar();
                if (o == null){
                    toast("请检查您的网络");
                }else {
                    BidFastResp res = (BidFastResp) o;
                    // Fields are read from the inner result.result; when the call fails or has no
                    // result the screen stays unfilled and no message is shown.
                    if (isHttpSuccess(res) && res.result != null){
                        // 时间
                        informationComp.setTime(""+res.result.result.creDttm);
                        // 名字
                        informationComp.setName(""+res.result.result.userName);
                        // 头像
                        informationComp.setHeadImage(res.result.result.photoUrl);
                        // 内容
                        informationComp.setContent(res.result.result.title);
                        // 图片
                        informationComp.hiddenPics();
                        // 咨询类型
                        informationComp.setType(res.result.result.caseTypeDesc, res.result.result.parentTypeId);
                    }
                }
            }
        }, request, new BidFastService());
    }
}
