/*
 * Lets a user write a quick-consultation question, pick a case type and attach pictures, then
 * publishes it as an order. A tap on submit checks the question and the case type, then asks the
 * upload component to compress the chosen pictures. Its completion callback uploads them, and the
 * returned URLs, or an empty string when there are none, go into the publish request. The
 * uploading flag stays raised from the start of the upload until the publish call answers or the
 * upload fails, so a second compression callback in that window starts nothing. On success the
 * release page opens and this form closes.
 */
package cn.solriren.lawyer.ui.customer.consult.fast;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.android_mobile.core.net.IBasicAsyncTask;
import cn.android_mobile.core.ui.listener.IMediaImageListener;
import cn.android_mobile.core.ui.listener.IMediaPicturesListener;
import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.db.table.ParentCaseTypeTb;
import cn.solriren.lawyer.helper.image.UpLoadImageHelper;
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.request.graphic.ReleaseConsultRequest;
import cn.solriren.lawyer.model.response.graphic.ReleaseConsultResp;
import cn.solriren.lawyer.model.service.graphic.ReleaseConsultService;
import cn.solriren.lawyer.ui.customer.entrust.CaseTypeActivity;
import cn.solriren.lawyer.ui.order.OrderReleaseActivity;
import cn.solriren.lawyer.ui.widget.BanImageEditText;
import cn.solriren.lawyer.ui.widget.OrderProgressComp;
import cn.solriren.lawyer.ui.widget.UploadPictureComp;

/*
* 发布快速咨询*/
public class FastConsultActivity extends NActivity implements IMediaImageListener, IMediaPicturesListener, View.OnClickListener {
    /**
     * Created in initComp. Its current image id and image paths are saved in onSaveInstanceState
     * and restored in onCreate.
     */
    public UploadPictureComp uploadComp;
    public OrderProgressComp progressComp;
    @Bind(R.id.act_fast_consult_submit)
    Button submit;
    @Bind(R.id.act_fast_consult_question)
    BanImageEditText questionEt;
    @Bind(R.id.act_fast_consult_select_type_layout)
    FrameLayout typeLayout;
    @Bind(R.id.act_fast_consult_type)
    TextView typeTv;
    @Bind(R.id.act_fast_consult_question_size)
    TextView textLength;

    /**
     * True while pictures are uploading or the order is being published. It is reset in the
     * publish callback and on upload failure.
     */
    private boolean uploading;

