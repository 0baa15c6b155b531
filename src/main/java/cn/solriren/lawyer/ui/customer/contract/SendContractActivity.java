/*
 * Collects and publishes a contract request of type 4 (drafting) or 5 (review), chosen by an
 * intent extra, with a description, a price range, a completion date, optional pictures, and
 * either a contract type or a title. initComp builds the widgets, initListener wires them, and
 * initData asks the server for a suggested price, which the submit checks later require.
 * Submitting validates the form and then calls uploadComp.zipImage. Its completion callback runs
 * releaseOrderImages, which uploads any pictures, stores their URLs and calls releaseDraftOrder to
 * send the request. A successful reply opens OrderReleaseActivity with the returned order and
 * finishes this screen.
 */
package cn.solriren.lawyer.ui.customer.contract;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.android_mobile.core.enums.ModalDirection;
import cn.android_mobile.core.net.http.Service;
import cn.android_mobile.core.net.http.ServiceRequest;
import cn.android_mobile.core.ui.listener.IMediaImageListener;
import cn.android_mobile.core.ui.listener.IMediaPicturesListener;
import cn.android_mobile.toolkit.Lg;
import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.dao.BaseDataDao;
import cn.solriren.lawyer.helper.image.UpLoadImageHelper;
import cn.solriren.lawyer.helper.server.ServiceCallBack;
import cn.solriren.lawyer.helper.server.ServiceHelper;
import cn.solriren.lawyer.internal.FiltrateModel;
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.request.SuggestPriceRequest;
import cn.solriren.lawyer.model.request.contract.SendContractDraftRequest;
import cn.solriren.lawyer.model.response.BaseResponse;
import cn.solriren.lawyer.model.response.OrderResponse;
import cn.solriren.lawyer.model.response.SuggestPriceResponse;
import cn.solriren.lawyer.model.result.contract.SendContractWrapper;
import cn.solriren.lawyer.model.service.SuggestPriceService;
import cn.solriren.lawyer.model.service.contract.SendContractService;
import cn.solriren.lawyer.ui.order.OrderReleaseActivity;
import cn.solriren.lawyer.ui.view.AutoSplitTextView;
import cn.solriren.lawyer.ui.view.WheelView.WheelView;
import cn.solriren.lawyer.ui.view.datepicker.DatePicker;
import cn.solriren.lawyer.ui.widget.BanImageEditText;
import cn.solriren.lawyer.ui.widget.OrderProgressComp;
import cn.solriren.lawyer.ui.widget.UploadPictureComp;
import cn.solriren.lawyer.ui.widget.WordNumIndicator;
import cn.solriren.lawyer.utils.CollectionUtils;
import cn.solriren.lawyer.utils.StringUtils;
import cn.solriren.lawyer.utils.TimerUtils;

import java.util.List;

/**
 *  起草/审核合同
 */
