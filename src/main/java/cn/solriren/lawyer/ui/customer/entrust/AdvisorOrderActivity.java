/*
 * Collects a legal-advisor order from the user and posts it to the server. initComp binds the
 * views and sets up the progress strip and the word counter, initListener attaches the click
 * handlers, and initData fills in the suggested price. Company type, size and service length are
 * chosen in CompanyTypeActivity and the city in SelectExpectCityActivity; onActivityResult stores
 * these choices in firmType, firmSize, firmTime and cityTb. The release button runs
 * checkOrderData, which validates those fields, the description and the quotes. Once they pass and
 * the user is logged in, it calls releaseOrder, which sends an AdvisorOrderRequest and opens
 * OrderReleaseActivity on success.
 */
package cn.solriren.lawyer.ui.customer.entrust;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import cn.solriren.lawyer.dao.BaseDataDao;
import cn.solriren.lawyer.db.table.CityTb;
import cn.solriren.lawyer.internal.FiltrateModel;
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.request.AdvisorOrderRequest;
import cn.solriren.lawyer.model.response.AdvisorOrderResponse;
import cn.solriren.lawyer.model.service.AdvisorOrderService;
import cn.solriren.lawyer.ui.order.OrderReleaseActivity;
import cn.solriren.lawyer.ui.view.WheelView.WheelView;
import cn.solriren.lawyer.ui.widget.OrderProgressComp;
import cn.solriren.lawyer.ui.widget.WordNumIndicator;
import cn.solriren.lawyer.ui.widget.dialog.LawyerAppDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 法律顾问页面
 */
public class AdvisorOrderActivity extends NActivity implements View.OnClickListener {

    /**
     * Values for the company_type extra sent to CompanyTypeActivity and for the type argument of
     * choseInfo; each selects which list the picker shows.
     */
    public static final int FIRM_TYPE = 0;
    public static final int FIRM_SIZE = 1;
    public static final int SERVICE_TIME = 2;
    @Bind(R.id.order_advistor_firm_type_rl)
    RelativeLayout orderAdvistorFirmTypeRl;
    @Bind(R.id.order_advistor_firm_size_rl)
    RelativeLayout orderAdvistorFirmSizeRl;
    @Bind(R.id.order_advistor_service_time_rl)
    RelativeLayout orderAdvistorServiceTimeRl;
    @Bind(R.id.order_advistor_firm_type_tv)
    TextView orderAdvistorFirmTypeTv;
    @Bind(R.id.order_advistor_firm_size_tv)
    TextView orderAdvistorFirmSizeTv;
    @Bind(R.id.order_advistor_service_time_tv)
    TextView orderAdvistorServiceTimeTv;
    @Bind(R.id.order_advistor_content_des_et)
    EditText orderAdvistorContentDesEt;
    @Bind(R.id.order_quoted_price_low_et)
    EditText orderQuotedPriceLowEt;
    @Bind(R.id.order_quoted_price_high_et)
    EditText orderQuotedPriceHighEt;
    @Bind(R.id.release_order_bt)
    Button releaseOrderBt;
    @Bind(R.id.order_suggest_price_tv)
    TextView orderSuggestPriceTv;
    @Bind(R.id.order_expect_city_rl)
    RelativeLayout expectCityRl;
    @Bind(R.id.order_expect_city_tv)
    TextView mExpectTv;
    @Bind(R.id.order_content_wni)
    WordNumIndicator mContentWni;
    /**
     * -1 means no service length has been chosen yet, and checkOrderData refuses to release while
     * it stays -1.
     */
    private int firmTime = -1;
    /**
     * Both hold the chosen item's code, not its display name; they stay empty until a pick comes
     * back.
     */
    private String firmSize = "";
    private String firmType = "";
    /**
     * Sent as-is in the request; it is set to 0 on the normal release path and to 1 by the second
     * button of the low-price dialog.
     */
    private int isAudit;
    /**
     * Boxed values that stay null until checkOrderData parses both quote fields successfully.
     */
    private Long lowQuote;//最低报价
    private Long heightQuote;//最高价
    private String lowQuoteStr;
    private String contentDes;//服务描述
    private BaseDataDao baseDataDao;
    /**
     * Distinct request codes let onActivityResult tell a city result from a company-picker result.
     */
    private static final int REQUEST_ADVISOR_CITY = 3;
    private static final int REQUEST_COMPANY_TYPE = 4;
    /**
     * Null until a city comes back; checkOrderData blocks release while it is null, and
     * releaseOrder reads its code.
     */
    private CityTb cityTb;// 期望城市


