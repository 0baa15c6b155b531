/*
 * Robolectric tests that drive the payment, coupon, reward, evaluation and refund screens against
 * an in-process server from Harness, then check both what the screens show and what the server
 * state recorded (payments, coupons, ledger, refunds, evaluations). Before each test, start
 * launches the app, creates and logs in a fresh customer, and drains the activities the launcher
 * queued. After each test, unpaid clears the static paid flags on the WeChat and Alipay SDK
 * classes, so a payment only succeeds in a test that sets a flag before clicking pay. Orders are
 * made either directly in state with Orders.create or through api calls in the order other screens
 * would send them. Tests then open activities with intents, click, and follow each started screen
 * with awaitNext. Rule tests use call and refused to check the server's error messages.
 */
package cn.solriren.lawyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static cn.solriren.lawyer.Harness.*;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonObject;

import cn.solriren.lawyer.model.response.OrderResponse;
import cn.solriren.lawyer.model.response.business.OrderReceiverResponse;
import cn.solriren.lawyer.server.Orders;
import cn.solriren.lawyer.server.Server;
import cn.solriren.lawyer.server.State;
import cn.solriren.lawyer.ui.customer.consult.fast.FastConsultOrderDatailActivity;
import cn.solriren.lawyer.ui.customer.consult.free.FreeConsultOrderDetailActivity;
import cn.solriren.lawyer.ui.customer.consult.tel.TelConsultOrderDetailActivity;
import cn.solriren.lawyer.ui.customer.entrust.EvaluateOrderActivity;
import cn.solriren.lawyer.ui.customer.mine.TicketActivity;
import cn.solriren.lawyer.ui.customer.mine.asset.RefundApplyActivity;
import cn.solriren.lawyer.ui.customer.mine.asset.RefundDetailActivity;
import cn.solriren.lawyer.ui.lawyer.mine.LawyerEvaluateActivity;
import cn.solriren.lawyer.ui.lawyer.mine.asset.LawyerRefundDetailActivity;
import cn.solriren.lawyer.ui.order.OrderRewardActivity;
import cn.solriren.lawyer.ui.order.OrderRewardResultActivity;
import cn.solriren.lawyer.ui.order.OrderPayActivity;
import cn.solriren.lawyer.ui.order.OrderPayResultActivity;
import cn.solriren.lawyer.ui.order.OrderReleaseActivity;
import cn.solriren.lawyer.wxapi.WXPayEntryActivity;

