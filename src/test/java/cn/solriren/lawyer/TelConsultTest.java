/*
 * Exercises phone consultations through the app's screens and through the Server's API: a customer
 * posts and pays, the platform lawyer takes the order, the customer chooses him, a call is
 * connected, and the order is finished and deleted. The rule tests call the API directly to check
 * status-driven buttons, list contents and call-back limits. The helpers paid() and taken() push
 * an order to a given stage with call()/ok() and sessions made by server.state.login, and screens
 * are opened afterwards as the user Harness.login saved. CallStateLater and hangUp() control the
 * phone state that the detail screens react to.
 */
package cn.solriren.lawyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static cn.solriren.lawyer.Harness.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import cn.solriren.lawyer.server.Orders;
import cn.solriren.lawyer.server.Server;
import cn.solriren.lawyer.server.State;
import cn.solriren.lawyer.ui.customer.consult.tel.TelConsultListActivity;
import cn.solriren.lawyer.ui.customer.consult.tel.TelConsultOrderActivity;
import cn.solriren.lawyer.ui.customer.consult.tel.TelConsultOrderDetailActivity;
import cn.solriren.lawyer.ui.home.HomeActivity;
import cn.solriren.lawyer.ui.home.LoginActivity;
import cn.solriren.lawyer.ui.lawyer.consult.tel.BidTelConsultActivity;
import cn.solriren.lawyer.ui.lawyer.consult.tel.LawyerTelConsultDetailActivity;
import cn.solriren.lawyer.ui.lawyer.consult.tel.LawyerTelConsultListActivity;
import cn.solriren.lawyer.ui.lawyer.consult.tel.TelConsultActivity;
import cn.solriren.lawyer.ui.order.OrderPayActivity;
import cn.solriren.lawyer.wxapi.WXPayEntryActivity;

