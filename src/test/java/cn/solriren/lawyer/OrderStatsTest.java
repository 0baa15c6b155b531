/*
 * Exercises order counting across the customer's order tab and history screen, the mine header,
 * the lawyer dashboard, bid lists, clearing finished or lost orders, points and spending. Each
 * test starts from a fresh server with a new customer, me. It builds the situation through the
 * server's endpoints, or directly on the Orders state, acting as each user's device would. It then
 * either reads screens built with Robolectric or calls the count endpoints directly. Screen checks
 * log in through Harness.login and poll with waitText, because the counts load asynchronously.
 * State fields such as emptied and sessions are read back to confirm what a screen action did on
 * the server.
 */
package cn.solriren.lawyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static cn.solriren.lawyer.Harness.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import cn.solriren.lawyer.server.Orders;
import cn.solriren.lawyer.server.Server;
import cn.solriren.lawyer.server.State;
import cn.solriren.lawyer.ui.customer.consult.free.FreeConsultListActivity;
import cn.solriren.lawyer.ui.customer.consult.tel.TelConsultListActivity;
import cn.solriren.lawyer.ui.customer.mine.IntegralActivity;
import cn.solriren.lawyer.ui.customer.mine.asset.AssetsDetailActivity;
import cn.solriren.lawyer.ui.home.HomeActivity;
import cn.solriren.lawyer.ui.home.LoginActivity;
import cn.solriren.lawyer.ui.lawyer.bid.ConsultBidDetailActivity;
import cn.solriren.lawyer.ui.lawyer.bid.LawyerBiddingActivity;
import cn.solriren.lawyer.ui.lawyer.contract.ToBidActivity;
import cn.solriren.lawyer.ui.order.HistoryOrderActivity;

/** Order counts, history, header counts, dashboard, bids, clearing, points, spending. */
@RunWith(RobolectricTestRunner.class)
public class OrderStatsTest {

    /**
     * Phone numbers of seeded accounts that act as bidding lawyers here; server.state.user looks
     * them up and Harness.login signs in with them.
     */
    private static final String WANG = "13800000001", ZHAO = "13800000003";
    private Server server;
    private State.User me;

    @Before
    public void start() {
        server = Harness.server();
        // A new customer with pid U9001 is added for every test, so its orders, points and coupons
        // start empty apart from what the server gives a new user.
        me = user(server.state, "U9001", "13900000051", "123456");
        me.companyName = "星辰科技";
    }

    // ---- helpers ----

    /** An endpoint called as the user's device would (setup of what was done elsewhere); its envelope. */
    private JsonObject call(State.User u, String path, String... kv) {
        // A null user sends an empty session id, which countsNeedASession relies on. Otherwise
        // server.state.login(u) supplies a session for that user on each call.
        return callAs(u == null ? "" : server.state.login(u), path, kv);
    }

    private JsonObject api(State.User u, String path, String... kv) {
        // api passes the envelope through ok for setup steps that must succeed. Use call instead
        // where the envelope's code itself is checked.
        return ok(call(u, path, kv));
    }

    /** A consultation the user posts: 1 free (open), 2 phone, 3 fast (both waiting for payment). */
    private Orders.Order consult(State.User u, int category) {
        // The category is sent as a string. The returned orderNumber is resolved to the server's
        // Order object so tests can change it or inspect emptied directly.
        String no = api(u, "/api/order/addConsulting", "consultingCategory", "" + category,
                "consultingDesc", "租房押金不退怎么办").get("orderNumber").getAsString();
        return Orders.find(server.state, no);
    }

    /** A need of type 4-7 open for bids, as the posting screens leave it. */
    private Orders.Order need(int type) {
        // The need is created straight in state with status 11, the status that cancelOrder later
        // treats as open. The title and completeDt are what bid rows show as name and as a due
        // date such as 06月01日交付.
        Orders.Order o = Orders.create(server.state, me, type, 11);
        o.data.addProperty("title", "房屋租赁合同");
        o.data.addProperty("completeDt", "2030-06-01 00:00:00");
        return o;
    }

