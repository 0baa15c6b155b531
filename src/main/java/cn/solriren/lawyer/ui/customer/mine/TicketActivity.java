/*
 * Lists the user's coupons (TicketResult) page by page through PageActivity, and in selection mode
 * lets the user pick one for an order and return it. PageActivity supplies pageNum, pageLimit,
 * mDatas, mAdapter and mListView, and calls back into getService, getServiceRequest and
 * translate2responseData; this class builds the list component in initListViewAndAdapter. initData
 * reads the order price and business type from the intent; if the caller passed a coupon list it
 * is shown directly, otherwise initRefresh is called. Row taps toggle a single selection in
 * TicketAdapter, and the OK button checks the chosen coupon's minimum order amount before
 * returning it with result code 194.
 */
package cn.solriren.lawyer.ui.customer.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.android_mobile.core.BasicAdapter;
import cn.android_mobile.core.net.http.Service;
import cn.android_mobile.core.net.http.ServiceRequest;
import cn.android_mobile.core.ui.comp.ListViewComponent;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.request.personal.TicketListRequest;
import cn.solriren.lawyer.model.response.BaseResponse;
import cn.solriren.lawyer.model.result.personal.TicketResult;
import cn.solriren.lawyer.model.result.personal.TicketWrapper;
import cn.solriren.lawyer.model.service.personal.TicketService;
import cn.solriren.lawyer.ui.lawyer.contract.PageActivity;
import cn.solriren.lawyer.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class TicketActivity extends PageActivity<TicketResult> {
    /**
     * This is set only when the caller passes a coupon list; the OK button does nothing unless it
     * is true.
     */
    private boolean isSelectType; // 是否选择优惠券
    /**
     * A non-zero price turns on the checkbox and OK button in onCreate and sets lockStatus to 0 in
     * the request; zero sets lockStatus to 3.
     */
    private float mOrderPrice; // 订单
    /**
     * The default of 8 also applies when the intent lacks "extra.param.type.key".
     */
    private int mBusinessType = 8; // 业务类型

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket);

        setTitle(R.string.mine_ticket_manager);

        // Selection mode depends on initData having read mOrderPrice from the intent before this
        // point; with a price of 0 neither the checkboxes nor the OK button appear.
        if (mOrderPrice != 0) {

            ((TicketAdapter) mAdapter).setCheckBoxStatus(true);

            navigationBar.displayRightButton();
            navigationBar.rightBtn.setText(R.string.button_ok);
            navigationBar.rightBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        if (isSelectType) {

                            TicketResult result = (TicketResult) ((TicketAdapter) mAdapter)
                                    .getSelectItem();

                            // For example, with an order price of 80 and a limit of 100, 80 < 100,
                            // so the toast quotes 100 and the screen stays; with a limit of 50 the
                            // coupon is returned. With nothing selected, result is null and a null
                            // extra is returned with code 194.
                            if (result != null && mOrderPrice < result.getOrderAmtLimit()) {

                                toast("该订单价格不满" + ((int) result.getOrderAmtLimit())
                                        + ",不可使用该优惠券!");
                            }
                            else {

                                Intent it = new Intent();
                                it.putExtra("extra.param.obj.key", result);
                                setResult(194, it);
                                popActivity();
                            }
                        }
                    } catch (Exception e) {
                        // Failures such as a cast error are only printed, and the screen stays
                        // open.
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    protected void initComp() {
        super.initComp();
    }

    @Override
    protected void initListener() {
        super.initListener();
        mListView.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ((TicketAdapter) mAdapter).setSelect(position);

            }
        });
    }

    @Override
    protected void initData() {

        // The price is read with getIntExtra, so the caller must put it as an int; for example, 99
        // becomes 99.0f.
        mOrderPrice = getIntent().getIntExtra("extra.param.obj1.key", 0);
        mBusinessType = getIntent().getIntExtra("extra.param.type.key", 8);

        @SuppressWarnings("unchecked")
        List<TicketResult> mTeamData = (List<TicketResult>) getIntent().getSerializableExtra(
                "extra.param.obj.key");

        // A coupon list supplied by the caller replaces the paged data and a new adapter, and the
        // list's footer view is removed.
        if (CollectionUtils.isNotEmpty(mTeamData)) {

            // This counts the existing mDatas before it is replaced, not mTeamData; 10 or more
            // existing items advance pageNum by one.
            if (mDatas.size() >= 10) {
                pageNum++;
            }

            isSelectType = true;
            mDatas = new ArrayList<TicketResult>();
            mDatas.addAll(mTeamData);
            mAdapter = new TicketAdapter(this, mDatas);
            mListView.setAdapter(mAdapter);
            mListView.onComplete();
            mListView.removeFooterView();
        }
        else {
            initRefresh();
        }

    }

    @Override
    protected void translate2responseData(BaseResponse baseResponse) {
        // The response is cast to TicketWrapper, and only result.data is passed on to notifyData.
        TicketWrapper res = (TicketWrapper) baseResponse;
        notifyData(res.result.data);
    }

    @Override
    protected Service getService() {
        return new TicketService();
    }

    @Override
    protected String getReqUrl() {
        return null;
    }

    @Override
    protected void initListViewAndAdapter() {
        // The list is placed into R.id.ticket_content_layout with a transparent divider whose
        // height comes from an integer resource, and the adapter shares the mDatas list object.
        mListView = new ListViewComponent(this, R.id.ticket_content_layout);
        mListView.listview.setDivider(getResources().getDrawable(R.color.transparent));
        mListView.listview.setDividerHeight(getResources().getInteger(R.integer.list_divider_height));
        mAdapter = new TicketAdapter(this, mDatas);
        mListView.setAdapter(mAdapter);
    }

    @Override
    protected ServiceRequest getServiceRequest() {

        TicketListRequest mRequest = new TicketListRequest();
        mRequest.page = pageNum;
        mRequest.limit = pageLimit;
        mRequest.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
        mRequest.businessType = mBusinessType;
        // lockStatus is 3 when there is no order price and 0 when a price was passed in.
        mRequest.lockStatus = mOrderPrice == 0 ? 3 : 0;
        return mRequest;
    }

    // x
    // /////////////////////////////////////////////////////////////
    // 内部类
    // x
    // /////////////////////////////////////////////////////////////

    public class TicketAdapter extends BasicAdapter {

        /**
         * -1 means no row is selected, and at most one position is held at a time.
         */
        private int selectPostion = -1; // 用于纪录用户选择项
        private boolean isShow = false; // 是否显示CheckBox

        public TicketAdapter(Context context, List<?> list) {
            super(context, list);
        }

        public void setSelect(int position) {

            // Tapping the selected row clears it: tapping 2 gives 2, tapping 2 again gives -1,
            // then tapping 4 gives 4.
            if (position == selectPostion) {
                selectPostion = -1;
            }
            else {
                selectPostion = position;
            }
            notifyDataSetChanged();
        }

        public Object getSelectItem() {
            // Returns null when nothing is selected, which the OK handler treats as "no coupon".
            return selectPostion != -1 ? getItem(selectPostion) : null;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder = null;

            // Recycled rows reuse the holder stored in the view's tag, so only newly inflated rows
            // pay for binding.
            if (convertView != null) {
                holder = (ViewHolder) convertView.getTag();
            }
            else {
                convertView = mInflater.inflate(R.layout.ticket_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }

            TicketResult item = (TicketResult) list.get(position);

            if (item != null) {

                // The checked state is recomputed on every bind, so a recycled row never keeps
                // another row's check.
                if (isShow) {
                    holder.ticketCb.setVisibility(View.VISIBLE);

                    if (selectPostion == position) {
                        holder.ticketCb.setChecked(true);
                    }
                    else {
                        holder.ticketCb.setChecked(false);
                    }
                }
                else {
                    holder.ticketCb.setVisibility(View.GONE);
                }

                holder.titleTv.setText(item.getCouponName());
                holder.timeTv.setText(item.getUseEndDate());
                holder.moneyTv.setText(item.getOrderAmtFormat());
                holder.typeTv.setText(item.getCouponTypeMsg());
                holder.subTitleTv.setText(item.getSubTitleMsg());
                holder.conditionTv.setText(item.getOrderAmtLimitStr());
            }
            return convertView;
        }

        /**
         * The redraw shows or hides the checkbox on rows already on screen.
         */
        public void setCheckBoxStatus(boolean isShow) {
            this.isShow = isShow;
            notifyDataSetChanged();
        }

        // x
        // //////////////////////////////////////////////////
        // 内置类
        // x
        // //////////////////////////////////////////////////

        public class ViewHolder {

            @Bind(R.id.ticket_condition_tv)
            TextView conditionTv;

            @Bind(R.id.tickit_title_tv)
            TextView titleTv;

            @Bind(R.id.tickit_subtitle_tv)
            TextView subTitleTv;

            @Bind(R.id.ticket_time_tv)
            TextView timeTv;

            @Bind(R.id.ticket_money_tv)
            TextView moneyTv;

            @Bind(R.id.ticket_type_tv)
            TextView typeTv;

            @Bind(R.id.ticket_cb)
            CheckBox ticketCb;

            /**
             * Binds this holder's fields to the row view's children by id.
             */
            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
