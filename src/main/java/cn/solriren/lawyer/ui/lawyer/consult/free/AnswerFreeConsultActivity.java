/*
 * Shows one free consultation to a lawyer and lets them either answer it or add talk under an
 * existing answer. On start it loads the consultation named by the order_id extra and renders it
 * into a list header, then loads the answers into the list below. The send button submits a first
 * answer while information.answerStatus is 0; otherwise it posts a talk message to the answer
 * chosen through showCommentLayout(int, String). The network callbacks and the input bar share
 * information, data and position. getLawyerFreeDetail must succeed before listing or sending can
 * work, because both read information.
 */
package cn.solriren.lawyer.ui.lawyer.consult.free;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.android_mobile.core.net.IBasicAsyncTask;
import cn.android_mobile.core.ui.comp.ListViewComponent;
import cn.android_mobile.toolkit.Lg;
import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.adapter.ConsultDetailAdapter;
import cn.solriren.lawyer.app.SharedPrefManager;
import cn.solriren.lawyer.helper.image.UniversalDisplayOptions;
import cn.solriren.lawyer.helper.image.UniversalImageLoad;
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.request.LawyerReceiverRequest;
import cn.solriren.lawyer.model.request.graphic.AddTalkRequest;
import cn.solriren.lawyer.model.request.graphic.LFreeDetailRequest;
import cn.solriren.lawyer.model.request.graphic.LawyerAnswerRequest;
import cn.solriren.lawyer.model.response.LawyerReceiverResponse;
import cn.solriren.lawyer.model.response.business.OrderReceiverResponse;
import cn.solriren.lawyer.model.response.graphic.AddTalkResp;
import cn.solriren.lawyer.model.response.graphic.LFreeDetailResp;
import cn.solriren.lawyer.model.response.graphic.LawyerAnswerResp;
import cn.solriren.lawyer.model.result.graphic.LFreeDetailResult;
import cn.solriren.lawyer.model.service.LawyerReceiverService;
import cn.solriren.lawyer.model.service.graphic.AddTalkService;
import cn.solriren.lawyer.model.service.graphic.LFreeDetailService;
import cn.solriren.lawyer.model.service.graphic.LawyerAnswerService;
import cn.solriren.lawyer.receiver.FinishReceiver;
import cn.solriren.lawyer.ui.customer.consult.OrderInformationHolder;
import cn.solriren.lawyer.ui.view.photoview.ShowPhotoActivity;
import cn.solriren.lawyer.ui.widget.BanImageEditText;
import cn.solriren.lawyer.utils.StringUtils;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class AnswerFreeConsultActivity extends NActivity {

	@Bind(R.id.act_answer_free_consult_edit)
	BanImageEditText answerEt;
	@Bind(R.id.act_answer_free_consult_send)
	TextView sendBt;
	@Bind(R.id.act_answer_free_consult_bottom)
	FrameLayout answerLayout;

	private ListViewComponent mList;
	private OrderInformationHolder headHolder;
	private View headView;
	private ConsultDetailAdapter adapter;
	/**
	 * Answer entries shown under the header; the adapter gets this same list, and getLawyerList
	 * refills it in place.
	 */
	private ArrayList<OrderReceiverResponse> data;
	/**
	 * Consultation detail from getLawyerFreeDetail; null until that call succeeds, and its
	 * answerStatus is set to 1 locally after a first answer is accepted.
	 */
	private LFreeDetailResult information;
	private FinishReceiver receiver;
	/**
	 * Index into data of the answer the talk bar targets, set only by showCommentLayout(int,
	 * String); -1 means no answer has been chosen.
	 */
	private int position = -1;
	private SimpleDateFormat sdf = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");

	/**
	 * URLs handed to the photo viewer, holding at most the first five images of the consultation.
	 */
	private ArrayList<String> imageList = new ArrayList<String>();
	private DisplayImageOptions imageOptions;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_answer_free_consult);
		setTitle("咨询详情");
		this.receiver = new FinishReceiver();
		registerReceiver(this.receiver, new IntentFilter("cn.solriren.lawyer.finish.broadcast"));
	}

	@Override
	protected void initComp() {
		ButterKnife.bind(this);
		mList = new ListViewComponent(this, findViewById(R.id.act_answer_free_consult_list_layout));
		mList.listview.setDivider(null);
		// The header is added as not selectable and shifts every list row down by one, which is
		// why the list selections below use position + 1.
		headView = inflater.inflate(R.layout.comp_consult_order_information, null);
		headHolder = new OrderInformationHolder(headView);
		mList.listview.addHeaderView(headView, null, false);
		mList.removeFooterView();
		data = new ArrayList<>();
		adapter = new ConsultDetailAdapter(this, data);
		adapter.setFlag(ConsultDetailAdapter.ADAPTER_FLAG_LAWYER);
		mList.setAdapter(adapter);

		// Rounded-corner options for header thumbnails, falling back to the default head icon for
		// empty or failed URLs.
		imageOptions =
				new DisplayImageOptions.Builder().showImageForEmptyUri(R.mipmap.ic_default_head)
						.showImageOnFail(R.mipmap.ic_default_head)
						.displayer(new RoundedBitmapDisplayer(dip2px(5.0f))).build();
		// The input bar starts hidden; writeInformation decides whether to show it once the detail
		// has loaded.
		closeCommentLayout();
	}

	@Override
	protected void initListener() {
		// Pull-to-refresh and paging are not used on this screen: both callbacks only end the
		// list's loading state.
		mList.setListener(new ListViewComponent.IListViewComponent() {
			@Override
			public void onRefresh() {
				mList.onComplete();
			}

			@Override
			public void nextPage() {
				mList.onComplete();
			}
		});

		sendBt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Lg.print("webber", "answerStatus:" + information.answerStatus);
				// While answerStatus is 0, sending submits a first answer. Otherwise it adds a
				// talk to data.get(position), and does nothing until position has been set by
				// showCommentLayout(int, String).
				if (information.answerStatus == 0) {
					receiverConsult(answerEt.getText().toString());
				} else if (position != -1) {
					sendQuestion(data.get(position).answerId);
				}
			}
		});
	}

	@Override
	protected void initData() {
		getLawyerFreeDetail();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(this.receiver);
	}

	/**
	 * Loads the consultation for the order_id extra; on success it stores it, renders the header,
	 * then fetches the answers. getLawyerList reads information.orderNumber, so it has to run
	 * after information is set. A null result means no response and only shows a network toast.
	 */
	private void getLawyerFreeDetail() {
		LFreeDetailRequest req = new LFreeDetailRequest();
		req.orderNumber = getIntent().getStringExtra("order_id");
		req.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
		displayProgressBar();
		async(new IBasicAsyncTask() {
			@Override
			public void callback(Object result) {
				hiddenProgressBar();
				if (result == null) {
					toast("请检查您的网络");
				} else {
					LFreeDetailResp res = (LFreeDetailResp) result;
					if (isHttpSuccess(res)) {
						information = res.result;
						writeInformation();
						getLawyerList(true);
					}
				}
			}
		}, req, new LFreeDetailService());
	}

	/**
	 * Fills the header from information and then sets the input bar. The bar opens only while
	 * answerStatus is not 1 and isUsed is 0: answerStatus 0 with isUsed 0 shows it, and
	 * answerStatus 1 hides it.
	 */
	private void writeInformation() {
		UniversalImageLoad.getInstance().displayImage(information.userPhoto, headHolder.head,
				UniversalDisplayOptions.create(R.mipmap.ic_identity_customer));
		adapter.setIsUsed(information.isUsed);
		headHolder.content.setText(information.contentDesc + "");
		headHolder.name.setText(StringUtils.signPhoneNumber(information.userName));
		headHolder.time.setText(information.creDttm);
		headHolder.type.setItem(information.caseTypeDesc, information.parentTypeId);
		if (information.img == null || information.img.size() == 0) {
			headHolder.pictureLayout.setVisibility(View.GONE);
		} else {
			int paths = information.img.size();
			for (int i = 0; i < paths; i++) {
				// Only the first five images fill the first five ImageView children of
				// pictureLayout and go into imageList; a sixth URL is neither shown nor passed to
				// the viewer.
				if (i < 5) {
					imageList.add(information.img.get(i).img);
					ImageView iv = (ImageView) headHolder.pictureLayout.getChildAt(i);
					iv.setVisibility(View.VISIBLE);
					ImageLoader.getInstance().displayImage(information.img.get(i).img, iv,
							imageOptions);
				}
				// Tapping a header image opens ShowPhotoActivity with the collected imageList.
				headHolder.setListener(new OrderInformationHolder.ImageOnClickListener() {
					@Override
					public void onImageClick() {
						pushActivity(new Intent().setClass(getActivity(), ShowPhotoActivity.class)
								.putExtra("list", imageList));
					}
				});
			}
		}

		if (information.answerStatus != 1 && information.isUsed == 0) {
			showCommentLayout();
		} else {
			closeCommentLayout();
		}
	}

	/**
	 * Fetches the answers for the loaded order. With isClear the old entries are dropped first,
	 * otherwise results are appended; either way the adapter is handed the same data list.
	 */
	private void getLawyerList(final boolean isClear) {
		LawyerReceiverRequest req = new LawyerReceiverRequest();
		req.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
		req.orderNumber = information.orderNumber;
		displayProgressBar();
		async(new IBasicAsyncTask() {
			@Override
			public void callback(Object result) {
				hiddenProgressBar();
				if (result == null) {
					toast("请检查您的网络");
				} else {
					LawyerReceiverResponse res = (LawyerReceiverResponse) result;
					if (isHttpSuccess(res)) {
						if (isClear) {
							data.clear();
						}
						data.addAll(res.result.data);
						adapter.setList(data);
					}
				}
			}
		}, req, new LawyerReceiverService());
	}

	/**
	 * Submits the first answer. It is refused unless real-name validation has passed, and null or
	 * empty text only shows a toast.
	 */
	private void receiverConsult(String answer) {
		if (!InformationModel.getInstance().isValidateSuccess(getPackageName())) {
			toast("您还没有通过实名认证,暂不能接受业务");
			return;
		}
		if (answer != null && !answer.equals("")) {
			LawyerAnswerRequest req = new LawyerAnswerRequest();
			req.answerText = answer;
			req.consultingNumber = information.consultingId;
			req.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
			displayProgressBar();
			async(new IBasicAsyncTask() {
				@Override
				public void callback(Object result) {
					hiddenProgressBar();
					if (result == null) {
						toast("请检查您的网络");
					} else {
						LawyerAnswerResp res = (LawyerAnswerResp) result;
						if (!res.message.equals("已经回答") && res.code.equals("400")) {

						}
						// Marking answerStatus 1 locally routes the next send to the talk branch
						// without reloading the detail; the bar is then hidden and cleared and the
						// answer list is reloaded from scratch.
						if (isHttpSuccess(res)) {
							toast("回复成功");
							information.answerStatus = 1;
							closeCommentLayout();
							getLawyerList(true);
						}
					}
				}
			}, req, new LawyerAnswerService());
		} else {
			toast("回复的内容不能为空");
		}
	}

	/**
	 * Posts the field text as a talk message on the answer answerNumber. On success it does not
	 * reload the list: while position is still set, it appends a locally built ImText to
	 * data.get(position) and refreshes the adapter.
	 */
	private void sendQuestion(String answerNumber) {
		String talkText = answerEt.getText().toString();
		if (talkText.equals("")) {
			toast("回复内容不能为空!");
		} else {
			AddTalkRequest req = new AddTalkRequest();
			req.answerNumber = answerNumber;
			req.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
			req.imContent = talkText;
			displayProgressBar();
			async(new IBasicAsyncTask() {
				@Override
				public void callback(Object result) {
					hiddenProgressBar();
					if (result == null) {
						toast("请检查您的网络");
					} else {
						AddTalkResp res = (AddTalkResp) result;
						if (isHttpSuccess(res)) {
							closeCommentLayout();
							if (position != -1) {
								OrderReceiverResponse.ImText imText =
										data.get(position).new ImText();
								// The timestamp comes from the device clock in yyyy-MM-dd
								// HH:mm:ss, not from the server reply.
								imText.time = sdf.format(new Date(System.currentTimeMillis()));
								// A userType of 1 or 4 shows the message under the answer's lawyer
								// name and photo, with contentFlag equal to that type. Any other
								// value, including the default 0, shows it as the customer's, with
								// contentFlag 0.
								int identity = SharedPrefManager.getInt(
										getPackageName() + ".userType", 0);
								if (identity != 1
										&& identity != 4) {
									imText.contentFlag = 0;
									imText.userName = information.userName;
									imText.photoUrl = information.userPhoto;
								} else {
									imText.contentFlag = identity;
									imText.userName = data.get(position).realName;
									imText.photoUrl = data.get(position).lawyerPhoto;
									data.get(position).lawyerType = SharedPrefManager.getInt(
											getPackageName() + ".userType",
											1);
								}
								imText.content = talkText;
								data.get(position).imText.add(imText);
								adapter.setList(data);
							}
						}
					}
				}
			}, req, new AddTalkService());
		}
	}

	/**
	 * Opens the bar to talk on the answer at position with the given hint and scrolls to that
	 * entry; the +1 skips the header row, so position 0 selects list row 1.
	 */
	public void showCommentLayout(int position, String hint) {
		this.position = position;
		answerLayout.setVisibility(View.VISIBLE);
		answerEt.setHint(hint);
		answerEt.requestFocus();
		showSoftInput(answerEt);
		mList.listview.setSelection(position + 1);
	}
	/**
	 * Opens the bar for a first answer without changing position, so while position is -1 the list
	 * scrolls to row 0, the header.
	 */
	public void showCommentLayout() {
		answerLayout.setVisibility(View.VISIBLE);
		answerEt.requestFocus();
		showSoftInput(answerEt);
		mList.listview.setSelection(position + 1);
	}

	/**
	 * Clearing the text here keeps a sent message from staying in the field for the next send.
	 */
	public void closeCommentLayout() {
		answerEt.setText("");
		answerLayout.setVisibility(View.GONE);
		closeSoftInput();
	}
}
