/*
 * Confirms that an order has been released, showing its number, time and type from the order and
 * type passed in the launching intent, plus a review hint for orders in status 10. Its action
 * button goes to payment for type 2, back to the caller with RESULT_OK for type 1, or to the
 * matching detail screen otherwise. The confirm button and the back key both open the home screen.
 * A FinishReceiver is registered in onCreate for the broadcast the pay-result screen sends, and
 * unregistered in onDestroy.
 */
package cn.solriren.lawyer.ui.order;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.model.response.OrderResponse;
import cn.solriren.lawyer.receiver.FinishReceiver;
import cn.solriren.lawyer.ui.customer.consult.tel.TelConsultOrderDetailActivity;
import cn.solriren.lawyer.ui.customer.contract.check.CusCheckOrderDetailActivity;
import cn.solriren.lawyer.ui.customer.contract.draft.CusDraftOrderDetailActivity;
import cn.solriren.lawyer.ui.customer.entrust.AdvisorOrderDetailActivity;
import cn.solriren.lawyer.ui.customer.entrust.EntrustOrderDetailActivity;
import cn.solriren.lawyer.ui.home.HomeActivity;

public class OrderReleaseActivity extends NActivity implements View.OnClickListener {

    private int orderType;
    @Bind(R.id.release_order_id_tv)TextView releaseOrderIdTv;//新订单ID
    @Bind(R.id.release_order_type_tv)TextView releaseOrderTypeTv;//订单类型
    @Bind(R.id.release_order_time_tv)TextView releaseOrderTimeTv;//订单时间
    @Bind(R.id.check_order_bt)Button checkOrderBt;//查看订单详情
    @Bind(R.id.waite_check_hint_info_tv)TextView waiteCheckHintInfoTv;//审单提示信息
    private OrderResponse order;
    /**
     * Held so that the same instance registered in onCreate can be unregistered in onDestroy.
     */
    private FinishReceiver receiver;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_release);
        setTitle(R.string.order_release);
        navigationBar.displayRightButton();
        navigationBar.hiddenLeftButton();
        navigationBar.rightBtn.setText(R.string.button_ok);
        receiver = new FinishReceiver();
        // Listens for the action OrderPayResultActivity broadcasts after every payment attempt.
        registerReceiver(receiver, new IntentFilter("cn.solriren.lawyer.finish.broadcast"));
    }

    @Override
    protected void initComp() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initListener() {
        checkOrderBt.setOnClickListener(this);
        navigationBar.rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushActivity(HomeActivity.class, true);
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            //返回一个订单类型。
            orderType = intent.getIntExtra("order_type", -1);
            // -1 marks a launch without a type, for which goToOrderDetail does nothing. Only types
            // 1 and 2 change the button label; the others keep the layout's text.
            if (orderType == 2) {
                checkOrderBt.setText("立即支付");
            }
            if (orderType == 1) {
                checkOrderBt.setText("确定");
            }
            // May be null if the launcher sent no order; updateUI checks for that before reading
            // it.
            order = (OrderResponse) intent.getSerializableExtra("order_info");
            updateUI();
        }
    }

    /**
     * 显示发布的订单信息
     */
    private void updateUI() {
        if (order != null) {
            releaseOrderIdTv.setText(order.orderNumber);//订单号
            if (!TextUtils.isEmpty(order.creDttm)){
                releaseOrderTimeTv.setText(order.creDttm);//订单时间
            }
            // Status 10, marked as under review, is the only status that reveals the hint.
            if (order.orderStatus == 10) {//订单审核中
                waiteCheckHintInfoTv.setVisibility(View.VISIBLE);//审单相关信息显示
            }
        }
         // Runs even without an order, so the type label is set whenever an intent arrived.
         releaseOrderTypeTv.setText(switchOrderType(orderType));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.check_order_bt ://查看详情
                goToOrderDetail();
                break;
        }
    }

    /**
     * 进入订单详情支付
     */
    private void goToOrderDetail() {
        // With no type passed, the button does nothing and the screen stays.
        if (orderType != -1) {
            Intent intent = null;
            switch (orderType) {
                case 1:
                    // Type 1 returns to the caller with RESULT_OK and skips the shared extras
                    // below.
                    setResult(RESULT_OK);
                    popActivity();
                    return;
                case 2://快速
                    intent = new Intent(getActivity(), OrderPayActivity.class);
                    // Forwards the order exactly as received in the launching intent, not the
                    // local field, along with the type.
                    intent.putExtra("order_info", getIntent().getSerializableExtra("order_info"));
                    intent.putExtra("order_type", 2);
                    break;
                case 3://电话
                    intent = new Intent(getActivity(), TelConsultOrderDetailActivity.class);
                    break;
                case 4://拟定
                    intent = new Intent();
                    // Draft and review screens get the order number and their own type under these
                    // generic keys, in addition to order_info_number below.
                    intent.putExtra("extra.param.obj.key", order != null ? order.orderNumber : null);
                    intent.putExtra("extra.param.type.key", 4);
                    intent.setClass(getActivity(), CusDraftOrderDetailActivity.class);
                    break;
                case 5://审核
                    intent = new Intent();
                    intent.putExtra("extra.param.obj.key", order != null ? order.orderNumber : null);
                    intent.putExtra("extra.param.type.key", 5);
                    intent.setClass(getActivity(), CusCheckOrderDetailActivity.class);
                    break;
                case 6://委托
                    intent = new Intent(getActivity(), EntrustOrderDetailActivity.class);
                    break;
                case 7://顾问
                    intent = new Intent(getActivity(), AdvisorOrderDetailActivity.class);
                    break;
            }
            
            // Every intent built above also carries list type 0 and the order number, which is
            // null when no order came in.
            if(intent != null){
                intent.putExtra("order_list_type", 0);//订单列表类型传入
                intent.putExtra("order_info_number", order != null ? order.orderNumber : null);//传入订单号(用于详情获取)
                
            }
            pushActivity(intent);//跳转
            // Finishing removes the release screen, so going back from the next screen does not
            // return here.
            finish();
        }
    }

    @Override
    protected void onDestroy () {
        super.onDestroy();
        ButterKnife.unbind(this);
        // Pairs with the registration in onCreate; Android throws if a receiver that is not
        // registered is unregistered.
        unregisterReceiver(receiver);
    }
    
    /**
     * 返回键监听，回到首页
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
       // The back key is always consumed, so the default finish never runs. Only the first event
       // of a press opens the home screen, so auto-repeats from holding the key are ignored.
       if(keyCode == KeyEvent.KEYCODE_BACK){
           if (event.getRepeatCount() == 0) {
               pushActivity(HomeActivity.class, true);
           }
           return true;
       }
        return super.onKeyDown(keyCode, event);
    }
}
