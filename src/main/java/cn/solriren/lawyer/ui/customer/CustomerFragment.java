/*
 * Builds the customer home screen: a looping banner filled from locally stored banner rows, plus
 * nine tappable entries that all route through one onClick switch to open other screens. The
 * banner cycles only between onResume and onPause. Messages require checkLogin(), the advisor
 * entry requires a stored user type of 2, and the nearby-lawyer entry first needs a location,
 * taken from the cached one in InformationModel or requested from BaiDuLocateHelper. initListener
 * dereferences the views looked up in initComp, so initComp must run first.
 */
package cn.solriren.lawyer.ui.customer;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.android_mobile.toolkit.Lg;
import cn.solriren.lawyer.NFragment;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.app.SharedPrefManager;
import cn.solriren.lawyer.dao.BaseDataDao;
import cn.solriren.lawyer.db.table.BannerTb;
import cn.solriren.lawyer.db.table.CityTb;
import cn.solriren.lawyer.helper.locate.BaiDuLocateHelper;
import cn.solriren.lawyer.helper.locate.LocationListener;
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.ui.customer.banner.LoopPagerAdapter;
import cn.solriren.lawyer.ui.customer.banner.LoopViewPager;
import cn.solriren.lawyer.ui.customer.consult.GraphicConsultActivity;
import cn.solriren.lawyer.ui.customer.consult.tel.TelConsultOrderActivity;
import cn.solriren.lawyer.ui.customer.contract.SendContractActivity;
import cn.solriren.lawyer.ui.customer.entrust.AdvisorOrderActivity;
import cn.solriren.lawyer.ui.customer.entrust.EntrustTypeActivity;
import cn.solriren.lawyer.ui.customer.lawyer.NearbyLawyerActivity;
import cn.solriren.lawyer.ui.customer.lawyer.SearchLawyerActivity;
import cn.solriren.lawyer.ui.message.MessageActivity;
import cn.solriren.lawyer.ui.widget.dialog.LawyerAppDialog;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;

