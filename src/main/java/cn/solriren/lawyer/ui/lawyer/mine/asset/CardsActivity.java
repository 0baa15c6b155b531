/*
 * Bank-card list screen that runs in one of two modes chosen by the caller: listing the lawyer's
 * cards, or picking one card to return. PageActivity drives the paged fetch. This class supplies
 * the list view and adapter, the service and the paged request, and hands each response's data to
 * notifyData. The add button opens AddCardActivity with request 193, and a 194 result reloads the
 * list. In select mode each row shows a check mark state, and tapping a row returns that card with
 * result 194.
 */
package cn.solriren.lawyer.ui.lawyer.mine.asset;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.android_mobile.core.BasicAdapter;
import cn.android_mobile.core.net.http.Service;
import cn.android_mobile.core.net.http.ServiceRequest;
import cn.android_mobile.core.ui.comp.ListViewComponent;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.dao.BaseDataDao;
import cn.solriren.lawyer.db.table.MyBankCardTb;
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.request.BasePageServiceRequest;
import cn.solriren.lawyer.model.response.BaseResponse;
import cn.solriren.lawyer.model.result.personal.bankCard.MyBankCardWrapper;
import cn.solriren.lawyer.model.service.personal.MyBankCardService;
import cn.solriren.lawyer.ui.lawyer.contract.PageActivity;
import cn.solriren.lawyer.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 卡包
 */
public class CardsActivity extends PageActivity<MyBankCardTb> {

	/**
	 * 我的银行卡
	 */
	public static final int MY_CARD_TYPE = 0;
	/**
	 * 选择银行卡
	 */
	public static final int SELECT_CARD_TYPE = 1;

	/**
	 * Starts as MY_CARD_TYPE and is replaced from the intent in initData. The adapter and the item
	 * click handler read it every time they run.
	 */
	private int mType = MY_CARD_TYPE;

	private BaseDataDao mBaseDataDao;
	/**
	 * Card passed in by the caller in select mode, used to check the matching row. It stays null
	 * in list mode.
	 */
	private MyBankCardTb mSelectedBankCard;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cards);
		navigationBar.displayRightButton();
		navigationBar.setRightIcon(null, null,
				getResources().getDrawable(R.mipmap.ic_add_card_logo), null);
	}

	@Override
	protected void initComp() {
		super.initComp();
		ButterKnife.bind(this);
	}

	@Override
	protected void initListener() {
		super.initListener();
		// onActivityResult matches request code 193 together with AddCardActivity's result 194.
		navigationBar.rightBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				pushActivityForResult(AddCardActivity.class, 193);
			}
		});
		mListView.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// In list mode a tap does nothing. In select mode the card is returned under the
				// same extra key that initData reads for the preselected card.
				if (mType == SELECT_CARD_TYPE) {
					MyBankCardTb selectedBankCard = (MyBankCardTb) mAdapter
							.getItem(position);
					if (selectedBankCard != null) {
						Intent it = new Intent();
						it.putExtra("extra.param.obj.key", selectedBankCard);
						setResult(194, it);
						popActivity();
					}
				}
			}
		});
	}

	@Override
	protected void initData() {
		// Mode and preselected card are read before initRefresh, because the rows drawn from its
		// data depend on both.
		mType = getIntent().getIntExtra("extra.param.type.key", MY_CARD_TYPE);
		if (mType == MY_CARD_TYPE) {
			setTitle(R.string.mine_lawyer_bank_card);
		} else if (mType == SELECT_CARD_TYPE) {
			mSelectedBankCard = (MyBankCardTb) getIntent()
					.getSerializableExtra("extra.param.obj.key");
			setTitle(R.string.bank_card_select);

		}
		initRefresh();
	}

	@Override
	protected void translate2responseData(BaseResponse res) {
		try {
			MyBankCardWrapper response = (MyBankCardWrapper) res;
			// A response of another type, or one with missing fields, throws here and is only
			// logged, and the list is left as it was.
			notifyData(response.result.data);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 银行卡列表适配器
	 */
	class BankCardAdapter extends BasicAdapter {

		public BankCardAdapter(Context context, List<?> list) {
			super(context, list);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			if (convertView != null) {
				holder = (ViewHolder) convertView.getTag();
			} else {
				convertView = mInflater.inflate(R.layout.bank_card_item, parent,
						false);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			}

			MyBankCardTb card = (MyBankCardTb) list.get(position);
			// 设置默认值
			holder.bankCardSelectedLogosIv.setVisibility(View.GONE);
			if (mType == SELECT_CARD_TYPE) {
				holder.bankCardSelectedLogosIv.setVisibility(View.VISIBLE);
			}
			if (card != null) {

				// Cards are compared by bankId. A row whose bankId equals that of the card passed
				// in gets the checked icon, and every other row gets the normal one.
				if (mSelectedBankCard != null
						&& mSelectedBankCard.bankId.equals(card.bankId)) {
					holder.bankCardSelectedLogosIv
							.setImageResource(R.mipmap.pay_style_checked);

				} else {
					holder.bankCardSelectedLogosIv
							.setImageResource(R.mipmap.pay_style_normal);
				}
				// 设置银行卡名字
				holder.bankCardNameTv.setText(card.bankOwner);
				// 设置银行卡号
				holder.bankCardNoTv.setText(StringUtils
						.encryptBankCardNo(card.lawyerBankCardNumber));

			}

			return convertView;
		}

		class ViewHolder {
			/**
			 * logo
			 */
			@Bind(R.id.bank_card_logo_iv)
			ImageView bankIconIv;
			/**
			 * 银行名称
			 */
			@Bind(R.id.bank_card_name_tv)
			TextView bankCardNameTv;
			/**
			 * 银行卡类型
			 */
			@Bind(R.id.bank_card_type_tv)
			TextView bankCardTypeTv;
			/**
			 * 银行卡号
			 */
			@Bind(R.id.bank_card_no_tv)
			TextView bankCardNoTv;
			/**
			 * 选中标识
			 */
			@Bind(R.id.bank_card_select_logo)
			ImageView bankCardSelectedLogosIv;

			public ViewHolder(View sourceView) {
				ButterKnife.bind(this, sourceView);
			}
		}
	}

	@Override
	protected String getReqUrl() {
		return null;
	}

	@Override
	protected Service getService() {
		return new MyBankCardService();
	}

	@Override
	protected void initListViewAndAdapter() {
		mListView = new ListViewComponent(this, R.id.bank_cards_layout);
		mListView.setDevider(0, R.color.transparent);
		// The adapter is given the same list object that is stored in mDatas.
		mDatas = new ArrayList<MyBankCardTb>();
		mAdapter = new BankCardAdapter(this, mDatas);
		mListView.setAdapter(mAdapter);
	}

	@Override
	protected ServiceRequest getServiceRequest() {
		BasePageServiceRequest req = new BasePageServiceRequest();
		req.sessionID = InformationModel.getInstance().getSessionID(
				getPackageName());
		// Page size and page number are PageActivity fields, so each request follows its paging
		// state.
		req.limit = pageLimit;
		req.page = pageNum;
		return req;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful add reloads the list. Any exception from the refresh is logged and
		// then ignored.
		if (requestCode == 193 && resultCode == 194) {
			// 添加银行卡成功 更新列表
			try {
				initRefresh();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