public class SendContractActivity extends NActivity implements IMediaImageListener, IMediaPicturesListener{
    /**
     * These fourteen fields are filled by the generated binder when initComp calls
     * ButterKnife.bind, and stay null until then.
     */
    @Bind(R.id.act_contract_content_et)
    BanImageEditText mContentEt;
    @Bind(R.id.order_quoted_price_low_et)
    EditText mContractMinPriceEt;
    @Bind(R.id.order_quoted_price_high_et)
    EditText mContractMaxPriceEt;
    @Bind(R.id.order_contract_suggest_tv)
    AutoSplitTextView mSuggestContractPrictTv;
    @Bind(R.id.order_suggestion_layout)
    LinearLayout mOrderSuggestionLayout;
    @Bind(R.id.order_contract_suggest_layout)
    LinearLayout mOrderContractSuggestionLayout;
    @Bind(R.id.act_contract_draft_pay_date_tv)
    TextView mSelectDateTv;
    @Bind(R.id.act_contract_check_title_layout)
    LinearLayout mOrderCheckTitleLayout;
    @Bind(R.id.order_check_title_et)
    BanImageEditText mOrderCheckTitleEt;
    @Bind(R.id.act_contract_type_layout)
    FrameLayout mOrderDraftTitleLayout;
    @Bind(R.id.act_contract_type_tv)
    TextView mSelectContractTv;
    @Bind(R.id.act_draft_contrct_pay_date_layout)
    FrameLayout mDateLayout;
    @Bind(R.id.release_order_bt)
    Button mSentContractBtn;
    @Bind(R.id.order_content_wni)
    WordNumIndicator mContentWni;
    /**进度条*/
    private OrderProgressComp progressComp;
    /**说明图片*/
    public UploadPictureComp uploadComp;
    /** 4 = 合同起草, 5 = 合同审核 */
    private int mCurrentContractType = 4;
    private int isAudit;
    /**
     * Created in initComp and queried again each time the contract type wheel opens.
     */
    private BaseDataDao mBaseDao;
    /**
     * Set only when the user confirms a wheel choice. While it is null, a drafting submit stops
     * with a toast; once set, its code becomes the request's contractType.
     */
    private FiltrateModel mModelContractType;
    /**
     * Holds the last picked date as formatted by TimerUtils, and is handed back to the picker so
     * it reopens on the previous choice.
     */
    private String mSelectTime;
    private List<? extends FiltrateModel> mContractTypeBaseData;
    /**
     * Wheel position of the last confirmed type, starting at 0 and reapplied each time the wheel
     * is rebuilt.
     */
    private int mSelectContractTypeIndex ;
    /**最低报价*/
    private long mQuotationMin;
    /**最高报价*/
    private long mQuotationMax;
    /**合同附件地址*/
    private String mAttachmentUrl;
    /**
     * Filled only by a successful suggested-price reply. While it is empty, the hint shows "..."
     * and submit stops with a waiting toast.
     */
    private String mSuggestionPrice; //建议报价

