/*
 * Lets a customer write a free consultation question, pick a case type, attach pictures and
 * publish the order. Submitting checks the text and the case type, then asks the picture component
 * to compress its images, and that component's completion callback starts uploadImage. Uploaded
 * URLs, or an empty string when there are no pictures, go to submitOrder, which sends the release
 * request and closes the screen with RESULT_OK on success. The case type arrives through
 * onActivityResult under request code 110, and the uploading flag guards the chain from
 * compression to server reply.
 */
package cn.solriren.lawyer.ui.customer.consult.free;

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
import cn.solriren.lawyer.ui.widget.BanImageEditText;
import cn.solriren.lawyer.ui.widget.OrderProgressComp;
import cn.solriren.lawyer.ui.widget.UploadPictureComp;

/**
 * 免费咨询页面
 */
public class FreeConsultActivity extends NActivity implements IMediaImageListener,IMediaPicturesListener,View.OnClickListener{

	public OrderProgressComp progressComp;
	public UploadPictureComp uploadComp;
	@Bind(R.id.act_free_consult_submit) Button submit;
	@Bind(R.id.act_free_consult_question) BanImageEditText questionEt;
	@Bind(R.id.act_free_consult_select_type_layout) FrameLayout typeLayout;
	@Bind(R.id.act_free_consult_type) TextView typeTv;
	@Bind(R.id.act_free_consult_question_size) TextView questionLength;
	/**
	 * Case type chosen in CaseTypeActivity; it stays null until a result comes back, and
	 * submission is refused while it is null.
	 */
	private ParentCaseTypeTb parentCase;
	/**
	 * True from the start of a submission until the image upload fails or the order request returns,
	 * so that a repeated zipComplete cannot start a second upload and a second order.
	 */
	private boolean uploading;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_free_consult);
		setTitle("免费咨询");
		// On recreation the picture component gets back the image ID counter and the paths that
		// onSaveInstanceState stored under the same two keys.
		if(savedInstanceState != null){
			uploadComp.setCurrentImageID(savedInstanceState.getInt("currentImageID"));
			uploadComp.refreshData(savedInstanceState.getStringArrayList("image_path"));
		}
	}

	/**
	 * 初始化组建
	 */
	@Override
	protected void initComp() {
		ButterKnife.bind(this);
		progressComp = new OrderProgressComp(this,findViewById(R.id.act_free_consult_progress_layout));
		progressComp.setFlag(OrderProgressComp.ORDER_PROGRESS_FLAG_4);
		
		uploadComp = new UploadPictureComp(this,findViewById(R.id.act_free_consult_upload_layout));
		// Compression completion is the only point that starts an upload; the flag check drops a
		// completion that arrives while a submission is still pending.
		uploadComp.setListener(new UploadPictureComp.ZipImageCompleteListener() {
			@Override
			public void zipComplete() {
				if(!uploading){
					uploadImage();
				}
			}
		});
	}

	/**
	 * 初始化监听器
	 */
	@Override
	protected void initListener() {
		setMediaImageListener(this);
		setMediaPictureListener(this);
		
		questionEt.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before,int count) {}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {}
			
			@Override
			public void afterTextChanged(Editable editable) {
				// Shows the current length against 1000, e.g. 120 characters give "120/1000"; this
				// line only displays the count.
				questionLength.setText(editable.toString().length() + "/1000");
			}
		});
		
		submit.setOnClickListener(this);
		typeLayout.setOnClickListener(this);
	}

	/**
	 * 初始化数据
	 */
	@Override
	protected void initData() {
		
	}
	
	/**
	 * 显示已经拍照好的图片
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
	protected void onDestroy() {
		super.onDestroy();
	}
	
	/**
	 * 销毁时，保存当前状态信息
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("currentImageID", uploadComp.getCurrentImageID());
		outState.putStringArrayList("image_path", uploadComp.getImages());
	}

	/**
	 * 提交订单
	 * 
	 * @param urls 上传图片返回的url
	 */
	private void submitOrder(String urls) {
		String question = questionEt.getText().toString();
		ReleaseConsultRequest req = new ReleaseConsultRequest();
		req.sessionID = InformationModel.getInstance().getSessionID(
				getPackageName());
		req.attachment = urls;
		// parentCase is non-null here because onClick refuses to compress before a case type has
		// been chosen.
		req.caseType = parentCase.caseTypeId;
		req.consultingCategory = 1;
		req.consultingDesc = question;// 咨询描述
		
		displayProgressBar();
		async(new IBasicAsyncTask() {
			
			@Override
			public void callback(Object result) {
				// Clearing the flag on every reply, missing or not, lets the user submit again
				// after an error.
				uploading = false;
				hiddenProgressBar();
				
				if (result == null) {
					toast("请检查您的网络");
				} else {
					ReleaseConsultResp res = (ReleaseConsultResp) result;
					
					// A reply that is not a success shows no message from this method and keeps
					// the screen open with the text and pictures intact.
					if (isHttpSuccess(res)) {
						toast("订单发布成功");
						// RESULT_OK tells the screen that opened this one that an order was
						// published, before this one closes.
						setResult(RESULT_OK);
						popActivity();
					}
				}
			}
		}, req, new ReleaseConsultService());
	}

	@Override
	public void onClick(View view) {
		switch(view.getId()){
		case R.id.act_free_consult_select_type_layout:
			Intent intent = new Intent(this, CaseTypeActivity.class);
			// Request code 110 is matched in onActivityResult to read the chosen case type.
			pushActivityForResult(intent, 110);
			
			break;
		case R.id.act_free_consult_submit:
			// Only an exactly empty string is refused; text made only of spaces passes this check.
			if(questionEt.getText().toString().equals("")){
				toast("请输入您的问题");
				return;
			}
			if(parentCase == null){
				toast("请选择案件类型");
				return;
			}
			
			// Does not submit directly: compression ends in zipComplete, which calls uploadImage.
			uploadComp.zipImage();
			
			break;
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode == RESULT_OK && requestCode == 110){
			// The picker returns a ParentCaseTypeTb under the "caseType" extra; its name is shown
			// here and its ID later goes into the request.
			parentCase = (ParentCaseTypeTb) data.getSerializableExtra("caseType");
			typeTv.setText(parentCase.caseTypeName);
		}
	}
	
	
	private void uploadImage(){
		// With pictures, the helper hands back the URLs as one string before submitOrder runs;
		// with none, the order is sent at once with an empty attachment.
		if (uploadComp.getImageInfos().size() > 0) {
			uploading = true;
			displayProgressBar();
			new UpLoadImageHelper(this, uploadComp.getImageInfos(), new UpLoadImageHelper.UpLoadCallBack() {
						
				@Override
				public void success(String urls) {
					hiddenProgressBar();
					submitOrder(urls);
				}
						
				@Override
				public void onProgress(String progsMsg) {}
				@Override
				public void onFailure() {
					hiddenProgressBar();
					toast("图片上传失败,请重新上传!");
					// Clearing the flag here lets the next compression completion retry the
					// upload.
					uploading = false;
				}
			});
		} else {
			uploading = true;
			submitOrder("");
		}
	}
}