/** Phone consultation jobs through the app's screens, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TelConsultTest.CallStateLater.class)
public class TelConsultTest {

    /**
     * The Android host tells a new phone-state listener the current call state after the main thread's current
     * work (the registry answers through the looper); Robolectric's shadow tells it at once, inside listen().
     */
    @Implements(TelephonyManager.class)
    public static class CallStateLater extends ShadowTelephonyManager {
        @Override
        protected void initListener(PhoneStateListener listener, int flags) {
            // The listener gets its first state only when the main looper next runs, so code after
            // listen() in the same method runs first.
            new Handler(Looper.getMainLooper()).post(() -> super.initListener(listener, flags));
        }
    }

    /**
     * The lawyer account taken() bids with and the customer chooses. The other lawyer,
     * 13800000001, is the one refused in callBackRules.
     */
    private static final String PLATFORM = "13800000002";
    private Server server;

    @Before
    public void start() {
        server = Harness.server();
    }

    @After
    public void unpaid() {
        // PayTask.testPaid makes the Alipay call answer paid. It is static, so it is reset after
        // each test to keep later tests unpaid.
        com.alipay.sdk.app.PayTask.testPaid = false;
    }

    // ---- helpers ----

    /** The launcher's base data sync (consult fees, auto-confirm days), as at the app's start. */
    private static void baseData() {
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        // Lets the launcher's delayed work run and its base-data request finish. Tests that check
        // the consult fee, such as the 20 on the pay screen, call this first.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        Harness.waitFor(loading::isFinishing);
        shadowOf(loading).getNextStartedActivity(); // the guide, not followed here
    }

    private String sid(State.User u) {
        // Gives a session for u made directly on the server, separate from the session the app
        // saved through Harness.login.
        return server.state.login(u);
    }

    /** A phone consultation the customer posted and paid (Alipay answered paid) from his phone. */
    private Orders.Order paid(State.User c, String desc) {
        String s = sid(c);
        String no = ok(call("/api/order/addConsulting", "sessionID", s, "consultingCategory", "2", "consultingDesc", desc))
                .get("orderNumber").getAsString();
        // The Alipay info request comes before the status update, in the order the pay screen
        // uses. Orders.find returns the server's own order object, so later assertions see changes
        // the app makes.
        ok(call("/api/payment/getAlipaymentInfo", "sessionID", s, "orderNumber", no));
        ok(call("/api/payment/updatePaymentStatus", "sessionID", s, "orderNumber", no, "paymentStatus", "1"));
        return Orders.find(server.state, no);
    }

    /** The platform lawyer takes it, and (chosen) the customer chooses him, from their phones. */
    private Orders.Order taken(Orders.Order o, boolean chosen) {
        State.User l = server.state.user(PLATFORM);
        // Bids with orderType 3 and no amount. When chosen is false, the order has a taker but no
        // lawyer yet, the state the customer's chooser screen needs.
        ok(call("/api/bidding/addBidding", "sessionID", sid(l), "orderNumber", o.orderNumber, "orderType", "3"));
        if (chosen) {
            // Confirming with 20 as the amount puts the order in progress, status 17, as asserted
            // in chooseTheLawyerThenFinishAndDeleteAfterTheCall.
            ok(call("/api/order/confirmLawyer", "sessionID", sid(o.owner), "orderNumber", o.orderNumber,
                    "lawyerId", l.pid, "orderTotleAmt", "20"));
        }
        return o;
    }

    private static Intent list(Class<?> c, int type) {
        // order_list_type 0 opens the current list and 1 the history list; a deleted order leads
        // to type 1, and finished orders are read from type 1.
        return new Intent(org.robolectric.RuntimeEnvironment.getApplication(), c).putExtra("order_list_type", type);
    }

    /** The phone goes idle again (after a call), which the detail screens listen for. */
    private static void hangUp(Activity a) {
        ShadowTelephonyManager tm = shadowOf((TelephonyManager) a.getSystemService(Context.TELEPHONY_SERVICE));
        // Going off-hook first makes the following move to IDLE the end of a call, as after a real
        // one.
        tm.setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        tm.setCallState(TelephonyManager.CALL_STATE_IDLE);
    }

    // ---- jobs ----

    /** A customer posts a phone consultation from the home tile and pays it with Alipay. */
    @Test
    public void postAPhoneConsultationAndPay() {
        State.User me = customer(server.state, "13900000111", "小周");
        baseData();
        Harness.login(me.userName, "123456");
        HomeActivity home = openAndIdle(HomeActivity.class, null);
        home.findViewById(R.id.act_customer_phone_consult).performClick();
        TelConsultOrderActivity post = nextAndIdle(home, TelConsultOrderActivity.class);

        post.findViewById(R.id.act_fast_consult_submit).performClick();
        // The description is required: the first click, with the box empty, only raises this
        // toast.
        assertEquals("请对问题简要描述", ShadowToast.getTextOfLatestToast());
        ((EditText) post.findViewById(R.id.act_fast_consult_question)).setText("房东不退押金，能起诉吗？");
        post.findViewById(R.id.act_fast_consult_submit).performClick();
        waitToast("订单发布成功");
        assertTrue(post.isFinishing());
        Orders.Order o = server.state.orders.get(0);
        assertEquals(3, o.orderType);
        // A new phone consultation is stored with orderType 3 and status 22, before any payment.
        assertEquals(22, o.orderStatus);
        assertEquals(me, o.owner);
        assertEquals("房东不退押金，能起诉吗？", o.str("contentDesc"));

        // Posting leads straight to the pay screen, with order_type 3 and a price of 20 taken from
        // the base data.
        OrderPayActivity pay = nextAndIdle(post, OrderPayActivity.class);
        assertEquals(3, pay.getIntent().getIntExtra("order_type", 0));
        assertEquals("20", text(pay.getWindow().getDecorView(), R.id.order_pay_order_price_tv));
        com.alipay.sdk.app.PayTask.testPaid = true;
        pay.findViewById(R.id.order_pay_by_zhifubao_rl).performClick();
        // Alipay is picked first, then the pay button. Because testPaid was set, the payment
        // answers paid and the app starts its result screen.
        pay.findViewById(R.id.check_order_bt).performClick();
        Harness.waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        nextAndIdle(pay, WXPayEntryActivity.class);
        // The server's order moves to status 11 with isPay 1 once the app reports the payment; the
        // report is asynchronous, so it is polled.
        Harness.waitFor(() -> o.orderStatus == 11);
        assertEquals(1, o.isPay);
    }

    /** The platform lawyer opens the phone hall from his home tab and takes a paid consultation. */
    @Test
    public void aPlatformLawyerTakesAPhoneConsultation() {
        State.User c = customer(server.state, "13900000112", "小周");
        Orders.Order o = paid(c, "工伤认定需要哪些材料？");
        // A second consultation left unpaid, which the hall must not offer.
        ok(call("/api/order/addConsulting", "sessionID", sid(c), "consultingCategory", "2", "consultingDesc", "未付款的咨询"));
        Harness.login(PLATFORM, "123456");
        HomeActivity home = openAndIdle(HomeActivity.class, null);
        View tile = home.findViewById(R.id.ft_main_lawyer_phone_consult_layout);
        assertTrue(tile.isShown());
        tile.performClick();
        TelConsultActivity hall = nextAndIdle(home, TelConsultActivity.class);

        ListView l = listView(hall.getWindow().getDecorView());
        List<View> rows = rows(l, 1);
        assertEquals(1, rows.size()); // the unpaid one is not offered
        assertEquals("工伤认定需要哪些材料？", text(rows.get(0), R.id.order_issue_des_tv));
        // The customer's phone is masked to its first 3 and last 4 digits: 13900000112 shows as
        // 139****0112.
        assertEquals("139****0112", text(rows.get(0), R.id.entrust_bid_employer_id_tv));
        assertEquals("接单", text(rows.get(0), R.id.order_confirm_bid_tv));

        clickRow(l, 0);
        BidTelConsultActivity bid = nextAndIdle(hall, BidTelConsultActivity.class);
        // The bid screen fills in its content after opening, so it is polled before the content is
        // compared.
        Harness.waitFor(() -> text(bid.getWindow().getDecorView(), R.id.bid_tel_consult_content_tv).length() > 0);
        assertEquals("工伤认定需要哪些材料？", text(bid.getWindow().getDecorView(), R.id.bid_tel_consult_content_tv));
        bid.findViewById(R.id.bid_tel_consult_bid_bt).performClick();
        waitToast("接单成功");
        assertTrue(bid.isFinishing());
        assertEquals(server.state.user(PLATFORM), o.bids.get(0).lawyer);
        // Back in the hall, the same ListView now labels the row 已接单, so the hall shows the new
        // bid once the bid screen has finished.
        assertEquals("已接单", text(rows(l, 1).get(0), R.id.order_confirm_bid_tv));
    }

    /** The customer chooses the lawyer who took his consultation, sees the call, finishes and deletes it. */
    @Test
    public void chooseTheLawyerThenFinishAndDeleteAfterTheCall() {
        State.User me = customer(server.state, "13900000113", "小周");
        Orders.Order o = taken(paid(me, "离婚后孩子抚养权怎么判？"), false);
        // Gives the platform lawyer an evaluation of 4, which the chooser row shows as his rating.
        server.state.evaluations.add(new State.Evaluation(server.state.user(PLATFORM).pid, "C1", 4, "好"));
        baseData();
        Harness.login(me.userName, "123456");
        TelConsultListActivity mine = openAndIdle(TelConsultListActivity.class, list(TelConsultListActivity.class, 0));
        ListView l = listView(mine.getWindow().getDecorView());
        View row = rows(l, 1).get(0);
        assertEquals("已发布", text(row, R.id.order_status_tv));
        // One lawyer has taken the order, so the receiver count reads 1.
        assertEquals("1", text(row, R.id.order_receiver_num_tv));
        clickRow(l, 0);
        TelConsultOrderDetailActivity detail = nextAndIdle(mine, TelConsultOrderDetailActivity.class);
        View root = detail.getWindow().getDecorView();
        ListView takers = (ListView) detail.findViewById(R.id.order_receiver_lv);
        assertEquals(4f, ((RatingBar) rows(takers, 1).get(0).findViewById(R.id.item_consult_select_lawyer_rb)).getRating(), 0f);
        assertEquals(o.orderNumber, text(root, R.id.order_detail_id_tv));
        assertTrue(shows(root, "取消订单"));

        detail.findViewById(R.id.right_bt).performClick();
        // Confirming with no lawyer selected is refused with this toast and changes nothing.
        assertEquals("请选择一名接单律师", ShadowToast.getTextOfLatestToast());
        clickRow(takers, 0);
        detail.findViewById(R.id.right_bt).performClick();
        Harness.waitFor(() -> "进行中".equals(text(root, R.id.order_status_tv)));
        assertEquals(17, o.orderStatus);
        assertEquals(server.state.user(PLATFORM), o.lawyer);
        // Choosing the row, then confirming, sets status 17, makes the platform lawyer the order's
        // lawyer and records 20 as his amount.
        assertEquals("20", o.lawyerAmt);
        Harness.waitFor(() -> shows(root, "李静律师"));
        assertTrue(shows(root, "申请退款"));
        assertFalse(shows(root, "确认完成")); // no call yet

        // The platform lawyer starts a call through the API, which adds an entry to
        // consultingPhoneHisList. hangUp then makes the detail screen show it.
        ok(call("/api/order/ipPhone", "sessionID", sid(server.state.user(PLATFORM)), "orderNumber", o.orderNumber));
        hangUp(detail);
        Harness.waitFor(() -> shows(root, "确认完成"));
        // The call lasted 1200 seconds: 1200 / 60 = 20 minutes and 0 seconds remain, shown as
        // 20分0秒.
        assertTrue(shows(root, "通话时间：20分0秒"));
        // Tapping the recording opens that entry's recordingFileUrl with ACTION_VIEW.
        findShownText(root, "通话录音1").performClick();
        Intent record = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, record.getAction());
        assertEquals(o.data.getAsJsonArray("consultingPhoneHisList").get(0).getAsJsonObject()
                .get("recordingFileUrl").getAsString(), record.getDataString());

        detail.findViewById(R.id.right_bt).performClick();
        confirmDialog();
        Harness.waitFor(() -> "已完成".equals(text(root, R.id.order_status_tv)));
        // After a call, right_bt confirms completion; once the dialog is confirmed, the order
        // reaches status 21, 已完成.
        assertEquals(21, o.orderStatus);
        assertTrue(shows(root, "评价") && shows(root, "去打赏"));

        detail.findViewById(R.id.left_bt).performClick();
        confirmDialog();
        Harness.waitFor(detail::isFinishing);
        // left_bt deletes the finished order for the customer only, recording him in deleted. The
        // screen finishes and opens the history list, type 1.
        assertTrue(o.deleted.contains(me));
        Intent history = shadowOf(detail).getNextStartedActivity();
        assertEquals(1, history.getIntExtra("order_list_type", 0));
    }

    /** The chosen lawyer opens the order from his list and has the platform call the customer back. */
    @Test
    public void theLawyerCallsTheCustomerBack() {
        Orders.Order o = taken(paid(customer(server.state, "13900000114", "小周"), "合同违约金过高可以调整吗？"), true);
        Harness.login(PLATFORM, "123456");
        LawyerTelConsultListActivity mine = openAndIdle(LawyerTelConsultListActivity.class, list(LawyerTelConsultListActivity.class, 0));
        ListView l = listView(mine.getWindow().getDecorView());
        assertEquals("进行中", text(rows(l, 1).get(0), R.id.order_status_tv));
        clickRow(l, 0);
        LawyerTelConsultDetailActivity detail = nextAndIdle(mine, LawyerTelConsultDetailActivity.class);
        View root = detail.getWindow().getDecorView();
        // The lawyer's detail fills in asynchronously, so the order number is polled before the
        // other fields are read.
        Harness.waitFor(() -> o.orderNumber.equals(text(root, R.id.act_fast_lawyer_order_id)));
        assertEquals("合同违约金过高可以调整吗？", text(root, R.id.act_fast_lawyer_order_content));
        View call = detail.findViewById(R.id.release_order_bt);
        assertTrue(call.isShown());

        call.performClick();
        // The call-back first shows a notice to expect the call, which closes by itself when the
        // request ends.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "电话即将到来，请注意接听"));
        Harness.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        JsonObject c = o.data.getAsJsonArray("consultingPhoneHisList").get(0).getAsJsonObject();
        // The recorded entry holds 1200 in onlineMinutes, the same value shown at the end as
        // 20分0秒.
        assertEquals(1200, c.get("onlineMinutes").getAsInt());
        assertTrue(call.isEnabled());

        // The customer finishes the order through the API; the hang-up then makes the lawyer's
        // screen show 已完成, hide the call button and show the call length.
        ok(call("/api/order/finishOrder", "sessionID", sid(o.owner), "orderNumber", o.orderNumber));
        hangUp(detail);
        Harness.waitFor(() -> "已完成".equals(text(root, R.id.act_fast_lawyer_order_status)));
        assertFalse(call.isShown());
        assertEquals("20分0秒", text(root, R.id.tel_consult_call_duration_tv));
    }

    // ---- rules ----

    /** The customer's buttons follow the status: unpaid (pay, cancel), cancelled (delete); posting needs a login. */
    @Test
    public void unpaidOrdersArePaidOrCancelledFromTheDetail() {
        State.User me = customer(server.state, "13900000115", "小周");
        baseData();
        TelConsultOrderActivity post = openAndIdle(TelConsultOrderActivity.class, null);
        ((EditText) post.findViewById(R.id.act_fast_consult_question)).setText("借条没写利息怎么办？");
        post.findViewById(R.id.act_fast_consult_submit).performClick();
        // Without a login, submitting starts LoginActivity, and the server stores no order.
        assertEquals(LoginActivity.class.getName(), shadowOf(post).getNextStartedActivity().getComponent().getClassName());
        assertTrue(server.state.orders.isEmpty());

        Harness.login(me.userName, "123456");
        post.findViewById(R.id.act_fast_consult_submit).performClick();
        // After logging in, the same screen, not rebuilt, posts the order and finishes.
        Harness.waitFor(post::isFinishing);
        Orders.Order o = server.state.orders.get(0);
        Intent i = new Intent().putExtra("order_info_number", o.orderNumber);
        // setClass changes i itself and returns it, so i already names the detail screen when it
        // is reused to reopen it later.
        TelConsultOrderDetailActivity detail = openAndIdle(TelConsultOrderDetailActivity.class, i.setClass(post, TelConsultOrderDetailActivity.class));
        View root = detail.getWindow().getDecorView();
        // An unpaid order shows 待支付, and its right button leads to the pay screen with order_type
        // 3.
        Harness.waitFor(() -> "待支付".equals(text(root, R.id.order_status_tv)));
        assertTrue(shows(root, "请完成支付"));
        detail.findViewById(R.id.right_bt).performClick(); // 立即支付
        OrderPayActivity pay = nextAndIdle(detail, OrderPayActivity.class);
        assertEquals(3, pay.getIntent().getIntExtra("order_type", 0));

        detail.findViewById(R.id.left_bt).performClick(); // 取消订单
        confirmDialog();
        waitToast("订单已取消");
        // Cancelling, once confirmed, sets status 14, raises the toast and closes the detail.
        assertEquals(14, o.orderStatus);
        assertTrue(detail.isFinishing());
        detail = openAndIdle(TelConsultOrderDetailActivity.class, i);
        View again = detail.getWindow().getDecorView();
        Harness.waitFor(() -> "已取消".equals(text(again, R.id.order_status_tv)));
        assertTrue(shows(again, "删除订单"));
        // A cancelled order offers only deletion: the right button is hidden.
        assertFalse(detail.findViewById(R.id.right_bt).isShown());
    }

    /** Which orders the hall and the two lists show, and clearing finished ones from the history list. */
    @Test
    public void theHallAndTheListsFollowTheStatus() {
        State.User me = customer(server.state, "13900000116", "小周");
        Orders.Order open = paid(me, "一");
        Orders.Order going = taken(paid(me, "二"), true);
        // Three orders for one customer: open (paid, no taker), going (chosen, status 17) and done
        // (chosen, then finished).
        Orders.Order done = taken(paid(me, "三"), true);
        ok(call("/api/order/finishOrder", "sessionID", sid(me), "orderNumber", done.orderNumber));
        State.User lawyer = server.state.user(PLATFORM);
        String ls = sid(lawyer);

        // The hall lists all three for the lawyer; with ordering 17 it returns only the
        // in-progress one, flagged isBided 1.
        assertEquals(3, ok(call("/api/order/orderDConsulting", "sessionID", ls)).getAsJsonArray("data").size());
        JsonObject only = ok(call("/api/order/orderDConsulting", "sessionID", ls, "ordering", "17"))
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(going.orderNumber, only.get("orderNumber").getAsString());
        assertEquals(1, only.get("isBided").getAsInt());
        // the lawyer's own list holds what he took, not the open one; finished ones are history
        assertEquals(1, ok(call("/api/order/orderHisDConsulting", "sessionID", ls, "isHistory", "0")).getAsJsonArray("data").size());
        // The customer's current list holds open and going; done has moved to history.
        assertEquals(2, ok(call("/api/order/orderHisDConsulting", "sessionID", sid(me), "isHistory", "0")).getAsJsonArray("data").size());
        // A lawyer who did not take the open order gets code 400 for its detail.
        assertEquals("400", call("/api/order/orderHisDConsultingInfo", "sessionID", ls, "orderNumber", open.orderNumber)
                .get("code").getAsString());

        Harness.login(me.userName, "123456");
        TelConsultListActivity history = openAndIdle(TelConsultListActivity.class, list(TelConsultListActivity.class, 1));
        ListView l = listView(history.getWindow().getDecorView());
        assertEquals("已完成", text(rows(l, 1).get(0), R.id.order_status_tv));
        findShownText(history.getWindow().getDecorView(), "清空").performClick();
        confirmDialog();
        waitToast("清除成功");
        // 清空, once confirmed, records the customer in done.emptied, clears the adapter at once,
        // and leaves the history API empty for him.
        assertTrue(done.emptied.contains(me));
        assertEquals(0, l.getAdapter().getCount());
        assertEquals(0, ok(call("/api/order/orderHisDConsulting", "sessionID", sid(me), "isHistory", "1")).getAsJsonArray("data").size());
    }

    /** The customer cancels his only consultation from another phone and pulls his current list: the old row is gone. */
    @Test
    public void aPullThatBringsNoOrdersEmptiesTheList() {
        State.User me = customer(server.state, "13900000118", "小周");
        String no = ok(call("/api/order/addConsulting", "sessionID", sid(me), "consultingCategory", "2",
                "consultingDesc", "拖欠工资怎么讨回？")).get("orderNumber").getAsString();
        Harness.login(me.userName, "123456");
        TelConsultListActivity mine = openAndIdle(TelConsultListActivity.class, list(TelConsultListActivity.class, 0));
        ListView l = listView(mine.getWindow().getDecorView());
        Harness.waitFor(() -> l.getCount() == 1);
        // The order is cancelled behind the open list's back, so the list still shows the old row
        // until a pull.
        ok(call("/api/order/cancelOrder", "sessionID", sid(me), "orderNumber", no));
        SwipeRefreshLayout pull = find(mine.getWindow().getDecorView(), SwipeRefreshLayout.class);
        pull.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(pull, "mListener")).onRefresh();
        waitToast("没有更多数据");
        // A pull that returns no orders raises 没有更多数据 and also empties the list, instead of
        // keeping the stale row.
        assertEquals(0, l.getCount());
    }

    /** The call-back: only the chosen lawyer, only in progress, and only for the 20 minutes paid for. */
    @Test
    public void callBackRules() {
        State.User me = customer(server.state, "13900000117", "小周");
        Orders.Order o = taken(paid(me, "被公司辞退有补偿吗？"), false);
        State.User lawyer = server.state.user(PLATFORM), other = server.state.user("13800000001");
        // The local array shares its name with the static call() method; Java keeps variables and
        // methods apart, so call(call[0], ...) still calls the method.
        String[] call = {"/api/order/ipPhone", "sessionID", sid(lawyer), "orderNumber", o.orderNumber};
        // Before the customer chooses a lawyer, the order's status does not allow a call.
        assertEquals("当前订单状态不能通话", call(call[0], call[1], call[2], call[3], call[4]).get("message").getAsString());
        // The order already has its one taker, so a second lawyer's bid is refused as full.
        assertEquals("该订单已满标", call("/api/bidding/addBidding", "sessionID", sid(other), "orderNumber", o.orderNumber,
                "orderType", "3").get("message").getAsString());
        ok(call("/api/order/confirmLawyer", "sessionID", sid(me), "orderNumber", o.orderNumber, "lawyerId", lawyer.pid, "orderTotleAmt", "20"));
        // After the choice, only the chosen lawyer may start a call; the other lawyer is refused.
        assertEquals("无权操作该订单", call(call[0], call[1], sid(other), call[3], call[4]).get("message").getAsString());
        JsonObject first = ok(call(call[0], call[1], call[2], call[3], call[4]));
        // The first call gets the full 1200 seconds, the 20 minutes paid for, and the next request
        // finds no time left.
        assertEquals(1200, first.get("length").getAsInt());
        assertEquals("通话时间已用完", call(call[0], call[1], call[2], call[3], call[4]).get("message").getAsString());
        JsonObject info = ok(call("/api/order/orderHisDConsultingInfo", "sessionID", sid(me), "orderNumber", o.orderNumber));
        assertEquals(1, info.getAsJsonArray("consultingPhoneHisList").size());
        // One call record exists, and its recording URL ends with the callID of the first call
        // plus .mp3.
        assertTrue(info.get("recordingFileUrl").getAsString().endsWith(first.get("callID").getAsString() + ".mp3"));
    }
}