    /**
     * True from the start of releaseOrderImages until the image upload fails or the publish reply
     * arrives; zipComplete does nothing while it is set.
     */
    private boolean uploading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract);
        // On recreation, restores the picture selection saved in onSaveInstanceState. uploadComp
        // is created in initComp, so initComp must already have run when setContentView returns.
        if(savedInstanceState != null){
            uploadComp.setCurrentImageID(savedInstanceState.getInt("currentImageID"));
            uploadComp.refreshData(savedInstanceState.getStringArrayList("image_path"));
        }
    }

    @Override
    protected void initComp() {
        // Must come first, because every bound field used below is still null before this call.
        ButterKnife.bind(this);
        mOrderSuggestionLayout.setVisibility(View.GONE);
        mOrderContractSuggestionLayout.setVisibility(View.VISIBLE);
        // No suggested price has arrived yet, so this shows the default hint ending in "...".
        mSuggestContractPrictTv.setText(suggestionPriceFormat());
        mBaseDao = new BaseDataDao(this);
        // A missing extra gives 4. Only 5 selects review; any other value takes the drafting
        // branches throughout the class.
        mCurrentContractType = getIntent().getIntExtra("extra.param.type.key", 4);

        // Review reveals the title input and drafting reveals the contract type picker, matching
        // what the submit checks and the request builder read for each type.
        if (mCurrentContractType == 5) {
            setTitle(R.string.home_contract_check);
            mOrderCheckTitleLayout.setVisibility(View.VISIBLE);
        } else {
            setTitle(R.string.home_contract_draft);
            mOrderDraftTitleLayout.setVisibility(View.VISIBLE);
        }
        mSentContractBtn.setText(getText(R.string.button_release_order));
        progressComp = new OrderProgressComp(this, findViewById(R.id.act_contract_progress_layout_fl));
        progressComp.setFlag(OrderProgressComp.ORDER_PROGRESS_FLAG_3);
        progressComp.setTVText("发布需求", "选择律师", "律师接洽");
        progressComp.setIVImageResourse(R.mipmap.order_flow_release,R.mipmap.order_flow_select,R.mipmap.order_flow_contact);
        uploadComp = new UploadPictureComp(this, findViewById(R.id.act_draft_contract_upload_layout));
        mContentWni.setEditText(mContentEt);
        mContentWni.setMaxLength(R.integer.order_content_maxLength);
        // Only drafting also sets a LengthFilter read from the integer resource, so typed or
        // pasted text is cut at that length. Review configures just the indicator.
        if (mCurrentContractType == 5) {
            mContentWni.setMaxLength(R.integer.order_content_maxLength);
        } else {
            mContentWni.setMaxLength(R.integer.contract_content_maxLength);
            InputFilter[] filters = {new InputFilter.LengthFilter(getResources().getInteger(R.integer.contract_content_maxLength))};
            mContentEt.setFilters(filters);
        }
    }

    @Override
    protected void initListener() {
        setMediaImageListener(this);
        setMediaPictureListener(this);
        mSentContractBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order and stop at the first failure with a toast, so only a
                // form that passes all of them reaches zipImage.
                if (!checkLogin()) {
                    return;
                }
                if (StringUtils.isEmpty(mContentEt.getText().toString())) {
                    toast("请输入问题描述!");
                    return;
                }
                if (mCurrentContractType == 5) {
                    if (StringUtils.isEmpty(mOrderCheckTitleEt.getText().toString())) {
                        toast("请输入标题!");
                        return;
                    }
                } else {
                    if (mModelContractType == null) {
                        toast("请选择合同类型!");
                        return;
                    }
                }
                if (StringUtils.isEmpty(mSelectDateTv.getText().toString())) {
                    toast("请选择日期!");
                    return;
                }

                // Example: low "200" and high "500" trim and parse to 200 and 500. A blank field
                // stops at the next check.
                String lowQuoteStr = mContractMinPriceEt.getText().toString().trim();
                String heightQuoteStr = mContractMaxPriceEt.getText().toString().trim();
                if (StringUtils.isEmpty(lowQuoteStr) || StringUtils.isEmpty(heightQuoteStr)) {
                    toast("请填写您的报价");
                    return;
                }
                // parseLong needs whole numbers within long range. Any other text, such as a
                // decimal, shows a toast instead.
                try {
                    mQuotationMin = Long.parseLong(lowQuoteStr);
                    mQuotationMax = Long.parseLong(heightQuoteStr);
                } catch (NumberFormatException e) {
                    toast("请填写正确的报价");
                    return;
                }
                // Equal bounds pass. For example, low 500 with high 300 stops here.
                if (mQuotationMax < mQuotationMin) {
                    toast("最高报价不可低于最低价");
                    return;
                }
                if (StringUtils.isEmpty(mSuggestionPrice)) {
                    toast("正在查询建议报价");
                    return;
                }
                // With a suggestion of "300", a low of 200 stops with the below-suggestion
                // message. A low of 300 passes, because only a strictly lower minimum is refused.
                long suggestionPrice = Long.parseLong(mSuggestionPrice);
                if (mQuotationMin < suggestionPrice) {
                    String alterMsg = "尊敬的客户，您的最低报价低于平台建议价" + suggestionPrice + "元，即低于市场水平，请重新填写报价范围";
                    toast(alterMsg);
                    return;
                }

                // No request is sent here; publishing starts from the zipComplete callback once
                // compression finishes.
                uploadComp.zipImage();
            }
        });
        mDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeSoftInput();
                // Opens a year-month-day picker preset to mSelectTime. A pick updates both the
                // stored string and the text that the submit check and request read.
                DatePicker mDatePicker = new DatePicker(SendContractActivity.this, DatePicker.YEAR_MONTH_DAY, true);
                mDatePicker.setTitleText(R.string.please_select_date);
                mDatePicker.setSelectedTime(mSelectTime);
                mDatePicker.setOnFirstDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        mSelectTime = TimerUtils.formatTime(year, month, day);
                        mSelectDateTv.setText(mSelectTime);

                    }
                });
                mDatePicker.show();
            }
        });
        mOrderDraftTitleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeSoftInput();
                // Shows the contract type wheel built by choseContractInfo as a bottom modal 180
                // dp high.
                pushModalView(choseContractInfo(), ModalDirection.BOTTOM, dip2px(180));
            }
        });
        uploadComp.setListener(new UploadPictureComp.ZipImageCompleteListener() {
            @Override
            public void zipComplete() {
                // A completion that arrives while an upload or publish is still running is
                // ignored, so one submit cannot trigger two requests.
                if (!uploading) {
                    releaseOrderImages();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The suggested price is requested once here. Until a successful reply, mSuggestionPrice
        // stays empty and submits are refused.
        refreshSuggestionPrice();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the current image id and the picture paths, so onCreate can restore the selection
        // after the activity is recreated.
        outState.putInt("currentImageID", uploadComp.getCurrentImageID());
        outState.putStringArrayList("image_path", uploadComp.getImages());
    }

    /**
     * 如果说明里存在图片则上传
     */
    private void releaseOrderImages() {
        // Set before any network work starts, so further zipComplete calls cannot begin a parallel
        // upload.
        uploading = true;
        displayProgressBar();
        // With no images, mAttachmentUrl is cleared so the request sends no attachment.
        if (!CollectionUtils.isEmpty(uploadComp.getImageInfos())) {
            new UpLoadImageHelper(this, uploadComp.getImageInfos(), new UpLoadImageHelper.UpLoadCallBack() {
                @Override
                public void onProgress(String progsMsg) {

                }

                @Override
                public void success(String urls) {
                    Lg.print("urls:" + urls);
                    // The helper's URL string is passed on unchanged as the request's attachment.
                    mAttachmentUrl = urls;
                    releaseDraftOrder();
                }

                @Override
                public void onFailure() {
                    // Clearing uploading on failure lets the user submit again after the error
                    // toast.
                    hiddenProgressBar();
                    toast("发送图片失败!");
                    uploading = false;
                }
            });
        } else {
            mAttachmentUrl = null;
            releaseDraftOrder();
        }
    }

    /**
     * 发布合同请求
     */
    private void releaseDraftOrder() {
        new ServiceHelper(this, new ServiceCallBack() {
            @Override
            public void translate2responseData(BaseResponse baseResponse) {
                // Cleared before the success check, so a reply that is not a success also allows a
                // retry.
                uploading = false;
                if (isHttpSuccess(baseResponse)) {
                    SendContractWrapper res = (SendContractWrapper) baseResponse;
                    toast("发布成功!");
                    OrderResponse item = res.result;
                    Intent intent = new Intent(getActivity(), OrderReleaseActivity.class);
                    // The next screen receives the contract type and the returned order, and
                    // finish removes this form from the back stack.
                    intent.putExtra("order_type", mCurrentContractType);
                    intent.putExtra("order_info", item);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public Service getService() {
                // The service is built with the contract type, so drafting and review requests go
                // through the same code path with different types.
                return new SendContractService(mCurrentContractType);
            }

            @Override
            public ServiceRequest getServiceRequest() {
                SendContractDraftRequest request = new SendContractDraftRequest();
                // Price bounds come from the values parsed during submit validation, and the date
                // is read back from the text view rather than mSelectTime.
                request.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
                request.quotationMin = mQuotationMin;
                request.quotationMax = mQuotationMax;
                request.attachment = mAttachmentUrl;
                request.contractDesc = mContentEt.getText().toString();
                request.completeDt = mSelectDateTv.getText().toString();
                // Review sends the typed title and drafting sends the chosen type's code. The
                // submit checks ensure the needed value is present before this runs.
                if (mCurrentContractType == 5) {
                    request.contractTitle = mOrderCheckTitleEt.getText().toString();
                } else {
                    request.contractType = mModelContractType.getCode();
                }
                return request;
            }

            @Override
            public void startProgress() {
            }

            @Override
            public void endProgress() {
                // endProgress is the only place the bar shown in releaseOrderImages is hidden
                // after a publish attempt.
                hiddenProgressBar();
            }
        }).doReqService();
    }

    private View choseContractInfo() {
        // Builds a fresh wheel view on every opening. The type list is reread from the DAO each
        // time, and the previous index is reapplied so the wheel starts on the last confirmed
        // choice.
        View outerView = LayoutInflater.from(this).inflate(R.layout.wheel_view, null);
        final WheelView wv = (WheelView) outerView.findViewById(R.id.wheel_view_wv);
        Button selectBt = (Button) outerView.findViewById(R.id.wheel_view_select_bt);
        Button cancelBt = (Button) outerView.findViewById(R.id.wheel_view_select_left_bt);
        mContractTypeBaseData = mBaseDao.queryContractTypeData();
        wv.setSeletion(mSelectContractTypeIndex);
        wv.setItems(mContractTypeBaseData);
        selectBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index, model and label change only on confirm; cancel just closes the modal
                // and keeps the earlier choice.
                popModalView();

                mSelectContractTypeIndex = wv.getSeletedIndex();
                mModelContractType = mContractTypeBaseData.get(mSelectContractTypeIndex);
                mSelectContractTv.setText(mModelContractType.getName());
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
     * 刷新建议报价
     */
    private void refreshSuggestionPrice() {
        // Asks for the suggested price of the current contract type. It reads
        // mCurrentContractType, so it depends on initComp having read the intent first.
        new ServiceHelper(this, new ServiceCallBack() {
            @Override
            public void translate2responseData(BaseResponse baseResponse) {
                if (isHttpSuccess(baseResponse)) {
                    SuggestPriceResponse res = (SuggestPriceResponse) baseResponse;
                    // The price string is stored for the submit check, which parses it with
                    // Long.parseLong.
                    mSuggestionPrice = res.result.quotation;
                    // A server-supplied description is shown as is. Without one, the default text
                    // is rebuilt, now ending with the received price instead of "...".
                    if(res.result.quotationDesc!=null){
                        mSuggestContractPrictTv.setText(res.result.quotationDesc);
                    }else{
                        mSuggestContractPrictTv.setText(suggestionPriceFormat());
                    }
                }
            }

            @Override
            public Service getService() {
                return new SuggestPriceService();
            }

            @Override
            public ServiceRequest getServiceRequest() {
                SuggestPriceRequest request = new SuggestPriceRequest();
                request.orderType = mCurrentContractType;
                return request;
            }

            @Override
            public void startProgress() {
            }

            @Override
            public void endProgress() {
            }
        }).doReqService();
    }


    @Override
    public void mediaImagePath(String imagePath) {
        // Both media listener callbacks pass the returned path to the picture component in the
        // same way.
        uploadComp.showImage(imagePath);
    }

    @Override
    public void mediaPicturePath(String imagePath) {
        uploadComp.showImage(imagePath);
    }


    /**
     * 界面显示建议报价
     *
     * @return 返回建议报价
     */
    private String suggestionPriceFormat() {
        // Example: with no suggestion yet, this returns the default text plus "..." and "元". With
        // "300", it returns the default text followed by "300元".
        String defaultStr = "建议按合同字数报价，0-1000字100~300元，1000字-5000字300~1000元。建议报价";
        StringBuilder sb = new StringBuilder();
        sb.append(defaultStr);
        if (StringUtils.isEmpty(mSuggestionPrice)) {
            sb.append("...");
        } else {
            sb.append(mSuggestionPrice);
        }
        sb.append("元");
        return sb.toString();
    }





}
