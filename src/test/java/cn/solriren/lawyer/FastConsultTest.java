/*
 * Drives paid fast consultations end to end: the helpers create orders through the in-process
 * server's API and move them through statuses 22 (awaiting payment), 11 (open in the hall) and 17
 * (lawyer chosen). Each test then either opens the app's activities under Robolectric or calls the
 * API directly, and checks both screen text and the live Order objects in the server's State. All
 * helpers read the Server assigned in start(), so they can only run inside a test. The order
 * helpers build on each other: post, then paid, then take, then chosen, then answer. The rule
 * tests read the message of each refused call through call().
 */
package cn.solriren.lawyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static cn.solriren.lawyer.Harness.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.solriren.lawyer.dao.BaseDataDao;
import cn.solriren.lawyer.server.Orders;
import cn.solriren.lawyer.server.Server;
import cn.solriren.lawyer.server.State;
import cn.solriren.lawyer.ui.customer.consult.GraphicConsultActivity;
import cn.solriren.lawyer.ui.customer.consult.fast.CustomFastListActivity;
import cn.solriren.lawyer.ui.customer.consult.fast.FastConsultOrderDatailActivity;
import cn.solriren.lawyer.ui.customer.entrust.CaseTypeActivity;
import cn.solriren.lawyer.ui.lawyer.bid.ConsultBidDetailActivity;
import cn.solriren.lawyer.ui.lawyer.consult.fast.BidFastConsultActivity;
import cn.solriren.lawyer.ui.lawyer.consult.fast.LawyerFastDetailActivity;
import cn.solriren.lawyer.ui.lawyer.consult.fast.LawyerFastListActivity;
import cn.solriren.lawyer.ui.order.OrderPayActivity;
import cn.solriren.lawyer.ui.order.OrderPayResultActivity;
import cn.solriren.lawyer.ui.order.OrderReleaseActivity;
import cn.solriren.lawyer.wxapi.WXPayEntryActivity;

/** Fast (paid) consultation jobs and the taker's bid detail, through the app's screens, and their rules. */
@RunWith(RobolectricTestRunner.class)
public class FastConsultTest {

    /**
     * Case type id sent by every post(); the hall filter with caseType "other" relies on this
     * order not matching it.
     */
    private static final String CIVIL = "8a3f3cd5d6f011e58f900242ac110020";
    /**
     * Phone of the platform lawyer account; take(), chosen() and answer() all act as this user.
     */
    private static final String PLATFORM = "13800000002";
    private Server server;

    @Before
    public void start() {
        // Assigned before each test; sid(), lawyer() and every order helper go through
        // server.state.
        server = Harness.server();
    }

    @After
    public void unpaid() {
        // testPaid is static, and postAndPayAFastConsultation sets it to true. Clearing it after
        // every test keeps a later payment from starting with it already set.
        com.tencent.mm.sdk.openapi.WXAPIFactory.testPaid = false;
    }

    // ---- helpers ----

    /** Base data as the launcher syncs it (fees, case types). */
    private static void baseData() {
        // Starting the launcher makes the app sync base data (fees, case type tree) into its local
        // database.
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        // Advances the main looper by two seconds so that delayed launcher work runs before the
        // wait below.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        // Both conditions are needed: the case type screen reads parent types from the local
        // database, and the launcher must have moved on before its queued start is taken off.
        Harness.waitFor(() -> !new BaseDataDao(loading).queryParentCaseType().isEmpty()
                && shadowOf(loading).peekNextStartedActivity() != null);
        shadowOf(loading).getNextStartedActivity(); // the screen after the launcher
    }

    /**
     * Logs u in on the server and returns the session id that every API call below passes as
     * sessionID.
     */
    private String sid(State.User u) {
        return server.state.login(u);
    }

    /**
     * Plain lookup by phone in server state; it works for customers as well as lawyers.
     */
    private State.User lawyer(String phone) {
        return server.state.user(phone);
    }

    /** A fast consultation the customer posted (category 3), waiting for payment (22). */
    private Orders.Order post(State.User u, String desc) {
        // consultingCategory "3" makes this a fast consultation. The returned orderNumber is
        // resolved back to the live Order so that tests can assert on fields that screens and API
        // calls change later.
        String no = api("/api/order/addConsulting", "sessionID", sid(u), "consultingCategory", "3",
                "caseType", CIVIL, "consultingDesc", desc).get("orderNumber").getAsString();
        return Orders.find(server.state, no);
    }