/** Pay, coupons, reward, evaluate, refunds; and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    /**
     * Replaced in start before every test; assertions read its state directly, and the order
     * helpers write to it.
     */
    private Server server;
    /**
     * A new customer for every test, with a fresh id from the state. sid turns this user into a
     * session id for api calls.
     */
    private State.User customer;

    @Before
    public void start() {
        // The server is created before the launch so the launcher syncs from this test's state.
        server = Harness.server();
        // Base data (the consult fees) as the launcher syncs it.
        Activity loading = Harness.launch();
        // The customer is added after the launch and before the login, so the login below finds
        // it.
        customer = user(server.state, server.state.newId(), "13900000021", "abc123");
        customer.likeName = "小李";
        Harness.login(customer.userName, "abc123");
        // Empties the launcher's queue of started activities. Without this, a later
        // getNextStartedActivity on the launcher would return the guide rather than the screen a
        // test expects.
        while (shadowOf(loading).getNextStartedActivity() != null) {
            // the guide the launcher opened
        }
    }

    @After
    public void unpaid() {
        // These flags are static and outlive a single test, so both are set back to false here. A
        // test that wants a successful payment sets one before clicking pay.
        com.tencent.mm.sdk.openapi.WXAPIFactory.testPaid = false;
        com.alipay.sdk.app.PayTask.testPaid = false;
    }

    /**
     * Copies only the number, creation time and status into the response that travels in the
     * order_info extra. Every other field keeps its default.
     */
    private static OrderResponse resp(Orders.Order o) {
        OrderResponse r = new OrderResponse();
        r.orderNumber = o.orderNumber;
        r.creDttm = o.creDttm;
        r.orderStatus = o.orderStatus;
        return r;
    }

    /** A fast consultation the customer just posted (addConsulting category 3): waiting for payment. */
    private Orders.Order fastOrder() {
        // Created straight in state with type 2 and status 22. The unpaid test shows that 22 is
        // the status that stays when no payment goes through. The consultingId is "C" plus a fresh
        // id, so each order gets its own.
        Orders.Order o = Orders.create(server.state, customer, 2, 22);
        o.data.addProperty("title", "劳动合同纠纷");
        o.data.addProperty("consultingId", "C" + server.state.newId());
        return o;
    }

    /** OrderRelease (as the fast consult screen opens it) → 立即支付 → OrderPay. */
    private OrderPayActivity payFast(Orders.Order o) {
        // The order_type of 2 matches the type fastOrder creates, so the release and pay screens
        // treat it as a fast consultation.
        Intent i = new Intent().putExtra("order_type", 2).putExtra("order_info", resp(o));
        OrderReleaseActivity release = open(OrderReleaseActivity.class, i.setClassName("cn.solriren.lawyer",
                OrderReleaseActivity.class.getName()));
        // Submitting the release screen is what starts OrderPayActivity.
        click(release, R.id.check_order_bt);
        OrderPayActivity pay = awaitNext(release, OrderPayActivity.class);
        // The coupon field starts empty and is filled later, so callers always get a pay page
        // whose coupons have loaded.
        Harness.waitFor(() -> !"".equals(text(pay, R.id.order_pay_coupon_tv)));
        return pay;
    }

    @Test
    public void payAFastConsultationByWeChat() {
        Orders.Order o = fastOrder();
        OrderPayActivity pay = payFast(o);
        // The price 10 is the fast-consult fee the launcher synced in start.
        assertEquals("10", text(pay, R.id.order_pay_order_price_tv));
        // The flag is set before the pay click, so the WeChat SDK answers paid.
        com.tencent.mm.sdk.openapi.WXAPIFactory.testPaid = true;
        click(pay, R.id.order_pay_by_wx_rl);
        click(pay, R.id.check_order_bt);
        WXPayEntryActivity entry = awaitNext(pay, WXPayEntryActivity.class);
        // Both channels route through WXPayEntryActivity before the result screen opens, as the
        // Alipay tests below also show.
        OrderPayResultActivity result = awaitNext(entry, OrderPayResultActivity.class);
        // The server update may land after the result screen is up, so the test waits for status
        // 11 rather than asserting it at once.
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
        // The only payment made in this test; channel 2 is WeChat here, while the Alipay tests
        // expect 1.
        State.Payment p = server.state.payments.get(0);
        assertEquals(2, p.channel);
        assertEquals(10.0, p.amount, 0.001);
    }

    // ---- helpers for orders made through the server, as other screens make them ----

    private String sid(State.User u) {
        // Logs the user into the server state and returns the session id that every api call below
        // passes as sessionID.
        return server.state.login(u);
    }

    private State.User lawyer() {
        // The platform lawyer that takenFastOrder and phoneOrder have bid and be chosen.
        return server.state.user("13800000002");
    }

    /** A fast consultation paid by WeChat and taken by the platform lawyer, whom the customer chose (17). */
    private Orders.Order takenFastOrder() {
        Orders.Order o = fastOrder();
        String c = sid(customer);
        // The order of calls matters. Payment info comes first, with an empty lawyerId because
        // nobody has bid yet. Status 1 then marks the order paid, the lawyer bids on type 2, and
        // the customer confirms him with a total of 10, the fast fee.
        api("/api/payment/getWeixinPaymentInfo", "sessionID", c, "orderNumber", o.orderNumber, "lawyerId", "");
        api("/api/payment/updatePaymentStatus", "sessionID", c, "orderNumber", o.orderNumber, "paymentStatus", "1");
        api("/api/bidding/addBidding", "sessionID", sid(lawyer()), "orderNumber", o.orderNumber, "orderType", "2");
        api("/api/order/confirmLawyer", "sessionID", c, "orderNumber", o.orderNumber, "lawyerId", lawyer().pid,
                "orderTotleAmt", "10");
        return o;
    }

    /** The chosen lawyer as the detail screens hand him on (OrderReceiver). */
    private OrderReceiverResponse receiver(State.User l) {
        // Builds the lawyer extra as the detail screens pass it. lawyerAmt is fixed at "10" to
        // match the fast fee, and the bid tests overwrite it with "300".
        OrderReceiverResponse r = new OrderReceiverResponse();
        r.lawyerId = l.pid;
        r.realName = l.realName;
        r.lawyerPhoto = l.photoUrl;
        r.lawyerAmt = "10";
        return r;
    }

    private static void clickRow(Activity a, int position) {
        // Asks rows for position + 1 rows before clicking, so the row exists when clicked; for
        // example, position 1 needs two rows.
        rows(a, position + 1);
        Harness.clickRow(listView(a), position);
    }

    /** Whether one of the rows shows the text. */
    private static boolean rowShows(java.util.List<View> rows, String text) {
        // Stops at the first matching row. An empty list gives false.
        for (View r : rows) {
            if (has(r, text)) return true;
        }
        return false;
    }

    private static boolean has(View v, String text) {
        // Depth-first search that counts only a TextView which is itself VISIBLE and whose text
        // equals the given text exactly; contentEquals does not match a substring. Visibility is
        // checked on the TextView alone.
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (has(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    // ---- jobs ----

    /** At checkout the customer picks a coupon; the price drops by it and the coupon is used. */
    @Test
    public void chooseACouponAtCheckout() {
        Orders.Order o = fastOrder();
        OrderPayActivity pay = payFast(o);
        // The count shows 2 before any coupon is chosen.
        assertEquals("2", text(pay, R.id.order_pay_coupon_tv)); // the welcome red packet and the fast-consult voucher
        click(pay, R.id.order_pay_coupon_rl);
        // The intent is kept so the ticket screen's result can be handed back under the same
        // request.
        Intent toTickets = shadowOf(pay).getNextStartedActivity();
        TicketActivity tickets = open(TicketActivity.class, toTickets);
        assertTrue(rowShows(rows(tickets, 2), "快速咨询代金券"));
        // Row 1 holds the coupon worth 3, as the price below shows. The two rows above were
        // checked to include the fast-consult voucher.
        clickRow(tickets, 1);
        clickText(tickets.getWindow().getDecorView(), "确定");
        assertTrue(tickets.isFinishing());
        // Robolectric does not deliver the result by itself between activities opened like this,
        // so the result is passed back to the pay page with request code 194.
        shadowOf(pay).receiveResult(toTickets, 194, shadowOf(tickets).getResultIntent());
        // 10 minus the voucher's 3 gives 7.0. The actual price is printed with a decimal, unlike
        // the order price "10".
        assertEquals("7.0", text(pay, R.id.order_pay_actual_price_tv));
        assertEquals("-￥3.0", text(pay, R.id.order_pay_coupon_tv));

        // This time Alipay is paid and the coupon is sent with it, so the server charges 7 on
        // channel 1.
        com.alipay.sdk.app.PayTask.testPaid = true;
        click(pay, R.id.order_pay_by_zhifubao_rl);
        click(pay, R.id.check_order_bt);
        WXPayEntryActivity entry = awaitNext(pay, WXPayEntryActivity.class);
        OrderPayResultActivity result = awaitNext(entry, OrderPayResultActivity.class);
        Harness.waitFor(() -> o.orderStatus == 11);
        assertTrue(shows(result, "支付成功"));
        State.Coupon used = coupon("快速咨询代金券");
        // useStatus 1 and the coupon id stored on the order show that the voucher was consumed by
        // this order.
        assertEquals(1, used.useStatus);
        assertEquals(used.couponId, o.couponId);
        assertEquals(7.0, server.state.payments.get(0).amount, 0.001);
        assertEquals(1, server.state.payments.get(0).channel);
    }

    private State.Coupon coupon(String name) {
        // Returns the first coupon with that name owned by this test's customer, compared by
        // identity. If there is none, the AssertionError carries the name, so the failing test
        // shows which coupon is missing.
        for (State.Coupon c : server.state.coupons) {
            if (c.couponName.equals(name) && c.owner == customer) return c;
        }
        throw new AssertionError(name);
    }

    /** Mine → my coupons lists every unused coupon with its terms. */
    @Test
    public void viewMyCoupons() {
        // An empty intent gives no type or amount filter, so the list shows every unused coupon
        // the new customer holds.
        TicketActivity tickets = open(TicketActivity.class, new Intent());
        java.util.List<View> rows = rows(tickets, 3);
        assertTrue(rowShows(rows, "新用户红包"));
        assertTrue(rowShows(rows, "全类型通用"));
        assertTrue(rowShows(rows, "委托事务代金券"));
        // "满500元可用" is the threshold text that couponsKeepTheirTerms enforces: at 300 the voucher
        // is refused.
        assertTrue(rowShows(rows, "满500元可用"));
        // Only the three coupons a new customer receives exist in the state.
        assertEquals(3, server.state.coupons.size());
    }

    /** From a free consultation's adopted answer the customer tips its lawyer 20 by WeChat. */
    @Test
    public void rewardALawyer() {
        String c = sid(customer);
        // Category 1 makes a free consultation through the api; the caseType value is passed as
        // given.
        String no = api("/api/order/addConsulting", "sessionID", c, "consultingCategory", "1",
                "caseType", "8a3f3cd5d6f011e58f900242ac110020", "consultingDesc", "房屋租赁押金不退怎么办").get("orderNumber").getAsString();
        Orders.Order o = Orders.find(server.state, no);
        State.User wang = server.state.user("13800000001");
        // The answer is given on the order's consultingId rather than its orderNumber, and the
        // customer then adopts it. Only the reward on an adopted answer is checked here.
        String answer = api("/api/order/addAnswer", "sessionID", sid(wang), "consultingNumber", o.str("consultingId"),
                "answerText", "可以起诉要求返还。").get("answerID").getAsString();
        api("/api/order/usedAnswer", "sessionID", c, "answerNumber", answer, "version", "0");

        FreeConsultOrderDetailActivity detail = open(FreeConsultOrderDetailActivity.class,
                new Intent().putExtra("order_id", no));
        // The reward button sits in the second row of the detail list and has to be visible before
        // it is clicked.
        View reward = rows(detail, 2).get(1).findViewById(R.id.item_free_consult_reward);
        assertEquals(View.VISIBLE, reward.getVisibility());
        reward.performClick();
        OrderRewardActivity pay = awaitNext(detail, OrderRewardActivity.class);
        assertEquals("王明律师", text(pay, R.id.act_order_reward_name));
        ((android.widget.RadioButton) pay.findViewById(R.id.reward_rb2)).setChecked(true);
        click(pay, R.id.order_pay_by_wx_rl);
        com.tencent.mm.sdk.openapi.WXAPIFactory.testPaid = true;
        click(pay, R.id.act_order_reward_bt);
        WXPayEntryActivity entry = awaitNext(pay, WXPayEntryActivity.class);
        OrderRewardResultActivity result = awaitNext(entry, OrderRewardResultActivity.class);
        assertTrue(shows(result, "打赏成功"));
        assertEquals("20", text(result, R.id.act_order_reward_result_price));
        assertEquals(no, text(result, R.id.act_order_reward_result_id));
        // The ledger entry is written after the result screen opens, so the test waits for it
        // before reading index 0.
        Harness.waitFor(() -> !server.state.ledger.isEmpty());
        State.Ledger l = server.state.ledger.get(0);
        assertEquals(wang.pid, l.lawyer);
        assertEquals(20.0, l.amount, 0.001);
        assertEquals("打赏", l.type);
        // The result screen leads back to the same free consultation by order_id.
        click(result, R.id.act_order_reward_result_goto);
        Intent back = shadowOf(result).getNextStartedActivity();
        assertEquals(FreeConsultOrderDetailActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(no, back.getStringExtra("order_id"));
    }

    /** The customer rates the lawyer of a finished order; the review shows on the lawyer's page. */
    @Test
    public void evaluateTheLawyer() {
        Orders.Order o = takenFastOrder();
        // The order has to be finished first. Before that, the evaluate screen only toasts that
        // evaluation waits for completion, as evaluationNeedsAFinishedOrderAndHappensOnce shows.
        api("/api/order/finishOrder", "sessionID", sid(customer), "orderNumber", o.orderNumber);
        EvaluateOrderActivity eval = open(EvaluateOrderActivity.class, new Intent()
                .putExtra("bargain_lawyer", receiver(lawyer())).putExtra("order_info_number", o.orderNumber));
        ((android.widget.RatingBar) eval.findViewById(R.id.act_lawyer_evaluate_rating)).setRating(4);
        ((TextView) eval.findViewById(R.id.suggestion_et)).setText("回复很及时，解答专业");
        clickText(eval.getWindow().getDecorView(), "提交");
        waitToast("感谢您的评价");
        // A successful submit closes the screen and sets isEvaluate on the order.
        assertTrue(eval.isFinishing());
        assertEquals(1, o.isEvaluate);
        State.Evaluation e = server.state.evaluations.get(0);
        assertEquals(4, e.starScore);
        assertEquals(lawyer().pid, e.lawyer);

        // The lawyer's review page is opened by lawyer_id and has to show the text just submitted.
        LawyerEvaluateActivity page = open(LawyerEvaluateActivity.class,
                new Intent().putExtra("lawyer_id", lawyer().pid));
        assertTrue(rowShows(rows(page, 1), "回复很及时，解答专业"));
    }

    /** A phone consultation paid (11), then (chosen) taken by the platform lawyer and chosen by the customer (17). */
    private Orders.Order phoneOrder(boolean chosen) {
        String c = sid(customer);
        // Category 2 is a phone consultation; it is paid through Alipay with no lawyer yet.
        String no = api("/api/order/addConsulting", "sessionID", c, "consultingCategory", "2",
                "consultingDesc", "工伤赔偿怎么算？").get("orderNumber").getAsString();
        api("/api/payment/getAlipaymentInfo", "sessionID", c, "orderNumber", no, "lawyerId", "");
        api("/api/payment/updatePaymentStatus", "sessionID", c, "orderNumber", no, "paymentStatus", "1");
        if (chosen) {
            // The bid uses order type 3, and the customer confirms a total of 20. applyForARefund
            // expects that 20 back as "20.00".
            api("/api/bidding/addBidding", "sessionID", sid(lawyer()), "orderNumber", no, "orderType", "3");
            api("/api/order/confirmLawyer", "sessionID", c, "orderNumber", no, "lawyerId", lawyer().pid, "orderTotleAmt", "20");
        }
        // The order was made through the api, so it is looked up by number to get the live object.
        return Orders.find(server.state, no);
    }

    /** On a paid phone consultation in progress the customer asks for a refund with a reason; the lawyer is asked first. */
    @Test
    @Config(shadows = TelConsultTest.CallStateLater.class) // the phone detail loads when told the call state
    public void applyForARefund() {
        Orders.Order o = phoneOrder(true);
        TelConsultOrderDetailActivity detail = open(TelConsultOrderDetailActivity.class,
                new Intent().putExtra("order_info_number", o.orderNumber));
        // The refund button only shows once the detail has loaded the call state, which the shadow
        // named in @Config supplies.
        Harness.waitFor(() -> shows(detail, "申请退款"));
        clickText(detail.getWindow().getDecorView(), "申请退款");
        android.widget.EditText reason = null;
        // The reason field is the EditText placed in the dialog's message box. If there are
        // several, the last one is used.
        ViewGroup box = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message_content);
        for (int i = 0; i < box.getChildCount(); i++) {
            if (box.getChildAt(i) instanceof android.widget.EditText) reason = (android.widget.EditText) box.getChildAt(i);
        }
        reason.setText("律师一直未回电");
        confirmDialog();
        waitToast("操作成功");
        // With a lawyer already chosen, the refund moves the order to 24 and auditStatus 0,
        // waiting for the lawyer. When no lawyer has taken the order, it goes to 18 and -1
        // instead, as refundsFollowTheirSteps shows.
        assertEquals(24, o.orderStatus);
        State.Refund f = server.state.refunds.get(0);
        assertEquals("律师一直未回电", f.refundReason);
        assertEquals("20.00", f.refundAmt);
        assertEquals(0, f.auditStatus);
        // Channel 1 matches the Alipay payment that phoneOrder made.
        assertEquals(1, f.actRefundChannel);
    }

    /** Mine → refunds lists my request; its detail shows amount and progress and leads to the order. */
    @Test
    public void trackMyRefunds() {
        Orders.Order o = takenFastOrder();
        // Cancelling the paid phone order that nobody took produces the second refund row.
        api("/api/order/cancelOrder", "sessionID", sid(customer), "orderNumber", phoneOrder(false).orderNumber);
        api("/api/requestRefund/applyRefund", "sessionID", sid(customer), "orderNumber", o.orderNumber, "refundReason", "1");
        RefundApplyActivity refunds = open(RefundApplyActivity.class, new Intent());
        java.util.List<View> rows = rows(refunds, 2);
        assertTrue(rowShows(rows, "电话咨询")); // the paid consultation cancelled before it was taken
        assertTrue(rowShows(rows, "快速咨询"));
        assertTrue(rowShows(rows, "待律师审核"));
        // Row 0 leads to the fast order, whose refund request was made after the cancellation.
        clickRow(refunds, 0);
        RefundDetailActivity detail = awaitNext(refunds, RefundDetailActivity.class);
        Harness.waitFor(() -> shows(detail, "￥ 10"));
        // The fast order was paid by WeChat in takenFastOrder, so the refund goes back there.
        assertTrue(shows(detail, "退款到微信"));
        assertTrue(shows(detail, "待律师审核"));
        click(detail, R.id.view_order_detail_tv);
        Intent order = shadowOf(detail).getNextStartedActivity();
        assertEquals(FastConsultOrderDatailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(o.orderNumber, order.getStringExtra("order_info_number"));
    }

    /** The lawyer agrees to a refund request from his refund list; the customer then sees it waiting for the platform. */
    @Test
    public void lawyerAcceptsARefund() {
        Orders.Order o = takenFastOrder();
        api("/api/requestRefund/applyRefund", "sessionID", sid(customer), "orderNumber", o.orderNumber, "refundReason", "2");
        // Logging in as the platform lawyer makes RefundApplyActivity list his incoming requests
        // and open the lawyer's detail screen.
        Harness.login("13800000002", "123456");
        RefundApplyActivity refunds = open(RefundApplyActivity.class, new Intent());
        rows(refunds, 1);
        clickRow(refunds, 0);
        LawyerRefundDetailActivity detail = awaitNext(refunds, LawyerRefundDetailActivity.class);
        Harness.waitFor(() -> "10".equals(text(detail, R.id.refund_order_price_tv)));
        // The bottom layout holding the accept button has to be visible for a request that still
        // waits on the lawyer.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.act_order_detail_bottom_layout).getVisibility());
        click(detail, R.id.lawyer_order_refund_bt);
        confirmDialog();
        waitToast("操作成功!");
        // After the lawyer agrees, the order goes to 18 and auditStatus to 1, handing the request
        // to the platform.
        assertEquals(18, o.orderStatus);
        assertEquals(1, server.state.refunds.get(0).auditStatus);

        // The login is switched back so the same list is seen from the customer's side.
        Harness.login(customer.userName, "abc123");
        assertTrue(rowShows(rows(open(RefundApplyActivity.class, new Intent()), 1), "待平台审核"));
    }

    // ---- rules ----

    /** The stand-ins answer unpaid: the failure shows with the pay page still open, the order stays to be paid, and a notice needs a prepay. */
    @Test
    public void unpaidPaymentsLeaveTheOrderUnpaid() {
        Orders.Order o = fastOrder();
        // The same order is offered to both channels in turn, and neither paid flag is set, so
        // both attempts fail.
        for (int pane : new int[] {R.id.order_pay_by_wx_rl, R.id.order_pay_by_zhifubao_rl}) {
            OrderPayActivity pay = payFast(o);
            click(pay, pane);
            click(pay, R.id.check_order_bt);
            OrderPayResultActivity result = awaitNext(awaitNext(pay, WXPayEntryActivity.class), OrderPayResultActivity.class);
            waitToast("支付失败");
            assertTrue(shows(result, "支付失败"));
            // The pay page stays open, so the customer can try another channel.
            assertFalse(pay.isFinishing()); // open to pay again
        }
        assertEquals(22, o.orderStatus);
        assertEquals(0, o.isPay);
        // Each failed attempt still records a payment, with status 2, so two attempts leave two
        // records.
        assertEquals(2, server.state.payments.size());
        for (State.Payment p : server.state.payments) assertEquals(2, p.status);
        // With no payment pending, marking the order paid by hand is refused and nothing reaches
        // the ledger.
        assertEquals("没有待支付的订单", refused(call("/api/payment/updatePaymentStatus", "sessionID", sid(customer),
                "orderNumber", o.orderNumber, "paymentStatus", "1")));
        assertTrue(server.state.ledger.isEmpty());
    }

    /** A bidder order of the given type with the lawyer's bid at this amount, open (11). */
    private Orders.Order bidOrder(int type, String amt) {
        // Created directly in the open state 11 with the given type. The other seeded lawyer then
        // bids the given amount, so the platform lawyer has not bid on it.
        Orders.Order o = Orders.create(server.state, customer, type, 11);
        o.data.addProperty("title", "合同");
        api("/api/bidding/addBidding", "sessionID", sid(server.state.user("13800000001")), "orderNumber", o.orderNumber,
                "orderType", String.valueOf(type), "lawyerAmt", amt, "biddingScheme", "方案");
        return o;
    }

    /** Paying the chosen bidder (then confirmLawyer) moves the order by type and puts his money pending. */
    @Test
    public void payingTheChosenBidderMovesTheOrderByType() {
        State.User wang = server.state.user("13800000001");
        Orders.Order o = bidOrder(4, "300");
        OrderReceiverResponse bidder = receiver(wang);
        // The bidder's amount is set to his bid of 300 so the pay page charges that instead of the
        // default 10.
        bidder.lawyerAmt = "300";
        OrderPayActivity pay = open(OrderPayActivity.class, new Intent().putExtra("order_type", 4)
                .putExtra("order_info", resp(o)).putExtra("bargain_lawyer", bidder));
        Harness.waitFor(() -> !"".equals(text(pay, R.id.order_pay_coupon_tv)));
        assertEquals("300", text(pay, R.id.order_pay_order_price_tv));
        com.alipay.sdk.app.PayTask.testPaid = true;
        click(pay, R.id.order_pay_by_zhifubao_rl);
        click(pay, R.id.check_order_bt);
        OrderPayResultActivity result = awaitNext(awaitNext(pay, WXPayEntryActivity.class), OrderPayResultActivity.class);
        assertEquals("300", text(result, R.id.act_order_pay_success_price));
        // Waits until the app clears the stored current pay order number. The default "x" keeps a
        // missing key from counting as cleared.
        Harness.waitFor(() -> "".equals(cn.solriren.lawyer.app.SharedPrefManager.getString(".current_pay_order_number", "x")));
        // Type 4 goes straight to 17 once paid. The chosen bidder and his amount are copied onto
        // the order, and his 300 is recorded in the ledger but not settled.
        assertEquals(17, o.orderStatus);
        assertEquals(wang, o.lawyer);
        assertEquals("300", o.lawyerAmt);
        State.Ledger l = server.state.ledger.get(0);
        assertEquals(300.0, l.amount, 0.001);
        assertEquals("合同起草", l.type);
        assertTrue(!l.settled);

        String c = sid(customer);
        // Each pair is an order type and the status that paying for it moves to, so type 5 goes to
        // 13 while types 6 and 7 go to 16.
        int[][] moves = {{5, 13}, {6, 16}, {7, 16}};
        for (int[] m : moves) {
            Orders.Order b = bidOrder(m[0], "800");
            // Payment info is refused for a lawyer who did not bid on the order.
            assertEquals("该律师未接单", refused(call("/api/payment/getWeixinPaymentInfo", "sessionID", c,
                    "orderNumber", b.orderNumber, "lawyerId", lawyer().pid)));
            JsonObject info = api("/api/payment/getWeixinPaymentInfo", "sessionID", c, "orderNumber", b.orderNumber,
                    "lawyerId", wang.pid).getAsJsonObject("orderInfo");
            assertNotNull(info.get("prepayid").getAsString());
            api("/api/payment/updatePaymentStatus", "sessionID", c, "orderNumber", b.orderNumber, "paymentStatus", "1");
            assertEquals(m[1], b.orderStatus);
            assertEquals("800", b.lawyerAmt);
            // confirmLawyer after payment leaves the status unchanged, and any further payment
            // info is then refused because nothing is left to pay.
            api("/api/order/confirmLawyer", "sessionID", c, "orderNumber", b.orderNumber, "lawyerId", wang.pid, "orderTotleAmt", "0");
            assertEquals(m[1], b.orderStatus);
            assertEquals("该订单无需支付", refused(call("/api/payment/getAlipaymentInfo", "sessionID", c,
                    "orderNumber", b.orderNumber, "lawyerId", wang.pid)));
        }
        // One ledger entry from the type 4 order plus one for each of the three looped orders.
        assertEquals(4, server.state.ledger.size());
    }

    /** Coupons: type, threshold and single use hold; a coupon held by a failed payment is offered again. */
    @Test
    public void couponsKeepTheirTerms() {
        Orders.Order o = bidOrder(6, "300");
        OrderReceiverResponse bidder = receiver(server.state.user("13800000001"));
        bidder.lawyerAmt = "300";
        OrderPayActivity pay = open(OrderPayActivity.class, new Intent().putExtra("order_type", 6)
                .putExtra("order_info", resp(o)).putExtra("bargain_lawyer", bidder));
        // For type 6, 2 coupons are offered at checkout.
        Harness.waitFor(() -> "2".equals(text(pay, R.id.order_pay_coupon_tv)));
        click(pay, R.id.order_pay_coupon_rl);
        TicketActivity tickets = open(TicketActivity.class, shadowOf(pay).getNextStartedActivity());
        java.util.List<View> rows = rows(tickets, 2);
        // The two rows may come in either order, so the index of the 500-threshold voucher is
        // found by its name.
        int big = has(rows.get(0), "委托事务代金券") ? 0 : 1;
        clickRow(tickets, big);
        clickText(tickets.getWindow().getDecorView(), "确定");
        // At 300 the price is below that voucher's 500 threshold, so the app refuses it with a
        // toast.
        assertEquals("该订单价格不满500,不可使用该优惠券!", ShadowToast.getTextOfLatestToast());

        String c = sid(customer);
        String bigId = coupon("委托事务代金券").couponId, fastId = coupon("快速咨询代金券").couponId,
                redId = coupon("新用户红包").couponId;
        String pid = server.state.user("13800000001").pid;
        // The server checks the same terms itself: the threshold coupon is refused for amount, and
        // the fast-consult voucher is refused for type.
        assertEquals("订单金额未达到优惠券使用条件", refused(call("/api/payment/getAlipaymentInfo", "sessionID", c,
                "orderNumber", o.orderNumber, "lawyerId", pid, "couponsID", bigId)));
        assertEquals("该优惠券不适用于此订单", refused(call("/api/payment/getAlipaymentInfo", "sessionID", c,
                "orderNumber", o.orderNumber, "lawyerId", pid, "couponsID", fastId)));
        String info = api("/api/payment/getAlipaymentInfo", "sessionID", c, "orderNumber", o.orderNumber,
                "lawyerId", pid, "couponsID", redId).get("orderInfo").getAsString();
        // The red packet is accepted, and the total of 295.00 shows it takes 5 off the 300.
        assertTrue(info, info.contains("total_fee=\"295.00\""));
        // Status 0 reports the payment as failed, but the red packet stays held for this order.
        api("/api/payment/updatePaymentStatus", "sessionID", c, "orderNumber", o.orderNumber, "paymentStatus", "0");
        // the red packet stays held for this order: the checkout offers it again and takes it off the price
        OrderPayActivity again = open(OrderPayActivity.class, new Intent().putExtra("order_type", 6)
                .putExtra("order_info", resp(o)).putExtra("bargain_lawyer", bidder));
        Harness.waitFor(() -> "295.0".equals(text(again, R.id.order_pay_actual_price_tv)));
        // Filtered by type 6 and amount 300, the ticket list is expected to return a single row.
        assertEquals("1", String.valueOf(rows(open(TicketActivity.class, new Intent().putExtra("extra.param.type.key", 6)
                .putExtra("extra.param.obj1.key", 300)), 0).size()));

        api("/api/payment/getAlipaymentInfo", "sessionID", c, "orderNumber", o.orderNumber, "lawyerId", pid, "couponsID", redId);
        api("/api/payment/updatePaymentStatus", "sessionID", c, "orderNumber", o.orderNumber, "paymentStatus", "1");
        // A type 6 order moves to 16 when paid, as in the moves table above.
        assertEquals(16, o.orderStatus);
        Orders.Order next = fastOrder();
        // The red packet is now spent, so another order cannot use it.
        assertEquals("优惠券不可用", refused(call("/api/payment/getWeixinPaymentInfo", "sessionID", c,
                "orderNumber", next.orderNumber, "lawyerId", "", "couponsID", redId)));
        // The unfiltered list shows two coupons, the two vouchers that were never used.
        assertEquals(2, rows(open(TicketActivity.class, new Intent()), 2).size());
    }

    /** Refunds: refused by the lawyer the order goes back; the platform pays back or refuses; who may do what. */
    @Test
    public void refundsFollowTheirSteps() {
        String c = sid(customer);
        Orders.Order unpaid = fastOrder();
        // An unpaid order cannot ask for a refund.
        assertEquals("该订单未支付", refused(call("/api/requestRefund/applyRefund", "sessionID", c, "orderNumber", unpaid.orderNumber)));

        Orders.Order o = takenFastOrder();
        api("/api/requestRefund/applyRefund", "sessionID", c, "orderNumber", o.orderNumber, "refundReason", "1");
        // A second request on the same order is refused while the first one is still open.
        assertEquals("当前订单状态不能申请退款", refused(call("/api/requestRefund/applyRefund", "sessionID", c, "orderNumber", o.orderNumber)));
        State.Refund f = server.state.refunds.get(0);
        // Only the order's own lawyer may answer the request; the other lawyer is refused.
        assertEquals("无权处理该退款申请", refused(call("/api/requestRefund/confirmRefund", "sessionID",
                sid(server.state.user("13800000001")), "refundId", f.refundId, "isAccept", "1")));
        String l = sid(lawyer());
        // The lawyer rejects with isAccept 0, and the order returns to 17. A request that has been
        // answered cannot be answered again.
        api("/api/requestRefund/confirmRefund", "sessionID", l, "refundId", f.refundId, "isAccept", "0");
        assertEquals(17, o.orderStatus);
        assertEquals("该退款申请已处理", refused(call("/api/requestRefund/confirmRefund", "sessionID", l, "refundId", f.refundId, "isAccept", "1")));
        RefundApplyActivity list = open(RefundApplyActivity.class, new Intent());
        assertTrue(rowShows(rows(list, 1), "律师已驳回"));

        // A new request may be made after a rejected one. Lawyer approval followed by platform
        // approval ends at 19.
        api("/api/requestRefund/applyRefund", "sessionID", c, "orderNumber", o.orderNumber, "refundReason", "2");
        State.Refund g = server.state.refunds.get(1);
        api("/api/requestRefund/confirmRefund", "sessionID", l, "refundId", g.refundId, "isAccept", "1");
        cn.solriren.lawyer.server.PayApi.platformAudit(server.state, g, true);
        assertEquals(19, o.orderStatus);
        // After the platform pays back, the ledger must be empty, so no fee entry for this order
        // is left behind.
        assertTrue(server.state.ledger.isEmpty());
        // The type extras are passed as given to open the customer's refund detail for request g.
        RefundDetailActivity detail = open(RefundDetailActivity.class, new Intent().putExtra("extra.param.type.key", 2)
                .putExtra("extra.param.type1.key", 1).putExtra("extra.param.type2.key", g.refundId)
                .putExtra("order_info_number", o.orderNumber));
        Harness.waitFor(() -> shows(detail, "退款成功"));

        // paid but not yet taken: no lawyer to ask, the platform decides
        Orders.Order open = fastOrder();
        api("/api/payment/getWeixinPaymentInfo", "sessionID", c, "orderNumber", open.orderNumber, "lawyerId", "");
        api("/api/payment/updatePaymentStatus", "sessionID", c, "orderNumber", open.orderNumber, "paymentStatus", "1");
        api("/api/requestRefund/applyRefund", "sessionID", c, "orderNumber", open.orderNumber, "refundReason", "1");
        // The order was paid but nobody took it, so the request skips the lawyer: the order goes
        // to 18 with auditStatus -1.
        assertEquals(18, open.orderStatus);
        assertEquals(-1, server.state.refunds.get(2).auditStatus);
        cn.solriren.lawyer.server.PayApi.platformAudit(server.state, server.state.refunds.get(2), false);
        // A platform refusal returns the order to 11, and the list of three requests shows the
        // platform's rejection.
        assertEquals(11, open.orderStatus);
        assertTrue(rowShows(rows(open(RefundApplyActivity.class, new Intent()), 3), "平台已驳回"));
    }

    /** Evaluation: only a finished order, once, for its own lawyer. */
    @Test
    public void evaluationNeedsAFinishedOrderAndHappensOnce() {
        Orders.Order o = takenFastOrder();
        Intent i = new Intent().putExtra("bargain_lawyer", receiver(lawyer())).putExtra("order_info_number", o.orderNumber);
        // The same intent as evaluateTheLawyer, but the order is not finished yet.
        EvaluateOrderActivity early = open(EvaluateOrderActivity.class, i);
        ((android.widget.RatingBar) early.findViewById(R.id.act_lawyer_evaluate_rating)).setRating(5);
        clickText(early.getWindow().getDecorView(), "提交");
        waitToast("订单完成后才能评价");
        assertTrue(server.state.evaluations.isEmpty());

        String c = sid(customer);
        api("/api/order/finishOrder", "sessionID", c, "orderNumber", o.orderNumber);
        // After the order is finished, a review naming a lawyer other than the order's own is
        // refused.
        assertEquals("该律师不是此订单的律师", refused(call("/api/order/evaluationOrder", "sessionID", c, "orderNumber",
                o.orderNumber, "lawyerId", server.state.user("13800000001").pid, "starScore", "5")));
        api("/api/order/evaluationOrder", "sessionID", c, "orderNumber", o.orderNumber, "lawyerId", lawyer().pid,
                "starScore", "5", "evaluationDesc", "好");
        // A second review of the same order is refused, which leaves exactly one evaluation.
        assertEquals("您已评价过该订单", refused(call("/api/order/evaluationOrder", "sessionID", c, "orderNumber",
                o.orderNumber, "lawyerId", lawyer().pid, "starScore", "5")));
        assertEquals(1, server.state.evaluations.size());
    }

    /** A finished phone consultation's 去打赏 tips the lawyer it shows and leads back to that consultation (its order type passed). */
    @Test
    @Config(shadows = TelConsultTest.CallStateLater.class)
    public void rewardFromAPhoneConsultationReturnsToIt() {
        Orders.Order o = phoneOrder(true);
        api("/api/order/finishOrder", "sessionID", sid(customer), "orderNumber", o.orderNumber);
        TelConsultOrderDetailActivity detail = open(TelConsultOrderDetailActivity.class,
                new Intent().putExtra("order_info_number", o.orderNumber));
        // Waits for both the reward button and the chosen lawyer's name, since the detail fills
        // them after loading.
        Harness.waitFor(() -> shows(detail, "去打赏") && shows(detail, lawyer().realName + "律师"));
        clickText(detail.getWindow().getDecorView(), "去打赏");
        OrderRewardActivity pay = awaitNext(detail, OrderRewardActivity.class);
        assertEquals(lawyer().realName + "律师", text(pay, R.id.act_order_reward_name));
        ((android.widget.RadioButton) pay.findViewById(R.id.reward_rb3)).setChecked(true);
        click(pay, R.id.order_pay_by_zhifubao_rl);
        click(pay, R.id.act_order_reward_bt); // unpaid
        OrderRewardResultActivity result = awaitNext(awaitNext(pay, WXPayEntryActivity.class), OrderRewardResultActivity.class);
        assertTrue(shows(result, "打赏失败"));
        // The result screen names the order type it was passed as a phone consultation service.
        assertEquals("电话咨询服务", text(result, R.id.act_order_reward_result_type));
        waitToast("支付失败");
        assertEquals(1, server.state.ledger.size()); // only the consultation's fee
        // Even after a failed reward, the result screen leads back to the phone consultation it
        // came from, by order_info_number.
        click(result, R.id.act_order_reward_result_goto);
        Intent back = shadowOf(result).getNextStartedActivity();
        assertEquals(TelConsultOrderDetailActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(o.orderNumber, back.getStringExtra("order_info_number"));
    }
}
