/*
 * Shows the outcome of a reward payment and leads back to the order's detail screen. onCreate
 * reads the "pay_result" extra, posts the order-pay-succeeded event only on success, always sends
 * the finish broadcast that OrderRewardActivity's FinishReceiver listens for, and sets the title
 * and result icon. initData reads back the lawyer and order details that OrderRewardActivity saved
 * in the cache and shared preferences, and the button opens the detail screen chosen by the order
 * type.
 */
package cn.solriren.lawyer.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.android_mobile.toolkit.CacheUtil;
import cn.android_mobile.toolkit.Lg;
import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.app.SharedPrefManager;
import cn.solriren.lawyer.helper.event.EventBus;
import cn.solriren.lawyer.helper.event.OrderOperateEvent;
import cn.solriren.lawyer.helper.image.UniversalImageLoad;
import cn.solriren.lawyer.model.response.business.OrderReceiverResponse;
import cn.solriren.lawyer.ui.customer.consult.fast.FastConsultOrderDatailActivity;
import cn.solriren.lawyer.ui.customer.consult.free.FreeConsultOrderDetailActivity;
import cn.solriren.lawyer.ui.customer.consult.tel.TelConsultOrderDetailActivity;
import cn.solriren.lawyer.ui.widget.drawable.RoundedImageView;

public class OrderRewardResultActivity extends NActivity {
    @Bind(R.id.act_order_reward_result_head)
    RoundedImageView headIv;
    @Bind(R.id.act_order_reward_result_name)
    TextView lawyerNameTv;
    @Bind(R.id.act_order_reward_result_id)
    TextView orderIDTv;
    @Bind(R.id.act_order_reward_result_type)
    TextView typeTv;
    @Bind(R.id.act_order_reward_result_price)
    TextView priceTv;
    @Bind(R.id.act_order_reward_result_iv)
    ImageView resultIv;
    @Bind(R.id.act_order_reward_result_goto)
    Button gotoBt;

    //数据相关
    private boolean payResult;
    /**
     * Read from the cache in initData; null if nothing was saved, which leaves the name and photo
     * unset.
     */
    private OrderReceiverResponse lawyer;

    private String orderNumber;
    /**
     * Set to -1 when the preference is missing, a value that maps to no detail screen in the
     * button handler.
     */
    private int orderType;
    private long price;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_reward_result);
        //获取支付结果
        payResult = getIntent().getBooleanExtra("pay_result", false);
        //更改订单状态
        if (payResult) {
            // Posted before any display work and only when the extra is true; a missing extra
            // counts as failure.
            EventBus.getDefault().post(OrderOperateEvent.EVENT_ID_ORDER_PAY_SUCCEED());
        }
        // Sent for both outcomes, so the payment screen receives it whether or not the reward
        // succeeded.
        sendBroadcast(new Intent("cn.solriren.lawyer.finish.broadcast"));
        //界面显示处理
        if (payResult) {
            setTitle("打赏成功");
            resultIv.setImageResource(R.mipmap.order_release_success);
        } else {
            setTitle("打赏失败");
            resultIv.setImageResource(R.mipmap.order_release_fail);
        }
    }

    @Override
    protected void initComp() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initListener() {
        gotoBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Class toActivityClazz = null;
                // 1 免费咨询, 2 快速咨询, 3 电话咨询
                switch (orderType) {
                    case 1:
                        toActivityClazz = FreeConsultOrderDetailActivity.class;
                        break;
                    case 2:
                        toActivityClazz = FastConsultOrderDatailActivity.class;
                        break;
                    case 3:
                        toActivityClazz = TelConsultOrderDetailActivity.class;
                        break;
                }
                Intent intent = new Intent(getActivity(), toActivityClazz);
                Lg.print("reward", orderNumber);
                // The same order number goes under both the "order_id" and "order_info_number"
                // keys.
                intent.putExtra("order_id", orderNumber);
                intent.putExtra("order_list_type", 1);
                intent.putExtra("order_info_number", orderNumber);
                // If the detail activity is already in the task, the screens above it are cleared
                // and that instance receives the intent through onNewIntent instead of a new one
                // being created; finish then closes this screen as well.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        //获取打赏信息
        lawyer = (OrderReceiverResponse) CacheUtil.getObject(".current_reward_lawyer");
        orderNumber = SharedPrefManager.getString(".current_reward_order_number", "");
        orderType = SharedPrefManager.getInt(".current_reward_order_type", -1);
        price = SharedPrefManager.getLong(".current_reward_price", 0);

        //界面显示处理
        //律师信息
        if (lawyer != null) {
            lawyerNameTv.setText(lawyer.realName + "律师");
            UniversalImageLoad.getInstance().displayImage(lawyer.lawyerPhoto, headIv);
        }
        //订单信息
        typeTv.setText(switchOrderType(orderType));
        orderIDTv.setText(orderNumber);
        // Concatenating with an empty string turns the long into text, e.g. 20 becomes "20".
        priceTv.setText("" + price);
    }
}
