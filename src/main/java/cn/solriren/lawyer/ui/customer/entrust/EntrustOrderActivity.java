/*
 * Collects a new entrust order for the case type passed in the intent: a title, a description, a
 * quote range and the expected city of the lawyer. initData calls getSuggestPrice(6,
 * mSuggestPriceTv), and an OrderOperateEvent with id 2 writes its text into mSuggestPriceTv. The
 * chosen city comes back through onActivityResult. The release button runs checkOrderData, which
 * validates the form against the suggestion text and then either warns with a dialog or calls
 * releaseOrder. On success the screen posts a finish event, opens OrderReleaseActivity and
 * finishes itself.
 */
package cn.solriren.lawyer.ui.customer.entrust;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.android_mobile.core.net.IBasicAsyncTask;
import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.app.SharedPrefManager;
import cn.solriren.lawyer.db.table.CityTb;
import cn.solriren.lawyer.db.table.SubCaseTypeTb;
import cn.solriren.lawyer.helper.event.EventBus;
import cn.solriren.lawyer.helper.event.FinishEvent;
import cn.solriren.lawyer.helper.event.OrderOperateEvent;
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.request.business.EntrustOrderRequest;
import cn.solriren.lawyer.model.response.EntrustOrderResponse;
import cn.solriren.lawyer.model.service.EntrustOrderService;
import cn.solriren.lawyer.ui.order.OrderReleaseActivity;
import cn.solriren.lawyer.ui.widget.OrderProgressComp;
import cn.solriren.lawyer.ui.widget.WordNumIndicator;
import cn.solriren.lawyer.ui.widget.dialog.LawyerAppDialog;

import de.greenrobot.event.Subscribe;

public class EntrustOrderActivity extends NActivity implements View.OnClickListener {

    @Bind(R.id.release_order_bt)
    Button releaseOrderBt;
    @Bind(R.id.order_expect_city_rl)
    RelativeLayout expectCityRl;
    @Bind(R.id.order_expect_city_tv)
    TextView mExpectTv;
    @Bind(R.id.entrust_order_title_et)
    EditText entrustOrderTitleEt;
    @Bind(R.id.entrust_order_content_des_et)
    EditText entrustOrderContentDesEt;
    @Bind(R.id.order_quoted_price_low_et)
    EditText orderQuotedPriceLowEt;
    @Bind(R.id.order_quoted_price_high_et)
    EditText orderQuotedPriceHighEt;
    @Bind(R.id.order_suggest_price_tv)
    TextView mSuggestPriceTv;
    @Bind(R.id.order_content_wni)
    WordNumIndicator mContentWni;