    private void bid(String lawyer, Orders.Order o, String amt) {
        // The order's own type is sent as orderType. An empty amount is used when a lawyer takes a
        // fast or phone consultation, whose price is the fee.
        api(server.state.user(lawyer), "/api/bidding/addBidding", "orderNumber", o.orderNumber,
                "orderType", "" + o.orderType, "lawyerAmt", amt);
    }

    /** The owner pays the order (for the bidder, if one is named) through WeChat, and the SDK reports success. */
    private void pay(Orders.Order o, String lawyer) {
        // An empty lawyerId is sent when no bidder is named. Status 1 then reports the payment as
        // successful, which is what makes points and spending appear.
        api(o.owner, "/api/payment/getWeixinPaymentInfo", "orderNumber", o.orderNumber,
                "lawyerId", lawyer == null ? "" : server.state.user(lawyer).pid);
        api(o.owner, "/api/payment/updatePaymentStatus", "orderNumber", o.orderNumber, "paymentStatus", "1");
    }

    private static HomeActivity home(String phone, int tab) {
        Harness.login(phone, "123456");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // A tab id of 0 keeps the default tab, which for a lawyer is the dashboard.
        if (tab != 0) home.findViewById(tab).performClick();
        return home;
    }

    private static String text(Activity a, int id) {
        View v = a.findViewById(id);
        // Returns null while the view is not yet inflated, for example before a fragment has
        // appeared, so waitText can keep polling instead of failing.
        return v == null ? null : ((TextView) v).getText().toString();
    }

    private static void waitText(Activity a, int id, String value) {
        Harness.waitFor(() -> value.equals(text(a, id)));
    }

    private static int rows(ListView l) {
        // Unlike NewsTest.items, this expects an adapter to be set already; callers use it after
        // listWithRows or clear.
        return l.getAdapter().getCount() - l.getHeaderViewsCount() - l.getFooterViewsCount();
    }

    /** Taps the navigation bar's right button (清空) and confirms the dialog. */
    private static void clear(Activity a) {
        // Waiting for the 清除成功 toast means the assertions after clear see the server state already
        // updated.
        navigationBar(a).rightBtn.performClick();
        confirmDialog();
        waitToast("清除成功");
    }

    // ---- jobs ----

    /** The order tab counts my current orders per type and opens each list; history counts the finished ones. */
    @Test
    public void orderTabAndHistoryCountMyOrders() {
        // The setup gives one current free and one current fast consultation, a cancelled phone
        // consultation, an open type 4 need and a type 6 need moved to status 21. The order tab
        // then counts 1 free, 1 fast, 0 phone and 1 draft contract. History counts the cancelled
        // phone consultation and the type 6 entrustment, 1 each.
        consult(me, 1);
        consult(me, 3);
        call(me, "/api/order/cancelOrder", "orderNumber", consult(me, 2).orderNumber);
        need(4);
        need(6).change(21);
        // An open need owned by ZHAO must not raise any of the customer's counts.
        Orders.create(server.state, server.state.user(ZHAO), 4, 11); // not mine
        HomeActivity home = home(me.userName, R.id.order_rb);
        waitText(home, R.id.draft_contract_num_tv, "1");
        assertEquals("1", text(home, R.id.free_consult_num_tv));
        assertEquals("1", text(home, R.id.fast_consult_num_tv));
        assertEquals("0", text(home, R.id.phone_consult_num_tv));
        assertEquals("0", text(home, R.id.check_contract_num_tv));
        assertEquals("0", text(home, R.id.entrust_num_tv));
        assertEquals("0", text(home, R.id.legal_adviser_num_tv));
        home.findViewById(R.id.order_free_consult_rl).performClick();
        Intent toList = shadowOf(home).getNextStartedActivity();
        assertEquals(FreeConsultListActivity.class.getName(), toList.getComponent().getClassName());
        // List screens opened from the order tab get order_list_type 0; the history screen passes
        // 1.
        assertEquals(0, toList.getIntExtra("order_list_type", -1));

        home.findViewById(R.id.mine_rb).performClick();
        // The mine fragment is added asynchronously after the tab click, so the history entry is
        // polled for before it is clicked.
        Harness.waitFor(() -> home.findViewById(R.id.ft_mine_customer_history_order) != null);
        home.findViewById(R.id.ft_mine_customer_history_order).performClick();
        HistoryOrderActivity history = next(home, HistoryOrderActivity.class);
        waitText(history, R.id.act_history_phone_consult_num_tv, "1");
        assertEquals("1", text(history, R.id.act_history_entrust_tv));
        assertEquals("0", text(history, R.id.act_history_free_consult_num_tv));
        assertEquals("0", text(history, R.id.act_history_draft_contract_num_tv));
        history.findViewById(R.id.act_history_order_phone_consult_rl).performClick();
        Intent toTel = shadowOf(history).getNextStartedActivity();
        assertEquals(TelConsultListActivity.class.getName(), toTel.getComponent().getClassName());
        assertEquals(1, toTel.getIntExtra("order_list_type", -1));
    }