    /**
     * Sets the layout and shows the right navigation icon, whose click handler is attached in
     * initListener.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advisor_order);
        setTitle(R.string.home_legal_adviser);
        navigationBar.displayRightButton();
        navigationBar.setRightIcon(null, null, getResources().getDrawable(R.mipmap.ic_advisor_content), null);
    }

    @Override
    protected void initComp() {
        // Binding must come first, because every @Bind field used below is null until it runs.
        ButterKnife.bind(this);
        baseDataDao = new BaseDataDao(this);
        releaseOrderBt.setText(R.string.button_release_order);
        OrderProgressComp progressComp = new OrderProgressComp(this, findViewById(R.id.act_advisor_progress_layout_fl));
        // The strip shows three steps: release the request, pick a lawyer, meet the lawyer.
        progressComp.setFlag(OrderProgressComp.ORDER_PROGRESS_FLAG_3);
        progressComp.setTVText("发布需求", "选择律师", "律师接洽");
        progressComp.setIVImageResourse(R.mipmap.order_flow_release, R.mipmap.order_flow_select, R.mipmap.order_flow_contact);
        // Ties the counter to the description box so it tracks the text typed there.
        mContentWni.setEditText(orderAdvistorContentDesEt);
        mContentWni.setMaxLength(R.integer.order_advisor_content_maxLength);
    }

    @Override
    protected void initListener() {
        orderAdvistorFirmTypeRl.setOnClickListener(this);
        orderAdvistorFirmSizeRl.setOnClickListener(this);
        orderAdvistorServiceTimeRl.setOnClickListener(this);
        expectCityRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "advisor" extra tells the city picker which flow it serves; the chosen city
                // returns under REQUEST_ADVISOR_CITY.
                startActivityForResult(new Intent(getActivity(), SelectExpectCityActivity.class).putExtra("request_city", "advisor"), REQUEST_ADVISOR_CITY);
            }
        });
        releaseOrderBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkOrderData();
            }
        });
        navigationBar.rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushActivity(AdvisorServeInfoActivity.class);
            }
        });
    }

    @Override
    protected void initData() {
        // 7 is the same order type later passed as order_type to OrderReleaseActivity.
        // checkOrderData later reads orderSuggestPriceTv's text as the suggested minimum price.
        getSuggestPrice(7, orderSuggestPriceTv);
    }

    /**
     * Shared by the three company rows. The row id is mapped to a type, and an unmatched id keeps
     * the FIRM_TYPE default. All three rows use REQUEST_COMPANY_TYPE, and the result code that
     * comes back tells onActivityResult which field to fill.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(getActivity(), CompanyTypeActivity.class);
        int type = FIRM_TYPE;
        switch (v.getId()) {
            case R.id.order_advistor_firm_type_rl:
                type = FIRM_TYPE;
                break;
            case R.id.order_advistor_firm_size_rl:
                type = FIRM_SIZE;
                break;
            case R.id.order_advistor_service_time_rl:
                type = SERVICE_TIME;
                break;
        }
        intent.putExtra("company_type", type);
        startActivityForResult(intent, REQUEST_COMPANY_TYPE);
    }

    /**
     * Builds a wheel-picker view for the given type, loaded from BaseDataDao. Confirming closes
     * the modal, shows the chosen name in the row's TextView and stores its code, or for service
     * time a number, in the matching field. Cancelling only closes the modal.
     */
    private View choseInfo(final int type) {
        View outerView = LayoutInflater.from(this).inflate(R.layout.wheel_view, null);
        final WheelView wv = (WheelView) outerView.findViewById(R.id.wheel_view_wv);
        Button selectBt = (Button) outerView.findViewById(R.id.wheel_view_select_bt);
        Button cancelBt = (Button) outerView.findViewById(R.id.wheel_view_select_left_bt);
        List<? extends FiltrateModel> list = new ArrayList<FiltrateModel>();
        switch (type) {
            case FIRM_TYPE:
                list = baseDataDao.queryEnterpriseType();
                break;
            case FIRM_SIZE:
                list = baseDataDao.queryEnterpriseScale();
                break;
            case SERVICE_TIME:
                list = baseDataDao.queryServiceTiem();
                break;
        }
        wv.setItems(list);
        // A one-item list selects index 0; any other size starts on index 1.
        if (list.size() == 1) {
            wv.setSeletion(0);
        } else {
            wv.setSeletion(1);
        }
        selectBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popModalView();
                switch (type) {
                    case FIRM_TYPE:
                        orderAdvistorFirmTypeTv.setText(wv.getSeletedItem());
                        firmType = wv.getSelectedItemCode();
                        break;
                    case FIRM_SIZE:
                        orderAdvistorFirmSizeTv.setText(wv.getSeletedItem());
                        firmSize = wv.getSelectedItemCode();
                        break;
                    case SERVICE_TIME:
                        orderAdvistorServiceTimeTv.setText(wv.getSeletedItem());
                        String str = wv.getSeletedItem();
                        // Drops the last two characters of the shown name and parses the rest, so
                        // a name of "12" followed by any two characters gives 12.
                        firmTime = Integer.parseInt(str.substring(0, str.length() - 2));
                        break;
                }
            }
        });
        cancelBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popModalView();
            }
        });
        return outerView;
    }

    /**
     * Copies the validated fields into the request, with the session id looked up by package name.
     * The progress bar is shown until the callback runs, and the callback always hides it first.
     */
    private void releaseOrder() {
        AdvisorOrderRequest request = new AdvisorOrderRequest();
        request.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
        request.companyType = firmType;
        request.companyScale = firmSize;
        request.serviceMonth = firmTime;
        request.quotationMin = lowQuote;
        request.quotationMax = heightQuote;
        request.serviceDesc = contentDes;
        request.isAudit = isAudit;
        // checkOrderData has already returned early if cityTb is null, so getCode is called on a
        // chosen city.
        request.city = cityTb.getCode();
        displayProgressBar();
        async(new IBasicAsyncTask() {
            @Override
            public void callback(Object result) {
                hiddenProgressBar();
                // A null result is reported as a network problem, and the user stays on the form.
                if (result == null) {
                    AdvisorOrderActivity.this.toast("请检查您的网络");
                } else {
                    AdvisorOrderResponse res = (AdvisorOrderResponse) result;
                    // Moves on only when both the status flag and isHttpSuccess pass. finish
                    // removes this form, so going back skips it.
                    if (res.status && AdvisorOrderActivity.this.isHttpSuccess(res)) {
                        Intent intent = new Intent(getActivity(), OrderReleaseActivity.class);
                        intent.putExtra("order_type", 7);
                        intent.putExtra("order_info", res.result);
                        startActivity(intent);
                        finish();
                    }
                }
            }
        }, request, new AdvisorOrderService());
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: company choices,
     * city, description, both quotes present, both quotes numeric, high not below low, and low
     * against the suggested price. Only the last branch can lead to releaseOrder.
     */
    private void checkOrderData() {
        // firmSize and firmType start as "" and firmTime as -1; an unpicked value or a "请选择"
        // code blocks release.
        if (TextUtils.isEmpty(firmSize) || TextUtils.isEmpty(firmType)
                || "请选择".equals(firmSize) || "请选择".equals(firmType) || firmTime == -1) {
            toast("请完整选择公司信息");
            return;
        }
        // Kept in a field for releaseOrder; trimming makes a description of only spaces count as
        // empty.
        contentDes = orderAdvistorContentDesEt.getText().toString().trim();
        if(cityTb == null){
            toast("请选择期望律师所在的城市");
            return;
        }
        if (TextUtils.isEmpty(contentDes)) {
            toast("请对问题简要描述");
        } else {
            // This local hides the field of the same name; only the local is assigned here.
            String lowQuoteStr = orderQuotedPriceLowEt.getText().toString().trim();
            String heightQuoteStr = orderQuotedPriceHighEt.getText().toString().trim();
            if (TextUtils.isEmpty(lowQuoteStr) || TextUtils.isEmpty(heightQuoteStr)) {
                toast("请填写您的报价");
            } else {
                // Non-digit text or values beyond the Long range show a toast.
                try {
                    lowQuote = Long.parseLong(lowQuoteStr);
                    heightQuote = Long.parseLong(heightQuoteStr);
                } catch (NumberFormatException e) {
                    toast("请填写正确的报价");
                    return;
                }
                // With low 500 and high 300 this toast is shown; equal quotes pass.
                if (heightQuote < lowQuote) {
                    toast("最高报价不可低于最低价");
                } else if (lowQuote < Long.parseLong(orderSuggestPriceTv.getText().toString())) {
                    final LawyerAppDialog dialog = new LawyerAppDialog(getActivity());
                    dialog.setButtonClickListener(new LawyerAppDialog.LawyerAppDialogButtonOnClickListener() {
                        @Override
                        public void onButton1Click(View v) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onButton2Click(View v) {
                            // Sets isAudit to 1 and closes the dialog; nothing here calls
                            // releaseOrder.
                            isAudit = 1;
                            dialog.dismiss();
                        }
                    });
                    // The dialog is shown before it is configured, and the left button is hidden,
                    // so only the second button is offered.
                    dialog.show();
                    dialog.hideLeftButton();
                    dialog.setDialogTitle("提示");
                    dialog.setDialogDescri("尊敬的客户，您的最低报价低于平台建议价" + orderSuggestPriceTv.getText().toString().trim() + "元，即低于市场水平，请重新填写报价范围");
                    dialog.setButtonText("取消", "确定");
                } else {
                    // Reset to 0 so a flag set earlier by the dialog does not carry into this
                    // request; checkLogin gates the network call.
                    isAudit = 0;
                    if (checkLogin()) {
                        releaseOrder();
                    }
                }
            }
        }
    }

    /**
     * City results store the returned CityTb and show its name. A company-picker result with data
     * fills the field matched by the result code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ADVISOR_CITY) {
            if (resultCode == SelectExpectCityActivity.RESULT_CITY && data != null) {
                cityTb = (CityTb) data.getSerializableExtra("select_city");
                mExpectTv.setText(cityTb.getName());
            } else {
                // Without a returned city, the expect-city id and name saved under
                // package-prefixed keys are removed.
                SharedPrefManager.remove(getPackageName() + ".select_expect_city_id");
                SharedPrefManager.remove(getPackageName() + ".select_expect_city_name");
            }
        } else if (requestCode == REQUEST_COMPANY_TYPE && data != null) {
            // The item's name is shown, and its code is stored for type and size; for service time
            // the number is taken from the name instead.
            FiltrateModel item = (FiltrateModel) data.getSerializableExtra("company_type_value");
            switch (resultCode) {
                case CompanyTypeActivity.RESULT_FIRM_SIZE:
                    orderAdvistorFirmSizeTv.setText(item.getName());
                    firmSize = item.getCode();
                    break;
                case CompanyTypeActivity.RESULT_FIRM_TYPE:
                    orderAdvistorFirmTypeTv.setText(item.getName());
                    firmType = item.getCode();
                    break;
                case CompanyTypeActivity.RESULT_SERVICE_TIME:
                    orderAdvistorServiceTimeTv.setText(item.getName());
                    String str = item.getName();
                    // Same rule as in choseInfo: the last two characters of the name are dropped
                    // before parsing.
                    firmTime = Integer.parseInt(str.substring(0, str.length() - 2));
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after super.onDestroy nulls the view fields through the generated binder.
        ButterKnife.unbind(this);
    }

}