    //案件类型实体类
    private SubCaseTypeTb subCaseTypeTb;
    //期望所在城市请求码
    private static final int ENTRUST_CITY_REQUEST = 1;
    //期望城市
    private CityTb cityTb;
    //订单标题
    private String title;
    //订单描述
    private String content;
    //最低限价
    private long lowPrice;
    //最高限价
    private long heightPrice;
    //平台建议，1表示低于平台建议
    private int isAudit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entrust_order);
        setTitle(R.string.home_entrust);
    }

    @Override
    protected void initComp() {
        // Views must be bound before the button text, progress and counter setup below uses them.
        ButterKnife.bind(this);

        // Lets the suggested-price event reach onEventMainThread; the registration is undone in
        // onDestroy.
        EventBus.getDefault().register(this);

        releaseOrderBt.setText(R.string.button_entrust_lawyer);

        OrderProgressComp progressComp = new OrderProgressComp(this,findViewById(R.id.act_entrust_progress_layout_fl));
        progressComp.setFlag(OrderProgressComp.ORDER_PROGRESS_FLAG_3);
        progressComp.setTVText("发布需求", "选择律师", "律师接洽");
        progressComp.setIVImageResourse(R.mipmap.order_flow_release, R.mipmap.order_flow_select, R.mipmap.order_flow_contact);

        //设置字数显示
        mContentWni.setEditText(entrustOrderContentDesEt);
        mContentWni.setMaxLength(R.integer.order_content_maxLength);
    }

    @Override
    protected void initListener() {
        expectCityRl.setOnClickListener(this);
        releaseOrderBt.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent!=null){
            subCaseTypeTb = (SubCaseTypeTb)intent.getSerializableExtra("case_type");
        }

        // Passes order type 6, the same value later sent to OrderReleaseActivity, plus the view
        // that shows the suggestion.
        getSuggestPrice(6,mSuggestPriceTv);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == ENTRUST_CITY_REQUEST){
            // cityTb is set only from a RESULT_CITY answer that carries data; checkOrderData
            // refuses to submit while it is null.
            if (resultCode == SelectExpectCityActivity.RESULT_CITY && data != null){
                cityTb = (CityTb) data.getSerializableExtra("select_city");

                mExpectTv.setText(cityTb.getName());
            } else {
                // Any other result, or missing data, removes the two saved expected-city
                // preference keys, while cityTb keeps whatever it held before.
                SharedPrefManager.remove(getPackageName() + ".select_expect_city_id");
                SharedPrefManager.remove(getPackageName() + ".select_expect_city_name");
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.order_expect_city_rl:
                //期望律师所在城市
                Intent intent = new Intent(getActivity(),SelectExpectCityActivity.class);
                startActivityForResult(intent, ENTRUST_CITY_REQUEST);
                break;
            case R.id.release_order_bt:
                //发布需求
                checkOrderData();
                break;
        }
    }

    @Subscribe
    public void onEventMainThread(final OrderOperateEvent event) {
        if (event.getEventId() == 2){
            // The event's first object is cast to String; checkOrderData later parses this text as
            // a long to compare it with the low price.
            mSuggestPriceTv.setText((String)event.getObj1());
        }
    }

    private void checkOrderData(){
        title = entrustOrderTitleEt.getText().toString().trim();
        content = entrustOrderContentDesEt.getText().toString().trim();
        String lowPriceStr = orderQuotedPriceLowEt.getText().toString().trim();
        String heightPriceStr = orderQuotedPriceHighEt.getText().toString().trim();

        // The checks run in a fixed order and stop at the first failure: city, title and
        // description, both prices present, both numeric, range order, suggestion loaded, then low
        // price against the suggestion.
        if (cityTb == null){
            toast("请选择期望律师所在的城市");
        } else if (TextUtils.isEmpty(title) || TextUtils.isEmpty(content)){
            toast("请完善需求信息");
        } else if (TextUtils.isEmpty(lowPriceStr) || TextUtils.isEmpty(heightPriceStr)){
            toast("请填写您的报价");
        } else {
            try {
                // Non-numeric input, or a value beyond the long range, lands in the catch and
                // aborts with a toast.
                lowPrice = Long.parseLong(lowPriceStr);
                heightPrice = Long.parseLong(heightPriceStr);
            } catch (NumberFormatException e) {
                toast("请填写正确的报价");
                return;
            }

            // Equal bounds pass. For example, low 200 with high 100 is refused.
            if (heightPrice < lowPrice){
                toast("最高报价不可低于最低价");
            } else if (mSuggestPriceTv.getText().toString().trim().equals(getResources().getString(R.string.suggest_search))){
                toast("正在查询建议报价");
            } else if (lowPrice < Long.parseLong(mSuggestPriceTv.getText().toString())){
                final LawyerAppDialog dialog = new LawyerAppDialog(getActivity());

                dialog.setButtonClickListener(new LawyerAppDialog.LawyerAppDialogButtonOnClickListener() {
                    @Override
                    public void onButton1Click(View v) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onButton2Click(View v) {
                        // Confirming only records the flag and closes the dialog. Nothing is sent,
                        // and the path that does submit resets isAudit to 0 first.
                        isAudit = 1;

                        dialog.dismiss();
                    }
                });

                dialog.show();
                // The dialog's button and texts are set after show() is called.
                dialog.hideLeftButton();
                dialog.setDialogTitle("提示");
                dialog.setDialogDescri("尊敬的客户，您的最低报价低于平台建议价" +
                        mSuggestPriceTv.getText().toString().trim() + "元，即低于市场水平，请重新填写报价范围");
                dialog.setButtonText("取消","确定");
            } else {
                isAudit = 0;

                // Nothing is sent unless checkLogin returns true.
                if (checkLogin()) {
                    releaseOrder();
                }
            }
        }
    }

    /**
     * 发布需求
     */
    private void releaseOrder(){
        EntrustOrderRequest orderRequest = new EntrustOrderRequest();

        orderRequest.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
        orderRequest.delegateTitle = title;
        orderRequest.delegateDesc = content;
        orderRequest.quotationMin = lowPrice;
        orderRequest.quotationMax = heightPrice;
        orderRequest.isAudit = isAudit;
        // caseType comes from the SubCaseTypeTb that initData read from the intent.
        orderRequest.caseType = subCaseTypeTb.getCode();
        if (cityTb!=null) {
            orderRequest.city = cityTb.getCode();
        }

        // The callback hides the progress bar before handling any result, including a network
        // failure.
        displayProgressBar();
        async(new IBasicAsyncTask() {
            @Override
            public void callback(Object result) {
                hiddenProgressBar();

                if (result == null) {
                    toast("请检查您的网络");
                } else {
                    EntrustOrderResponse response = (EntrustOrderResponse) result;
                    // A response that fails isHttpSuccess or has status false leaves the form open
                    // and shows no message.
                    if (isHttpSuccess(response) && response.status) {
                        // Posts the case-type finish event, then opens OrderReleaseActivity with
                        // the server result and order type 6, and closes this screen.
                        EventBus.getDefault().post(FinishEvent.EVENT_ID_CASE_TYPE_ACTIVITY());

                        Intent intent = new Intent(getActivity(), OrderReleaseActivity.class);
                        intent.putExtra("order_info", response.result);
                        intent.putExtra("order_type", 6);
                        startActivity(intent);
                        finish();
                    }
                }
            }
        }, orderRequest, new EntrustOrderService());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields through the generated binder and stops receiving events.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}