    /** The mine header counts follows, coupons and points; points and spending list what I paid. */
    @Test
    public void mineHeaderPointsAndSpendingComeFromWhatIPaid() {
        // One follow and one paid fast consultation set the numbers. The fee of 10 gives 10
        // points, listed as +10 under 快速咨询, and one spending row of -10.00.
        api(me, "/api/lawyer/addWatch", "lawyerId", "L0001");
        Orders.Order fast = consult(me, 3);
        pay(fast, null);
        HomeActivity home = home(me.userName, R.id.mine_rb);
        waitText(home, R.id.ft_mine_customer_integrate_num, "10");
        assertEquals("1", text(home, R.id.ft_mine_customer_attention_num));
        assertEquals("3", text(home, R.id.ft_mine_customer_preferential_num)); // the welcome coupons

        home.findViewById(R.id.ft_mine_customer_integrate).performClick();
        IntegralActivity points = next(home, IntegralActivity.class);
        ListView l = listWithRows(points, 1);
        assertEquals("快速咨询", rowText(l, 0, R.id.integral_label_tv));
        assertEquals("+10", rowText(l, 0, R.id.integral_num_tv));

        home.findViewById(R.id.ft_mine_customer_expense_tv).performClick();
        AssetsDetailActivity spent = next(home, AssetsDetailActivity.class);
        l = listWithRows(spent, 1);
        assertEquals(1, rows(l));
        assertEquals("快速咨询", rowText(l, 0, R.id.assets_detail_label_tv));
        assertEquals("-10.00", rowText(l, 0, R.id.assets_detail_num_tv));
    }

