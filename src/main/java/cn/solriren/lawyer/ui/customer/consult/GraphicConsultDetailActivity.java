/*
 * Shows one graphic consult order: its details fill a header row at the top of the list, and the
 * lawyers who responded fill the rows below. The order number arrives as the order_id extra.
 * initData fetches the order first and fetches the lawyer list only after that succeeds, because
 * that request needs the order number from the loaded detail. Pull-to-refresh and paging only end
 * the list's loading state and fetch nothing.
 */
package cn.solriren.lawyer.ui.customer.consult;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import cn.android_mobile.core.net.IBasicAsyncTask;
import cn.android_mobile.core.ui.comp.ListViewComponent;
import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.adapter.ConsultDetailAdapter;
import cn.solriren.lawyer.helper.image.UniversalImageLoad;
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.request.LawyerReceiverRequest;
import cn.solriren.lawyer.model.request.graphic.FreeOrderDetailRequest;
import cn.solriren.lawyer.model.response.LawyerReceiverResponse;
import cn.solriren.lawyer.model.response.business.OrderReceiverResponse;
import cn.solriren.lawyer.model.response.graphic.FreeOrderDetailResp;
import cn.solriren.lawyer.model.result.graphic.FreeOrderDetailResult;
import cn.solriren.lawyer.model.service.LawyerReceiverService;
import cn.solriren.lawyer.model.service.graphic.FreeOrderDetilService;
import cn.solriren.lawyer.ui.view.photoview.ShowPhotoActivity;
import cn.solriren.lawyer.utils.StringUtils;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;

/**
 * 咨询详情
 */
public class GraphicConsultDetailActivity extends NActivity {

	private OrderInformationHolder headHolder;
	private View headView;
	private ListViewComponent mList;
	private ConsultDetailAdapter adapter;
	private ArrayList<OrderReceiverResponse> data;
	private FreeOrderDetailResult orderDetail;
	private ArrayList<String> imageList;
	private DisplayImageOptions options;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_graphic_consult_detail);
		setTitle("咨询详情");
	}

	@Override
	protected void initComp() {
		// Images in the header's picture row get rounded corners of radius dip2px(5), and show the
		// default head icon when loading fails.
		options = new DisplayImageOptions.Builder()
				.displayer(new RoundedBitmapDisplayer(dip2px(5)))
				.showImageOnFail(R.mipmap.ic_default_head)
				.build();
		mList = new ListViewComponent(this, findViewById(R.id.act_graphic_consult_detail_list));
		mList.listview.setDivider(null);
		headView = inflater.inflate(R.layout.comp_consult_order_information, null);
		headHolder = new OrderInformationHolder(headView);
		// The header is added as not selectable, so taps on it are not delivered as item clicks.
		mList.listview.addHeaderView(headView, null, false);
		mList.removeFooterView();

		data = new ArrayList<OrderReceiverResponse>();
		adapter = new ConsultDetailAdapter(this, data);
		adapter.setFlag(ConsultDetailAdapter.ADAPTER_FLAG_GRAPHIC);
		mList.setAdapter(adapter);

		imageList = new ArrayList<String>();
	}

	@Override
	protected void initListener() {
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
	}

	@Override
	protected void initData() {
		getFreeOrderDetail();
	}

	/**
	 * 获取图文详情页
	 */
	private void getFreeOrderDetail() {
		FreeOrderDetailRequest req = new FreeOrderDetailRequest();
		req.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
		req.isHistory = "0";
		req.userType = "0";
		req.orderNumber = getIntent().getStringExtra("order_id");

		displayProgressBar();
		async(new IBasicAsyncTask() {
			@Override
			public void callback(Object result) {
				hiddenProgressBar();
				// A failed request only shows a toast; the header stays empty and the lawyer list
				// is not requested.
				if (result == null) {
					toast("请检查您的网络");
				} else {
					FreeOrderDetailResp res = (FreeOrderDetailResp) result;
					if (isHttpSuccess(res)) {
						orderDetail = res.result;
						showOrder();
						// Runs after orderDetail is set, because getLawyerList reads the order
						// number from it.
						getLawyerList(true);
					}
				}
			}
		}, req, new FreeOrderDetilService());
	}

	/**
	 * 显示订单信息
	 */
	private void showOrder() {
		if (orderDetail != null) {
			// The user's photo is loaded through UniversalImageLoad, while the picture row below
			// uses ImageLoader with the rounded options.
			UniversalImageLoad.getInstance().displayImage(orderDetail.userPhoto, headHolder.head);
			headHolder.content.setText(orderDetail.contentDesc + "");
			headHolder.name.setText(StringUtils.signPhoneNumber(orderDetail.userName));
			headHolder.time.setText(orderDetail.creDttm);
			headHolder.type.setItem(orderDetail.caseTypeDesc, orderDetail.parentTypeId);

			// Each image URL is kept in imageList and loaded into the child ImageView at the same
			// index, so pictureLayout must hold at least as many children as there are images.
			// With no images, the whole picture row is hidden.
			int paths = orderDetail.img.size();
			if (paths == 0) {
				headHolder.pictureLayout.setVisibility(View.GONE);
			} else {
				for (int i = 0; i < paths; i++) {
					imageList.add(orderDetail.img.get(i).img);
					ImageView iv = (ImageView) headHolder.pictureLayout.getChildAt(i);
					iv.setVisibility(View.VISIBLE);
					ImageLoader.getInstance().displayImage(orderDetail.img.get(i).img, iv, options);
				}
				// Clicking any image opens ShowPhotoActivity with every URL collected above,
				// passed under the list extra.
				headHolder.setListener(new OrderInformationHolder.ImageOnClickListener() {
					@Override
					public void onImageClick() {
						pushActivity(new Intent().setClass(getActivity(), ShowPhotoActivity.class).putExtra("list", imageList));
					}
				});
			}
		}
	}

	/**
	 * 请求律师数据
	 */
	private void getLawyerList(final boolean isClear) {

		// Requests the receivers of the loaded order, so orderDetail must already be set.
		LawyerReceiverRequest req = new LawyerReceiverRequest();
		req.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
		req.orderNumber = orderDetail.orderNumber;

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
						// With isClear the old rows are dropped first; otherwise the new lawyers
						// are appended to those already shown.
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

}