    /**
     * Case type returned by the picker. Submit is refused while it is null.
     */
    private ParentCaseTypeTb parentCase;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fast_consult);
        setTitle("快速咨询");
        // Restoring needs uploadComp to exist already, so initComp must have run before this
        // point.
        if (null != savedInstanceState) {
            uploadComp.setCurrentImageID(savedInstanceState.getInt("currentImageID"));
            uploadComp.refreshData(savedInstanceState.getStringArrayList("image_path"));
        }

    }

    @Override
    protected void initComp() {
        progressComp = new OrderProgressComp(this, findViewById(R.id.act_fast_consult_progress_layout));
        progressComp.setFlag(OrderProgressComp.ORDER_PROGRESS_FLAG_3);
        progressComp.setTVText("发布需求", "选择律师", "律师接洽");
        progressComp.setIVImageResourse(R.mipmap.order_flow_release, R.mipmap.order_flow_select, R.mipmap.order_flow_contact);
        uploadComp = new UploadPictureComp(FastConsultActivity.this, findViewById(R.id.act_fast_consult_upload_layout));
        // Binding must happen before initListener, which registers listeners on the bound submit,
        // typeLayout and questionEt fields.
        ButterKnife.bind(this);
    }

    @Override
    protected void initListener() {
        setMediaImageListener(this);
        setMediaPictureListener(this);
        submit.setOnClickListener(this);
        typeLayout.setOnClickListener(this);
        questionEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 100; for example, a 37-character question shows
                // 37/100.
                textLength.setText(s.toString().length() + "/100");
            }
        });
        uploadComp.setListener(new UploadPictureComp.ZipImageCompleteListener() {
            @Override
            public void zipComplete() {
                // Skips the upload if one is already running, so repeated compression callbacks do
                // not publish the order twice.
                if (!uploading) {
                    uploadImage();
                }
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 110 is the request code used when opening the case-type picker, whose result
                // carries the chosen type under the key caseType.
                case 110:
                    parentCase = (ParentCaseTypeTb) data.getSerializableExtra("caseType");
                    typeTv.setText(parentCase.caseTypeName);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Pictures from either media source are added to the upload component in the same way.
     */
    @Override
    public void mediaImagePath(String imagePath) {
        uploadComp.showImage(imagePath);
    }

    @Override
    public void mediaPicturePath(String imagePath) {
        uploadComp.showImage(imagePath);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.act_fast_consult_select_type_layout:
                Intent intent = new Intent(getActivity(), CaseTypeActivity.class);
                pushActivityForResult(intent, 110);
                break;
            case R.id.act_fast_consult_submit://点击提交按钮触发事件
                // An empty question is reported before a missing case type, and neither case
                // starts compression.
                if (questionEt.getText().toString().equals(""))
                    toast("请输入您的问题");
                else if (parentCase == null)
                    toast("请选择案件类型");
                else {
                    uploadComp.zipImage();//压缩选中的图片，完成后上传
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the keys that onCreate reads back, so a recreated activity keeps the chosen
        // pictures.
        outState.putInt("currentImageID", uploadComp.getCurrentImageID());
        outState.putStringArrayList("image_path", uploadComp.getImages());
    }

    /**
     * 咨询单发布提交请求
     */
    private void submitOrder(String urls) {
        // Builds the publish request from the current question text and case type. urls is the
        // upload result, or an empty string when no picture was chosen. parentCase is non-null
        // here because submit checked it.
        final String question = questionEt.getText().toString();
        ReleaseConsultRequest req = new ReleaseConsultRequest();
        req.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
        req.attachment = urls;
        req.caseType = parentCase.caseTypeId;
        req.consultingCategory = 3;
        req.consultingDesc = question;
        displayProgressBar();
        async(new IBasicAsyncTask() {
            @Override
            public void callback(Object result) {
                // The flag is cleared first on every outcome, so a failed publish can be retried
                // with another submit.
                uploading = false;
                hiddenProgressBar();
                if (result == null) {
                    toast("请检查您的网络");
                } else {
                    ReleaseConsultResp res = (ReleaseConsultResp) result;
                    // On success the server result is passed to the release page, and popActivity
                    // closes this form.
                    if (isHttpSuccess(res)) {
                        toast("订单发布成功");
                        Intent intent = new Intent(FastConsultActivity.this, OrderReleaseActivity.class);
                        intent.putExtra("order_info", res.result);
                        intent.putExtra("order_type", 2);
                        pushActivity(intent);
                        popActivity();
                    }
                }
            }
        }, req, new ReleaseConsultService());
    }

    // 上传图片的方法
    private void uploadImage() {
        // With no pictures, the order is sent at once with an empty attachment string.
        if (uploadComp.getImageInfos().size() > 0) {
            uploading = true;
            displayProgressBar();
            new UpLoadImageHelper(FastConsultActivity.this, uploadComp.getImageInfos(), new UpLoadImageHelper.UpLoadCallBack() {
                @Override
                public void onProgress(String progsMsg) {

                }

                @Override
                public void success(String urls) {
                    // The progress bar is hidden here and shown again by submitOrder for the
                    // publish call.
                    hiddenProgressBar();
                    submitOrder(urls);
                }

                @Override
                public void onFailure() {
                    hiddenProgressBar();
                    toast("图片上传失败,请重新上传!");
                    // Clearing the flag lets the next submit retry the whole compression and
                    // upload.
                    uploading = false;
                }
            });
        } else {
            // The flag is raised even without an upload, so a repeated callback cannot publish
            // twice while the request runs.
            uploading = true;
            submitOrder("");
        }
    }
}