    /** The lawyer's dashboard counts his bids, lost bids and the open needs; a pull reloads them. */
    @Test
    public void lawyerDashboardCountsAndPullToRefresh() {
        // Trace for WANG: he bids on a type 4 need (bidding 1) and loses the type 6 need to L0003
        // (lost 1). Open needs he has not bid on are counted per type: type 5 once (review 1) and
        // type 7 twice (counselor 2). The type 4 need he bid on and the taken type 6 need are not
        // counted, so draw contract and entrustment show 0.
        bid(WANG, need(4), "800");
        Orders.Order won = need(6);
        bid(ZHAO, won, "3000");
        bid(WANG, won, "2800");
        api(me, "/api/order/confirmLawyer", "orderNumber", won.orderNumber, "lawyerId", "L0003");
        need(5);
        need(7);
        need(7);
        HomeActivity home = home(WANG, 0);
        waitText(home, R.id.ft_main_lawyer_counselor_num, "2");
        assertEquals("1", text(home, R.id.ft_main_lawyer_bidding_num));
        assertEquals("1", text(home, R.id.ft_main_lawyer_fail_bid_num));
        assertEquals("0", text(home, R.id.ft_main_lawyer_draw_constract_num));
        assertEquals("1", text(home, R.id.ft_main_lawyer_review_constract_num));
        assertEquals("0", text(home, R.id.ft_main_lawyer_entrust_num));

        // A new open type 6 need appears only after the reload, raising the entrustment count from
        // 0 to 1.
        need(6);
        SwipeRefreshLayout pull = (SwipeRefreshLayout) home.findViewById(R.id.ft_lawyer_main_refresh_layout);
        pull.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(pull, "mListener")).onRefresh();
        waitText(home, R.id.ft_main_lawyer_entrust_num, "1");
        assertFalse(pull.isRefreshing());
    }

    /** My bids open their bid screens; failed bids are listed with my price and cleared. */
    @Test
    public void bidsAndFailedBidsThenClearTheFailed() {
        // WANG bids on two needs he keeps and loses the third to L0003. His bidding list shows two
        // rows, newest first: row 0 is the entrustment at ￥2800 and row 1 is the draft contract.
        Orders.Order draft = need(4), entrust = need(6), lost = need(4);
        bid(WANG, draft, "800");
        bid(WANG, entrust, "2800");
        bid(WANG, lost, "650");
        bid(ZHAO, lost, "600");
        api(me, "/api/order/confirmLawyer", "orderNumber", lost.orderNumber, "lawyerId", "L0003");
        launch();
        HomeActivity home = home(WANG, 0);
        waitText(home, R.id.ft_main_lawyer_bidding_num, "2");
        home.findViewById(R.id.ft_main_lawyer_bidding).performClick();
        LawyerBiddingActivity bidding = next(home, LawyerBiddingActivity.class);
        ListView l = listWithRows(bidding, 2);
        assertEquals("￥2800", rowText(l, 0, R.id.item_bidding_price));
        assertEquals("房屋租赁合同", rowText(l, 1, R.id.item_bidding_name));
        assertEquals("06月01日交付", rowText(l, 1, R.id.item_bidding_content));
        // Row 1 is the older draft-contract bid; its order number and the 800 quote reach
        // ToBidActivity as extras.
        l.performItemClick(l.getAdapter().getView(1, null, l), 1, 1);
        Intent toBid = shadowOf(bidding).getNextStartedActivity();
        assertEquals(ToBidActivity.class.getName(), toBid.getComponent().getClassName());
        assertEquals(draft.orderNumber, toBid.getStringExtra("order_info_number"));
        assertEquals("800", toBid.getStringExtra("lawyer_bid_quote"));

        home.findViewById(R.id.ft_main_lawyer_fail_bid).performClick();
        LawyerBiddingActivity failed = next(home, LawyerBiddingActivity.class);
        assertEquals("￥650", rowText(listWithRows(failed, 1), 0, R.id.item_bidding_price));
        // Clearing the lost list marks only the lost order as emptied for WANG. The draft he is
        // still bidding on stays, and his notwinning count drops to 0.
        clear(failed);
        assertEquals(0, rows(listView(failed.getWindow().getDecorView())));
        assertTrue(lost.emptied.contains(server.state.user(WANG)));
        assertFalse(draft.emptied.contains(server.state.user(WANG)));
        assertEquals(0, api(server.state.user(WANG), "/api/lawyer/lawyerTask").get("notwinning").getAsInt());
    }

    /** Finished free consultations cleared from the history list leave it and the history counts. */
    @Test
    public void clearFinishedOrdersFromAHistoryList() {
        // adopted finishes when the customer uses WANG's answer, cancelled is cancelled, and open
        // stays current. The history free count is therefore 2 before the clear.
        Orders.Order adopted = consult(me, 1), cancelled = consult(me, 1), open = consult(me, 1);
        String answer = api(server.state.user(WANG), "/api/order/addAnswer", "consultingNumber",
                adopted.str("consultingId"), "answerText", "可以起诉").get("answerID").getAsString();
        api(me, "/api/order/usedAnswer", "answerNumber", answer);
        api(me, "/api/order/cancelOrder", "orderNumber", cancelled.orderNumber);
        Harness.login(me.userName, "123456");
        ActivityController<HistoryOrderActivity> back = Robolectric.buildActivity(HistoryOrderActivity.class).setup();
        HistoryOrderActivity history = back.get();
        waitText(history, R.id.act_history_free_consult_num_tv, "2");
        history.findViewById(R.id.act_history_order_free_consult_rl).performClick();
        FreeConsultListActivity finished = next(history, FreeConsultListActivity.class);
        listWithRows(finished, 2);
        clear(finished);
        assertTrue(adopted.emptied.contains(me) && cancelled.emptied.contains(me));
        assertFalse(open.emptied.contains(me));
        // Pausing and resuming the history screen makes it reload its counts, as returning from
        // the list does; after the clear the free count reads 0.
        back.pause().resume(); // back from the list
        waitText(history, R.id.act_history_free_consult_num_tv, "0");
        // Clearing history leaves current orders alone, so the still-open free consultation is
        // counted with isHistory 0.
        JsonObject current = api(me, "/api/order/lawyerHisToryTask", "isHistory", "0");
        assertEquals("1", current.get("freeConsultation").getAsString());
        // the lawyer still has the answered one in his own history
        assertEquals("1", api(server.state.user(WANG), "/api/order/lawyerHisToryTask", "isHistory", "1")
                .get("freeConsultation").getAsString());
    }

    // ---- rules ----

    /** A lawyer's own orders: answered free ones, taken fast/phone ones, won needs; not lost, deleted or others' ones. */
    @Test
    public void lawyerOrderCountsFollowAnswersTakesAndWins() {
        State.User wang = server.state.user(WANG), li = server.state.user("13800000002");
        // WANG answering a free consultation makes it his current free order (1), though nobody
        // has adopted the answer yet.
        api(wang, "/api/order/addAnswer", "consultingNumber", consult(me, 1).str("consultingId"), "answerText", "可以");
        Orders.Order fast = consult(me, 3), tel = consult(me, 2);
        pay(fast, null);
        pay(tel, null);
        // li takes both paid consultations with an empty amount. The customer then cancels the
        // phone one while it is open, so li loses it: phone counts 0 in both current and history,
        // while fast counts 1.
        bid("13800000002", fast, "");
        bid("13800000002", tel, "");
        api(me, "/api/order/cancelOrder", "orderNumber", tel.orderNumber); // open (11): he loses it
        // won goes to L0001, lost goes to L0003, and deleted goes to L0001 but WANG deletes it.
        // His current counts are ContractReview 1 and LegalCounsel 0, and finishing won moves it
        // to his history.
        Orders.Order won = need(5), lost = need(5), deleted = need(7);
        bid(WANG, won, "300");
        bid(WANG, lost, "300");
        bid(ZHAO, lost, "280");
        bid(WANG, deleted, "5000");
        api(me, "/api/order/confirmLawyer", "orderNumber", won.orderNumber, "lawyerId", "L0001");
        api(me, "/api/order/confirmLawyer", "orderNumber", lost.orderNumber, "lawyerId", "L0003");
        api(me, "/api/order/confirmLawyer", "orderNumber", deleted.orderNumber, "lawyerId", "L0001");
        api(wang, "/api/order/deleteOrder", "orderNumber", deleted.orderNumber);
        JsonObject w = api(wang, "/api/order/lawyerHisToryTask", "isHistory", "0");
        assertEquals("1", w.get("freeConsultation").getAsString());
        assertEquals("1", w.get("ContractReview").getAsString());
        assertEquals("0", w.get("LegalCounsel").getAsString());
        JsonObject l = api(li, "/api/order/lawyerHisToryTask", "isHistory", "0");
        assertEquals("1", l.get("fastConsultation").getAsString());
        assertEquals("0", l.get("phoneConsultation").getAsString());
        assertEquals("0", api(li, "/api/order/lawyerHisToryTask", "isHistory", "1").get("phoneConsultation").getAsString());
        api(me, "/api/order/finishOrder", "orderNumber", won.orderNumber);
        assertEquals("1", api(wang, "/api/order/lawyerHisToryTask", "isHistory", "1").get("ContractReview").getAsString());
        assertEquals("0", api(wang, "/api/order/lawyerHisToryTask", "isHistory", "0").get("ContractReview").getAsString());
        // the customer counts all his own
        JsonObject c = api(me, "/api/order/lawyerHisToryTask");
        assertEquals("1", c.get("fastConsultation").getAsString());
        assertEquals("1", c.get("ContractReview").getAsString()); // the other lawyer's; the finished one is history
        assertEquals("1", c.get("LegalCounsel").getAsString()); // deleted by the lawyer only
    }

    /** Bid lists: a taken fast consultation shows at the fee and opens its bid screen; choices, cancels, answers, pages. */
    @Test
    public void bidListsFollowTheCustomersChoices() {
        State.User li = server.state.user("13800000002");
        Orders.Order fast = consult(me, 3);
        pay(fast, null);
        bid("13800000002", fast, "");
        launch();
        HomeActivity home = home(li.userName, 0);
        home.findViewById(R.id.ft_main_lawyer_bidding).performClick();
        LawyerBiddingActivity bidding = next(home, LawyerBiddingActivity.class);
        ListView l = listWithRows(bidding, 1);
        // A taken fast consultation is listed at its fee of 10. The name column shows the
        // customer's phone with the middle four digits masked.
        assertEquals("￥10", rowText(l, 0, R.id.item_bidding_price));
        assertEquals("139****0051", rowText(l, 0, R.id.item_bidding_name));
        l.performItemClick(l.getAdapter().getView(0, null, l), 0, 0);
        Intent toBid = shadowOf(bidding).getNextStartedActivity();
        assertEquals(ConsultBidDetailActivity.class.getName(), toBid.getComponent().getClassName());
        assertEquals("10", toBid.getStringExtra("lawyer_bid_quote"));
        // Once the customer confirms li at 10, the order leaves both his bidding list and his lost
        // list.
        api(me, "/api/order/confirmLawyer", "orderNumber", fast.orderNumber, "lawyerId", li.pid, "orderTotleAmt", "10");
        assertEquals(0, bids(li, 0).size()); // chosen: now his order, neither bidding nor lost
        assertEquals(0, bids(li, 1).size());

        State.User wang = server.state.user(WANG);
        Orders.Order cancelled = need(6);
        bid(WANG, cancelled, "2000");
        api(wang, "/api/order/addAnswer", "consultingNumber", consult(me, 1).str("consultingId"), "answerText", "可以");
        // WANG bids on the cancelled entrustment first, then on eleven type 4 needs, giving 12
        // bids. The free answer is not a bid. Page 1 holds 10, and page 2 holds the remaining 2,
        // with the oldest, the 2000 entrustment, last.
        for (int i = 0; i < 11; i++) bid(WANG, need(4), "500");
        assertEquals(10, bids(wang, 0).size());
        JsonArray second = api(wang, "/api/bidding/competitive", "status", "0", "page", "2", "limit", "10").getAsJsonArray("data");
        assertEquals(2, second.size()); // the entrustment last (oldest); the free answer is no bid
        assertEquals(6, second.get(1).getAsJsonObject().get("businessType").getAsInt());
        assertEquals(2000, second.get(1).getAsJsonObject().get("lawyerAmt").getAsInt());
        // Cancelling an order WANG bid on moves it to his lost list. notwinning becomes 1 and
        // competitive counts the 11 remaining bids.
        api(me, "/api/order/cancelOrder", "orderNumber", cancelled.orderNumber);
        assertEquals(cancelled.orderNumber, bids(wang, 1).get(0).getAsJsonObject().get("orderNumber").getAsString());
        assertEquals(1, api(wang, "/api/lawyer/lawyerTask").get("notwinning").getAsInt());
        assertEquals(11, api(wang, "/api/lawyer/lawyerTask").get("competitive").getAsInt());
    }

    /**
     * Status 0 is the bidding list and 1 the lost list, as the tests use them; only the first page
     * of 10 is returned.
     */
    private JsonArray bids(State.User u, int status) {
        return api(u, "/api/bidding/competitive", "status", "" + status, "page", "1", "limit", "10").getAsJsonArray("data");
    }

    /** Points and spending: a reward counts, an unpaid payment doesn't, a refund gives both back; a lawyer still sees his balance. */
    @Test
    public void pointsAndSpendingFollowPaymentsAndRefunds() {
        // The paid phone consultation gives 20 points and the 20 reward for the adopted answer
        // gives 20 more, totalling 40. The fast consultation's payment reported with status 0 adds
        // nothing.
        Orders.Order tel = consult(me, 2), fast = consult(me, 3), free = consult(me, 1);
        pay(tel, null);
        api(me, "/api/payment/getAlipaymentInfo", "orderNumber", fast.orderNumber);
        api(me, "/api/payment/updatePaymentStatus", "orderNumber", fast.orderNumber, "paymentStatus", "0");
        String answer = api(server.state.user(WANG), "/api/order/addAnswer", "consultingNumber", free.str("consultingId"),
                "answerText", "可以").get("answerID").getAsString();
        api(me, "/api/order/usedAnswer", "answerNumber", answer);
        api(me, "/api/payment/getWeixinRewardInfo", "orderNumber", free.orderNumber, "paymentAmt", "20");
        api(me, "/api/payment/updatePaymentStatus", "orderNumber", free.orderNumber, "paymentStatus", "1");
        assertEquals(40, api(me, "/api/personal/findStatisticsInfo/").get("integralCount").getAsInt());
        // Status 19 marks the phone consultation refunded. Spending lists reward, refund and the
        // original 20.00 payment, newest first, and the 20 phone points are taken back.
        tel.change(19); // the lawyer agreed to refund it
        JsonArray spent = api(me, "/api/lawyer/findBalanceDetail", "page", "1", "limit", "10").getAsJsonArray("data");
        assertEquals(3, spent.size());
        assertEquals("打赏", spent.get(0).getAsJsonObject().get("serviceType").getAsString());
        assertEquals("退款", spent.get(1).getAsJsonObject().get("serviceType").getAsString());
        assertEquals(1, spent.get(1).getAsJsonObject().get("financialType").getAsInt());
        assertEquals("20.00", spent.get(2).getAsJsonObject().get("money").getAsString());
        assertEquals(20, api(me, "/api/personal/findStatisticsInfo/").get("integralCount").getAsInt());
        JsonArray points = api(me, "/api/personal/findIntegralInfo/").getAsJsonArray("data");
        assertEquals(3, points.size());
        // The middle points entry, the refund's deduction, has type 0.
        assertEquals(0, points.get(1).getAsJsonObject().get("type").getAsInt());
        JsonArray balance = api(server.state.user(WANG), "/api/lawyer/findBalanceDetail").getAsJsonArray("data");
        // WANG's balance already holds the reward, because the consultation was finished when it
        // was paid.
        assertEquals(1, balance.size()); // the reward of a finished consultation is his balance at once
    }

    /** Without a session these answer 401 "sessionID不能为空"; with an old one 905 (the app logs in again). */
    @Test
    public void countsNeedASession() {
        // Each count endpoint is called with no session and must refuse with code 401.
        for (String path : new String[] {"/api/order/lawyerHisToryTask", "/api/lawyer/lawyerTask", "/api/bidding/competitive",
                "/api/personal/findStatisticsInfo/", "/api/personal/findIntegralInfo/", "/api/lawyer/findBalanceDetail"}) {
            JsonObject env = call(null, path);
            assertEquals(path, "401", env.get("code").getAsString());
            assertEquals("sessionID不能为空", env.get("message").getAsString());
        }
        // Clearing sessions, logging in, then clearing again leaves the app holding a session the
        // server no longer knows. Opening the mine tab must then toast the expiry and start
        // LoginActivity.
        server.state.sessions.clear();
        Harness.login(me.userName, "123456");
        server.state.sessions.clear();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.mine_rb).performClick();
        Harness.waitFor(() -> ShadowToast.showedToast("您的登录信息已过期,请重新登录"));
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