    /** Posted and paid (as the payment notice leaves it): open in the hall (11). */
    private Orders.Order paid(State.User u, String desc) {
        Orders.Order o = post(u, desc);
        // Sets the state a payment notice leaves, without going through the pay screens. Only paid
        // orders reach the lawyers' hall, as platformLawyerTakesAFastConsultation checks.
        o.isPay = 1;
        o.change(11);
        return o;
    }

    private void take(Orders.Order o, String phone) {
        // orderType "2" is the fast-consultation type; postAndPayAFastConsultation sees
        // o.orderType == 2 after posting.
        api("/api/bidding/addBidding", "sessionID", sid(lawyer(phone)), "orderNumber", o.orderNumber, "orderType", "2");
    }

    /** Paid, taken by the platform lawyer and chosen by the customer (17). */
    private Orders.Order chosen(State.User u, String desc) {
        Orders.Order o = paid(u, desc);
        // The take must come first, because confirmLawyer refuses a lawyer who has not taken the
        // order ("该律师未接单").
        take(o, PLATFORM);
        // orderTotleAmt "10" matches the fixed fee the pay screen shows; choosing through the
        // screen also leaves lawyerAmt at "10".
        api("/api/order/confirmLawyer", "sessionID", sid(u), "orderNumber", o.orderNumber,
                "lawyerId", lawyer(PLATFORM).pid, "orderTotleAmt", "10");
        return o;
    }

    private String answer(Orders.Order o, String text) {
        // Addressed by the order's consultingId, not its order number. The server only accepts
        // this from the chosen lawyer, only after the choice, and only once.
        return api("/api/order/addAnswer", "sessionID", sid(lawyer(PLATFORM)), "consultingNumber", o.str("consultingId"),
                "answerText", text).get("answerID").getAsString();
    }

