package cn.solriren.lawyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import cn.solriren.lawyer.model.response.OrderResponse;
import cn.solriren.lawyer.server.Orders;
import cn.solriren.lawyer.server.Server;
import cn.solriren.lawyer.server.State;
import cn.solriren.lawyer.ui.customer.consult.fast.FastConsultOrderDatailActivity;
import cn.solriren.lawyer.ui.order.OrderPayActivity;
import cn.solriren.lawyer.ui.order.OrderPayResultActivity;
import cn.solriren.lawyer.ui.order.OrderReleaseActivity;
import cn.solriren.lawyer.wxapi.WXPayEntryActivity;

/** Jobs J36-J42, J61: pay, coupons, reward, evaluate, refunds; and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    private Server server;
    private State.User customer;

    @Before
    public void start() {
        server = Harness.server();
        // Base data (the consult fees) as the launcher syncs it.
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        Harness.waitFor(loading::isFinishing);
        customer = new State.User();
        customer.pid = server.state.newId();
        customer.userName = "13900000021";
        customer.password = "abc123";
        customer.likeName = "小李";
        server.state.users.add(customer);
        Harness.login(customer.userName, "abc123");
        while (shadowOf(loading).getNextStartedActivity() != null) {
            // the guide the launcher opened
        }
    }

    @After
    public void unpaid() {
        com.tencent.mm.sdk.openapi.WXAPIFactory.testPaid = false;
        com.alipay.sdk.app.PayTask.testPaid = false;
    }

    private static <T extends Activity> T open(Class<T> c, Intent i) {
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /** Waits for the screen to start the next one, checks its class and builds it. */
    private static <T extends Activity> T next(Activity from, Class<T> c) {
        Intent[] i = new Intent[1];
        Harness.waitFor(() -> (i[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(c.getName(), i[0].getComponent().getClassName());
        return open(c, i[0]);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Whether a shown text view of the screen has this text. */
    private static boolean shows(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static boolean shows(Activity a, String text) {
        return shows(a.getWindow().getDecorView(), text);
    }

    private static OrderResponse resp(Orders.Order o) {
        OrderResponse r = new OrderResponse();
        r.orderNumber = o.orderNumber;
        r.creDttm = o.creDttm;
        r.orderStatus = o.orderStatus;
        return r;
    }

    /** A fast consultation the customer just posted (addConsulting category 3): waiting for payment. */
    private Orders.Order fastOrder() {
        Orders.Order o = Orders.create(server.state, customer, 2, 22);
        o.data.addProperty("title", "劳动合同纠纷");
        o.data.addProperty("consultingId", "C" + server.state.newId());
        return o;
    }

    /** OrderRelease (as the fast consult screen opens it) → 立即支付 → OrderPay. */
    private OrderPayActivity payFast(Orders.Order o) {
        Intent i = new Intent().putExtra("order_type", 2).putExtra("order_info", resp(o));
        OrderReleaseActivity release = open(OrderReleaseActivity.class, i.setClassName("cn.solriren.lawyer",
                OrderReleaseActivity.class.getName()));
        click(release, R.id.check_order_bt);
        OrderPayActivity pay = next(release, OrderPayActivity.class);
        Harness.waitFor(() -> !"".equals(text(pay, R.id.order_pay_coupon_tv)));
        return pay;
    }

    @Test
    public void payAFastConsultationByWeChat() {
        Orders.Order o = fastOrder();
        OrderPayActivity pay = payFast(o);
        assertEquals("10", text(pay, R.id.order_pay_order_price_tv));
        com.tencent.mm.sdk.openapi.WXAPIFactory.testPaid = true;
        click(pay, R.id.order_pay_by_wx_rl);
        click(pay, R.id.check_order_bt);
        WXPayEntryActivity entry = next(pay, WXPayEntryActivity.class);
        OrderPayResultActivity result = next(entry, OrderPayResultActivity.class);
        Harness.waitFor(() -> o.orderStatus == 11);
        assertEquals(1, o.isPay);
        assertTrue(shows(result, "支付成功"));
        assertEquals(o.orderNumber, text(result, R.id.act_order_pay_success_id));
        assertEquals("10", text(result, R.id.act_order_pay_success_price));
        Harness.waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        click(result, R.id.act_order_pay_success_goto);
        Intent detail = shadowOf(result).getNextStartedActivity();
        assertEquals(FastConsultOrderDatailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(o.orderNumber, detail.getStringExtra("order_info_number"));
        State.Payment p = server.state.payments.get(0);
        assertEquals(2, p.channel);
        assertEquals(10.0, p.amount, 0.001);
    }
}