public class CustomerFragment extends NFragment implements
		View.OnClickListener {

	private LoopViewPager mBanner;
	private LoopPagerAdapter mAdapter;
	/**
	 * Starts empty so the field is never null; initComp replaces it with the list read from
	 * BaseDataDao.
	 */
	private ArrayList<BannerTb> bannerData = new ArrayList<BannerTb>();
	private TextView searchLawyer;
	private TextView entrustThings;
	private RelativeLayout phoneConsult;
	private TextView nearLawyer;
	private RelativeLayout graphicConsult;
	private TextView counsaleor;
	private RelativeLayout constractDraft;
	private RelativeLayout constractReview;
	private ImageView message;

	@Override
	protected int create() {
		return R.layout.fragment_customer;
	}

	@Override
	protected void initComp() {
		mBanner = (LoopViewPager) findViewById(R.id.act_home_banner);
		BaseDataDao baseDataDao = new BaseDataDao(getActivity());
		// The cast succeeds only when getBannerData returns an ArrayList at runtime; any other
		// List type throws ClassCastException here.
		bannerData = (ArrayList<BannerTb>) baseDataDao.getBannerData();
		mAdapter = new LoopPagerAdapter(activity, bannerData);

		mBanner.setAdapter(mAdapter);
		mBanner.setDotParent((ViewGroup) findViewById(R.id.banner_point_layout));

		message = (ImageView) findViewById(R.id.act_customer_message);
		searchLawyer = (TextView) findViewById(R.id.act_customer_search_lawyer);
		entrustThings = (TextView) findViewById(R.id.act_customer_entrust);
		nearLawyer = (TextView) findViewById(R.id.act_customer_near_lawyer);
		counsaleor = (TextView) findViewById(R.id.act_customer_counselor);
		graphicConsult = (RelativeLayout) findViewById(R.id.act_customer_graphic_consult);
		constractDraft = (RelativeLayout) findViewById(R.id.act_customer_contract_draft);
		phoneConsult = (RelativeLayout) findViewById(R.id.act_customer_phone_consult);
		constractReview = (RelativeLayout) findViewById(R.id.act_customer_contract_review);
	}

	@Override
	protected void initListener() {
		searchLawyer.setOnClickListener(this);
		entrustThings.setOnClickListener(this);
		nearLawyer.setOnClickListener(this);
		counsaleor.setOnClickListener(this);
		graphicConsult.setOnClickListener(this);
		constractDraft.setOnClickListener(this);
		phoneConsult.setOnClickListener(this);
		constractReview.setOnClickListener(this);
		message.setOnClickListener(this);
	}

	@Override
	protected void initData() {
	}

	@Override
	public void onResume() {
		super.onResume();
		// Banner cycling is tied to visibility: it is started on every resume and stopped in
		// onPause.
		mBanner.startBanner();
	}

	@Override
	public void onPause() {
		super.onPause();
		mBanner.stopBanner();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Stops the banner once more as the view is destroyed; on the normal lifecycle, onPause
		// has already stopped it before this runs.
		mBanner.stopBanner();
	}

	@Override
	public void onClick(View v) {
		// Dispatches on view id; each of the nine views registered in initListener has a case, and
		// any other id falls to default and does nothing.
		switch (v.getId()) {
		case R.id.act_customer_message:
			// When checkLogin() returns false, nothing is pushed from this handler.
			if (checkLogin()) {
				pushActivity(MessageActivity.class);
			}
			break;
		case R.id.act_customer_search_lawyer:
			pushActivity(SearchLawyerActivity.class);
			break;
		case R.id.act_customer_entrust:
			pushActivity(EntrustTypeActivity.class);
			break;
		case R.id.act_customer_near_lawyer:
			toNearByLawyerModle();
			break;
		case R.id.act_customer_counselor:
			// The user type is read under the key made of the package name plus ".userType",
			// defaulting to -1; a stored 2 opens AdvisorOrderActivity, while 1 or a missing value
			// shows the toast instead.
			if (SharedPrefManager.getInt(activity.getPackageName() + ".userType", -1) == 2) {
				pushActivity(AdvisorOrderActivity.class);
			} else {
				toast("仅企业用户可用");
			}
			break;
		case R.id.act_customer_graphic_consult:
			pushActivity(GraphicConsultActivity.class);
			break;
		case R.id.act_customer_contract_draft:
			Intent draftIt = new Intent();
			// Drafting and review open the same SendContractActivity under the same extra key;
			// only the value differs, 4 here and 5 for review.
			draftIt.putExtra("extra.param.type.key", 4);
			draftIt.setClass(getActivity(), SendContractActivity.class);
			pushActivity(draftIt);
			break;
		case R.id.act_customer_phone_consult:
			pushActivity(TelConsultOrderActivity.class);
			break;
		case R.id.act_customer_contract_review:
			Intent checkIt = new Intent();
			checkIt.putExtra("extra.param.type.key", 5);
			checkIt.setClass(getActivity(), SendContractActivity.class);
			pushActivity(checkIt);
			break;
		default:
			break;

		}
	}

	private void toNearByLawyerModle() {
		LatLng latlng = InformationModel.getInstance().latlng;
		// A null LatLng means no position is known yet, so a location request runs first and
		// navigation waits for its callback; otherwise the else branch opens the screen at once.
		if (null == latlng) {
			// 获取当前地址位置
			BaiDuLocateHelper.getInstance().startLocation(new LocationListener() {

				@Override
				public void onStartLocation() {
					Lg.print(TAG, "----startLocation:");
				}

				@Override
				public void onReceiveLocation(CityTb cityTb, boolean isCache) {

					Lg.print("----cityName:" + cityTb.cityName);
					Lg.print("----cityCode:" + cityTb.getCode());
					Lg.print("----cityLatitude:" + cityTb.Latitude);
					Lg.print("----cityLongtude:" + cityTb.Longitude);

					Intent nearByIt = new Intent();
					nearByIt.setClass(getActivity(),
							NearbyLawyerActivity.class);
					nearByIt.putExtra("extra.param.type.key", NearbyLawyerActivity.VISIBLE_NEARBY_TYPE);
					pushActivity(nearByIt);
				}

				@Override
				public void onLocationFailure(Throwable error, String erroMsg) {

					// On failure a prompt dialog is shown instead of navigating; both button
					// callbacks only dismiss it.
					final LawyerAppDialog dialog = new LawyerAppDialog(
							getActivity());

					dialog.setButtonClickListener(new LawyerAppDialog.LawyerAppDialogButtonOnClickListener() {

						@Override
						public void onButton2Click(View view) {
							dialog.dismiss();

						}

						@Override
						public void onButton1Click(View view) {
							dialog.dismiss();
						}
					});
					// The title, message and button labels are set after show() is called.
					dialog.show();
					dialog.setDialogTitle("提示");
					dialog.setDialogDescri("无法获取您的位置信息。请打开定位服务，并允许法务通使用定位服务");
					dialog.hideLeftButton();
					dialog.setButtonText("取消", "确定");
				}
			});
		} else {
			Intent nearByIt = new Intent();
			nearByIt.setClass(getActivity(), NearbyLawyerActivity.class);
			nearByIt.putExtra("extra.param.type.key", NearbyLawyerActivity.VISIBLE_NEARBY_TYPE);
			pushActivity(nearByIt);
		}
	}
}