    /** The shown view under root with exactly this text, or null. */
    private static View findVisibleText(View root, String text) {
        // Depth-first search. A ViewGroup that is not VISIBLE prunes its whole subtree, but
        // ancestors above root are not checked. The match is exact, so a follow-up must be
        // searched for with its "追问：" prefix.
        if (root instanceof TextView && root.getVisibility() == View.VISIBLE
                && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup && root.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = findVisibleText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    private static View shown(Activity a, String text) {
        // Searches the whole window from the decor view, dialogs excluded.
        return findVisibleText(a.getWindow().getDecorView(), text);
    }

    // ---- jobs ----

    /** The customer posts a fast consultation with a photo, and pays its fixed fee; it opens in the hall. */
    @Test
    public void postAndPayAFastConsultation() throws Exception {
        // The customer exists in server state before base data is synced and before the screen
        // login.
        State.User me = customer(server.state, "13900000101", "小赵");
        baseData();
        Harness.login(me.userName, "123456");
        GraphicConsultActivity graphic = openAndIdle(GraphicConsultActivity.class, null);
        click(graphic, R.id.act_consult_soon);
        cn.solriren.lawyer.ui.customer.consult.fast.FastConsultActivity fast =
                awaitNextAndIdle(graphic, cn.solriren.lawyer.ui.customer.consult.fast.FastConsultActivity.class);

        // An empty submit is checked for the question first; the case type is only demanded once
        // text is present.
        click(fast, R.id.act_fast_consult_submit);
        assertEquals("请输入您的问题", ShadowToast.getTextOfLatestToast());
        type(fast, R.id.act_fast_consult_question, "被公司无故辞退能要求赔偿吗？");
        // The counter reads length/100; the question typed has 14 characters, counting its final
        // full-width question mark.
        assertEquals("14/100", text(fast, R.id.act_fast_consult_question_size));
        click(fast, R.id.act_fast_consult_submit);
        assertEquals("请选择案件类型", ShadowToast.getTextOfLatestToast());
        click(fast, R.id.act_fast_consult_select_type_layout);
        // The intent is kept so the picked type can be handed back through receiveResult, since
        // the two activities are built separately.
        Intent toType = shadowOf(fast).getNextStartedActivity();
        CaseTypeActivity type = openAndIdle(CaseTypeActivity.class, toType);
        // Row 0 of the parent types comes from the synced base data, which is why baseData() runs
        // before this test opens any screen.
        clickRow(listView(type), 0);
        shadowOf(fast).receiveResult(toType, Activity.RESULT_OK, shadowOf(type).getResultIntent());
        assertEquals("知识产权", text(fast, R.id.act_fast_consult_type));
        click(fast, R.id.comp_upload_pic1); // the picture chooser; the gallery answers with a photo
        // Calls the activity's gallery callback directly with a generated image file, as the
        // chooser would.
        fast.mediaPicturePath(picture("question.jpg", 120));
        click(fast, R.id.act_fast_consult_submit);
        // Submitting uploads the photo and posts the order; the screen finishes only on success.
        Harness.waitFor(fast::isFinishing);
        assertEquals("订单发布成功", ShadowToast.getTextOfLatestToast());

        // Index 0 works because this test posts the only order in its server's state.
        Orders.Order o = server.state.orders.get(0);
        assertEquals(me, o.owner);
        assertEquals(2, o.orderType);
        assertEquals(22, o.orderStatus);
        assertEquals("被公司无故辞退能要求赔偿吗？", o.str("contentDesc"));
        assertEquals("知识产权", o.str("caseTypeDesc"));
        assertEquals(1, o.images.size());
        // The stored image URL ends with the key the server filed the upload under, which shows
        // the photo reached the server.
        assertTrue(server.state.files.keySet().stream().anyMatch(k -> o.images.get(0).endsWith(k)));

        OrderReleaseActivity release = awaitNextAndIdle(fast, OrderReleaseActivity.class);
        assertEquals(o.orderNumber, text(release, R.id.release_order_id_tv));
        assertEquals("立即支付", text(release, R.id.check_order_bt));
        click(release, R.id.check_order_bt);
        OrderPayActivity pay = awaitNextAndIdle(release, OrderPayActivity.class);
        // The pay screen shows the fixed fee "10", not an amount entered by the customer.
        assertEquals("10", text(pay, R.id.order_pay_order_price_tv));
        com.tencent.mm.sdk.openapi.WXAPIFactory.testPaid = true;
        // WeChat pay is picked first, then confirmed; control passes pay screen →
        // WXPayEntryActivity → OrderPayResultActivity.
        click(pay, R.id.order_pay_by_wx_rl);
        click(pay, R.id.check_order_bt);
        OrderPayResultActivity result = awaitNextAndIdle(awaitNextAndIdle(pay, WXPayEntryActivity.class), OrderPayResultActivity.class);
        // Awaited, because the status changes through the payment notice; it ends as paid() leaves
        // it: isPay 1, status 11.
        Harness.waitFor(() -> o.orderStatus == 11);
        assertEquals(1, o.isPay);
        assertEquals(o.orderNumber, text(result, R.id.act_order_pay_success_id));

        // The same order must now appear in the platform lawyer's hall.
        Harness.login(PLATFORM, "123456");
        cn.solriren.lawyer.ui.lawyer.consult.fast.FastConsultActivity hall =
                openAndIdle(cn.solriren.lawyer.ui.lawyer.consult.fast.FastConsultActivity.class, null);
        assertNotNull(findVisibleText(rows(listView(hall), 1).get(0), "被公司无故辞退能要求赔偿吗？"));
    }

    /** A platform lawyer takes a fast consultation from its hall; the hall then shows it taken. */
    @Test
    public void platformLawyerTakesAFastConsultation() {
        // One paid order and one unpaid order from different customers. Only the first may reach
        // the hall, hence the single row expected below.
        Orders.Order o = paid(customer(server.state, "13900000102", "小赵"), "房东不退押金怎么办");
        post(customer(server.state, "13900000103", "小赵"), "未付款的咨询不进大厅");
        Harness.login(PLATFORM, "123456");
        cn.solriren.lawyer.ui.lawyer.consult.fast.FastConsultActivity hall =
                openAndIdle(cn.solriren.lawyer.ui.lawyer.consult.fast.FastConsultActivity.class, null);
        List<View> rows = rows(listView(hall), 1);
        assertEquals(1, rows.size());
        assertNotNull(findVisibleText(rows.get(0), "房东不退押金怎么办"));
        // The owner's phone appears with its middle four digits masked.
        assertNotNull(findVisibleText(rows.get(0), "139****0102"));
        assertEquals("接单", ((TextView) rows.get(0).findViewById(R.id.item_fast_consult_bid)).getText().toString());

        clickRow(listView(hall), 0);
        // The hall starts the bid screen for a result; the intent is kept to return that result
        // later.
        Intent toBid = shadowOf(hall).getNextStartedActivityForResult().intent;
        BidFastConsultActivity bid = openAndIdle(BidFastConsultActivity.class, toBid);
        assertNotNull(shown(bid, "房东不退押金怎么办"));
        click(bid, R.id.act_bid_fast_consult_bid);
        waitToast("接单成功");
        Harness.waitFor(bid::isFinishing);
        // Taking records the lawyer's bid but leaves the order at 11; it only reaches 17 when the
        // customer chooses.
        assertEquals(lawyer(PLATFORM), o.bids.get(0).lawyer);
        assertEquals(11, o.orderStatus);

        // Passing the bid screen's result code back makes the hall refresh, after which the row's
        // button reads "已接单" instead of "接单".
        shadowOf(hall).receiveResult(toBid, shadowOf(bid).getResultCode(), null);
        Harness.waitFor(() -> "已接单".equals(((TextView) rows(listView(hall), 1).get(0)
                .findViewById(R.id.item_fast_consult_bid)).getText().toString()));
    }

    /** The customer chooses the lawyer who took it, asks again under his answer, finishes and deletes it. */
    @Test
    public void manageMyFastConsultation() {
        State.User me = customer(server.state, "13900000104", "小赵");
        Orders.Order o = paid(me, "交通事故责任如何认定");
        // Taken before the customer signs in, so the detail screen lists exactly one lawyer to
        // choose.
        take(o, PLATFORM);
        Harness.login(me.userName, "123456");
        baseData();

        // With no extras the list shows current orders; the extra order_list_type 1 opens history
        // instead.
        CustomFastListActivity mine = openAndIdle(CustomFastListActivity.class, new Intent());
        View row = rows(listView(mine), 1).get(0);
        assertNotNull(findVisibleText(row, "交通事故责任如何认定"));
        // A paid, untaken-by-choice order reads "已发布", and the count of lawyers who took it is
        // shown.
        assertNotNull(findVisibleText(row, "已发布"));
        assertEquals(View.VISIBLE, row.findViewById(R.id.item_lawyer_fast_receiver_num).getVisibility());
        clickRow(listView(mine), 0);
        FastConsultOrderDatailActivity detail = awaitNextAndIdle(mine, FastConsultOrderDatailActivity.class);
        ListView lawyers = detail.findViewById(R.id.comp_consult_lawyer_list);
        assertNotNull(findVisibleText(rows(lawyers, 1).get(0), "李静(平台律师)"));
        // Pressing the deal button with no lawyer selected only shows a toast; selecting a row
        // turns it into "成交".
        click(detail, R.id.act_fast_custom_order_bt3);
        assertEquals("请选择一名律师成交", ShadowToast.getTextOfLatestToast());
        clickRow(lawyers, 0);
        assertEquals("成交", text(detail, R.id.act_fast_custom_order_bt3));
        click(detail, R.id.act_fast_custom_order_bt3);
        // The choice moves the order to 17 and records the chosen lawyer and the amount "10".
        Harness.waitFor(() -> o.orderStatus == 17);
        assertEquals(lawyer(PLATFORM), o.lawyer);
        assertEquals("10", o.lawyerAmt);
        // After the choice, the first button becomes "申请退款" and the deal button is hidden.
        Harness.waitFor(() -> "申请退款".equals(text(detail, R.id.act_fast_custom_order_bt1)));
        assertEquals(View.GONE, detail.findViewById(R.id.act_fast_custom_order_bt3).getVisibility());

        // The answer is posted through the API while the screen is open. A new detail screen is
        // started with order_id so that it loads the answer.
        answer(o, "先看交警出具的事故认定书。");
        detail.finish();
        FastConsultOrderDatailActivity again = openAndIdle(FastConsultOrderDatailActivity.class,
                new Intent().putExtra("order_id", o.orderNumber));
        Harness.waitFor(() -> shown(again, "先看交警出具的事故认定书。") != null);
        // A chosen order that has an answer shows "进行中".
        assertEquals("进行中", text(again, R.id.act_fast_custom_order_status));
        // "回复" under the answer opens the input; the sent follow-up shows with the prefix "追问：".
        shown(again, "回复").performClick();
        type(again, R.id.act_custom_order_detail_input_et, "认定书对我不利怎么办？");
        click(again, R.id.act_custom_order_detail_send_bt);
        Harness.waitFor(() -> shown(again, "追问：认定书对我不利怎么办？") != null);
        JsonObject asked = o.bids.get(0).exchanges.get(0);
        assertEquals("认定书对我不利怎么办？", asked.get("content").getAsString());
        // contentFlag 0 marks the customer's side of an exchange; the lawyer's reply gets 1 (see
        // lawyerServesAFastConsultation).
        assertEquals(0, asked.get("contentFlag").getAsInt());

        assertEquals("完成订单", text(again, R.id.act_fast_custom_order_bt3));
        // Completing needs the dialog confirmed; it moves the order to 21 and turns the first
        // button into "删除订单".
        click(again, R.id.act_fast_custom_order_bt3);
        confirmDialog();
        Harness.waitFor(() -> "删除订单".equals(text(again, R.id.act_fast_custom_order_bt1)));
        assertEquals(21, o.orderStatus);
        assertEquals("已完成", text(again, R.id.act_fast_custom_order_status));
        click(again, R.id.act_fast_custom_order_bt1);
        confirmDialog();
        Harness.waitFor(again::isFinishing);
        // Deleting records the customer in o.deleted instead of removing the order, so the history
        // list comes back empty.
        assertTrue(o.deleted.contains(me));
        CustomFastListActivity history = openAndIdle(CustomFastListActivity.class, new Intent().putExtra("order_list_type", 1));
        waitToast("没有更多数据");
        assertEquals(0, listView(history).getAdapter().getCount());
    }

    /** The chosen platform lawyer answers from his list, then answers the customer's follow-up. */
    @Test
    public void lawyerServesAFastConsultation() {
        State.User me = customer(server.state, "13900000105", "小赵");
        // The order is already at 17 with the platform lawyer chosen, so it appears in his own
        // list.
        Orders.Order o = chosen(me, "借款到期不还如何起诉");
        Harness.login(PLATFORM, "123456");
        LawyerFastListActivity mine = openAndIdle(LawyerFastListActivity.class, new Intent());
        View row = rows(listView(mine), 1).get(0);
        assertNotNull(findVisibleText(row, "借款到期不还如何起诉"));
        clickRow(listView(mine), 0);
        LawyerFastDetailActivity detail = awaitNextAndIdle(mine, LawyerFastDetailActivity.class);
        Harness.waitFor(() -> "借款到期不还如何起诉".equals(text(detail, R.id.act_fast_lawyer_order_content)));
        // The customer's phone is masked here too.
        assertEquals("139****0105", text(detail, R.id.act_fast_lawyer_order_belong_name));

        type(detail, R.id.act_lawyer_fast_input_et, "准备借条和转账记录，向法院起诉。");
        // The first send from this screen becomes the answer: it sets the bid's content and the
        // order's answerStatus to 1, not an exchange.
        click(detail, R.id.act_lawyer_fast_detail_bottom_send);
        waitToast("回复成功");
        Orders.Bid b = o.bids.get(0);
        assertEquals("准备借条和转账记录，向法院起诉。", b.content);
        assertEquals(1, o.data.get("answerStatus").getAsInt());
        assertNotNull(shown(detail, "准备借条和转账记录，向法院起诉。"));

        // The customer's follow-up goes against the answerId. The lawyer's detail is reopened so
        // that it loads it.
        api("/api/order/addExchange", "sessionID", sid(me), "answerNumber", b.answerId, "imContent", "需要请律师出庭吗？");
        LawyerFastDetailActivity again = openAndIdle(LawyerFastDetailActivity.class, new Intent().putExtra("order_id", o.orderNumber));
        Harness.waitFor(() -> shown(again, "追问：需要请律师出庭吗？") != null);
        type(again, R.id.act_lawyer_fast_input_et, "金额不大可以自己出庭。");
        click(again, R.id.act_lawyer_fast_detail_bottom_send);
        // Once answered, a send becomes an exchange with contentFlag 1, so the customer's message
        // sits at index 0 and the reply at 1.
        Harness.waitFor(() -> b.exchanges.size() == 2);
        assertEquals(1, b.exchanges.get(1).get("contentFlag").getAsInt());
        assertEquals("金额不大可以自己出庭。", b.exchanges.get(1).get("content").getAsString());
        Harness.waitFor(() -> shown(again, "金额不大可以自己出庭。") != null);
    }

    /** The taker opens a fast consultation from his bids (as LawyerBidding starts it): the order and the fee. */
    @Test
    public void fastBidDetailFromMyBids() {
        Orders.Order o = paid(customer(server.state, "13900000106", "小赵"), "商标被抢注怎么办");
        take(o, PLATFORM);
        baseData();
        Harness.login(PLATFORM, "123456");
        // The extras are the order number and the quoted fee; the price then reads "￥10".
        ConsultBidDetailActivity bid = openAndIdle(ConsultBidDetailActivity.class,
                new Intent().putExtra("order_info_number", o.orderNumber).putExtra("lawyer_bid_quote", "10"));
        Harness.waitFor(() -> shown(bid, "商标被抢注怎么办") != null);
        assertEquals("￥10", text(bid, R.id.act_consult_bidding_price));
        assertNotNull(shown(bid, "139****0106"));
    }

    // ---- rules ----

    /** The customer cancels an unpaid one from its detail; finished and cancelled ones leave for history, which he clears. */
    @Test
    public void cancelUnpaidAndClearHistory() {
        State.User me = customer(server.state, "13900000107", "小赵");
        // One order left unpaid at 22, and one chosen, answered and finished through the API.
        Orders.Order unpaid = post(me, "遗产继承顺序");
        Orders.Order done = chosen(me, "工伤认定流程");
        answer(done, "先申请工伤认定。");
        api("/api/order/finishOrder", "sessionID", sid(me), "orderNumber", done.orderNumber);
        baseData();
        Harness.login(me.userName, "123456");

        CustomFastListActivity mine = openAndIdle(CustomFastListActivity.class, new Intent());
        List<View> rows = rows(listView(mine), 1);
        // The finished order has moved to history, so the current list holds only the unpaid one.
        assertEquals(1, rows.size());
        assertNotNull(findVisibleText(rows.get(0), "待支付"));
        clickRow(listView(mine), 0);
        FastConsultOrderDatailActivity detail = awaitNextAndIdle(mine, FastConsultOrderDatailActivity.class);
        // An unpaid order's detail offers "立即支付" and "取消订单".
        Harness.waitFor(() -> "立即支付".equals(text(detail, R.id.act_fast_custom_order_bt3)));
        assertEquals("取消订单", text(detail, R.id.act_fast_custom_order_bt1));
        click(detail, R.id.act_fast_custom_order_bt1);
        confirmDialog();
        waitToast("订单已取消");
        Harness.waitFor(detail::isFinishing);
        // Cancelling moves it to 14. A second cancel is refused, because status 14 no longer
        // allows it.
        assertEquals(14, unpaid.orderStatus);
        assertEquals("当前订单状态不能取消", call("/api/order/cancelOrder", "sessionID", sid(me),
                "orderNumber", unpaid.orderNumber).get("message").getAsString());

        CustomFastListActivity history = openAndIdle(CustomFastListActivity.class, new Intent().putExtra("order_list_type", 1));
        // History holds both the cancelled order and the finished one.
        assertEquals(2, rows(listView(history), 2).size());
        shown(history, "清空").performClick();
        confirmDialog();
        waitToast("清除成功");
        // Clearing records the customer in each order's emptied set, but not the lawyer. So the
        // customer's history query (userType 0) is empty, while the lawyer's (userType 1) still
        // returns the finished order.
        assertTrue(unpaid.emptied.contains(me) && done.emptied.contains(me));
        assertFalse(done.emptied.contains(lawyer(PLATFORM)));
        assertEquals(0, api("/api/order/orderHisKConsulting", "sessionID", sid(me), "userType", "0", "isHistory", "1")
                .getAsJsonArray("data").size());
        assertEquals(1, api("/api/order/orderHisKConsulting", "sessionID", sid(lawyer(PLATFORM)), "userType", "1",
                "isHistory", "1").getAsJsonArray("data").size());
    }

    /** One taker; only the chosen lawyer answers, after the choice; the hall filters; others' orders stay private. */
    @Test
    public void takingAnsweringAndSeeingRules() {
        State.User me = customer(server.state, "13900000108", "小赵");
        Orders.Order o = paid(me, "合同纠纷");
        // An unpaid order is refused on its status, before any check on the lawyer.
        assertEquals("当前订单状态不能选择律师", call("/api/order/confirmLawyer", "sessionID", sid(me),
                "orderNumber", post(me, "未付款").orderNumber, "lawyerId", lawyer(PLATFORM).pid).get("message").getAsString());
        // A paid order that no lawyer has taken is refused for that lawyer.
        assertEquals("该律师未接单", call("/api/order/confirmLawyer", "sessionID", sid(me), "orderNumber", o.orderNumber,
                "lawyerId", lawyer(PLATFORM).pid).get("message").getAsString());
        take(o, PLATFORM);
        // After one take, a second lawyer is refused as full: a fast consultation has a single
        // taker.
        assertEquals("该订单已满标", call("/api/bidding/addBidding", "sessionID", sid(lawyer("13800000001")),
                "orderNumber", o.orderNumber, "orderType", "2").get("message").getAsString());
        // Even the taker cannot answer before the customer has chosen him.
        assertEquals("您不能回答该咨询", call("/api/order/addAnswer", "sessionID", sid(lawyer(PLATFORM)),
                "consultingNumber", o.str("consultingId"), "answerText", "太早了").get("message").getAsString());
        // A lawyer who did not take the order cannot open its bid detail.
        assertEquals("您未接该订单", call("/api/bidding/bulingKConsultingInfo", "sessionID", sid(lawyer("13800000001")),
                "orderNumber", o.orderNumber).get("message").getAsString());
        // A customer who does not own the order cannot view it.
        assertEquals("无权查看该订单", call("/api/order/orderHisKConsultingInfo", "sessionID", sid(customer(server.state, "13900000109", "小赵")),
                "orderNumber", o.orderNumber).get("message").getAsString());

        String platform = sid(lawyer(PLATFORM));
        // Filtered by status "11", the taker's row carries isBided 1 and biddingNum 1. Status "17"
        // and case type "other" return nothing yet.
        JsonObject row = api("/api/order/orderKConsulting", "sessionID", platform, "ordering", "11")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(1, row.get("isBided").getAsInt());
        assertEquals(1, row.get("biddingNum").getAsInt());
        assertEquals(0, api("/api/order/orderKConsulting", "sessionID", platform, "ordering", "17").getAsJsonArray("data").size());
        assertEquals(0, api("/api/order/orderKConsulting", "sessionID", platform, "caseType", "other").getAsJsonArray("data").size());
        // For a lawyer who did not take it, the same order's row has isBided 0.
        assertEquals(0, api("/api/order/orderKConsulting", "sessionID", sid(lawyer("13800000003"))).getAsJsonArray("data")
                .get(0).getAsJsonObject().get("isBided").getAsInt());

        api("/api/order/confirmLawyer", "sessionID", sid(me), "orderNumber", o.orderNumber,
                "lawyerId", lawyer(PLATFORM).pid, "orderTotleAmt", "10");
        // After the choice, the status "17" filter lists the order.
        assertEquals(1, api("/api/order/orderKConsulting", "sessionID", platform, "ordering", "17").getAsJsonArray("data").size());
        // A lawyer who was not chosen is refused; the chosen one answers once, and a second answer
        // is refused as "已经回答".
        assertEquals("您不能回答该咨询", call("/api/order/addAnswer", "sessionID", sid(lawyer("13800000001")),
                "consultingNumber", o.str("consultingId"), "answerText", "我来答").get("message").getAsString());
        answer(o, "可以起诉。");
        assertEquals("已经回答", call("/api/order/addAnswer", "sessionID", platform,
                "consultingNumber", o.str("consultingId"), "answerText", "再答").get("message").getAsString());
        // The refused lawyer has no current orders and no bid on this order.
        assertEquals(0, api("/api/order/orderHisKConsulting", "sessionID", sid(lawyer("13800000001")), "userType", "1",
                "isHistory", "0").getAsJsonArray("data").size());
        assertNull(o.bid(lawyer("13800000001")));
    }
}
