/*
 * Drives the customer, company and lawyer sides of entrustment and legal-adviser orders through
 * the app's screens under Robolectric, and checks the server's rules directly. Each test starts in
 * start(), which takes a server from Harness, launches the app and creates a customer and a
 * company user. The helpers seed orders, bids, payments and signatures by calling the server as
 * that user's other device would. The test then logs a user in, opens the screens, taps and types,
 * and asserts on both the screen text and the server's order state. Order status numbers are tied
 * to the status texts the detail screens show, such as 11 with 已发布, 16 with 待签约 and 17 with 进行中.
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
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.solriren.lawyer.server.Orders;
import cn.solriren.lawyer.server.Server;
import cn.solriren.lawyer.server.State;
import cn.solriren.lawyer.ui.customer.entrust.AdvisorListActivity;
import cn.solriren.lawyer.ui.customer.entrust.AdvisorOrderActivity;
import cn.solriren.lawyer.ui.customer.entrust.AdvisorOrderDetailActivity;
import cn.solriren.lawyer.ui.customer.entrust.AdvisorServeInfoActivity;
import cn.solriren.lawyer.ui.customer.entrust.CaseTypeDetailActivity;
import cn.solriren.lawyer.ui.customer.entrust.CompanyTypeActivity;
import cn.solriren.lawyer.ui.customer.entrust.EntrustListActivity;
import cn.solriren.lawyer.ui.customer.entrust.EntrustOrderActivity;
import cn.solriren.lawyer.ui.customer.entrust.EntrustOrderDetailActivity;
import cn.solriren.lawyer.ui.customer.entrust.EntrustTypeActivity;
import cn.solriren.lawyer.ui.customer.entrust.ReceiverSchemeActivity;
import cn.solriren.lawyer.ui.customer.entrust.SelectExpectCityActivity;
import cn.solriren.lawyer.ui.lawyer.entrust.AdviserActivity;
import cn.solriren.lawyer.ui.lawyer.entrust.BidAdvisorActivity;
import cn.solriren.lawyer.ui.lawyer.entrust.BidEntrustActivity;
import cn.solriren.lawyer.ui.lawyer.entrust.EntrustActivity;
import cn.solriren.lawyer.ui.lawyer.entrust.LawyerAdvisorDetailActivity;
import cn.solriren.lawyer.ui.lawyer.entrust.LawyerAdvisorListActivity;
import cn.solriren.lawyer.ui.lawyer.entrust.LawyerEntrustDetailActivity;
import cn.solriren.lawyer.ui.lawyer.entrust.LawyerEntrustListActivity;
import cn.solriren.lawyer.ui.order.OrderPayActivity;
import cn.solriren.lawyer.ui.order.OrderPayResultActivity;
import cn.solriren.lawyer.ui.order.OrderReleaseActivity;

/** Entrust and legal adviser jobs through the app's screens, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class EntrustTest {

    /**
     * City and case-type ids sent straight to the server by the api helpers. On screen the same
     * city is chosen by its name, 武汉市, and the city-filtered halls list orders posted with WUHAN.
     * CIVIL is refused by the server as a posted case type, yet is accepted as a hall filter.
     */
    private static final String WUHAN = "100101", LABOUR = "2002", CIVIL = "8a3f3cd5d6f011e58f900242ac110020";
    /**
     * Taken from Harness afresh in start(); several tests read server.state.orders.get(0) as the
     * order they just posted, so they rely on no other order being in that state.
     */
    private Server server;
    /**
     * customer has user type 0 and company has user type 2; lawyers are looked up by phone from
     * the server's existing users instead.
     */
    private State.User customer, company;

    @Before
    public void start() {
        // The server must exist before launching, since user() and every api call go through
        // server.state.
        server = Harness.server();
        Activity loading = Harness.launch(); // base data
        // Drains every intent the launcher queued, so that later getNextStartedActivity calls in a
        // test return only activities the test itself started.
        while (shadowOf(loading).getNextStartedActivity() != null) {
            // the guide the launcher opened
        }
        // Type 0 makes the customer user; postingRules shows that this type is refused on the
        // adviser endpoint with 仅企业用户可用.
        customer = user("13900000131", 0);
        company = user("13900000132", 2);
        // Posting an adviser need copies this name onto the order (asserted in
        // companyPostsAnAdvisorNeed), and the lawyer halls find the need's row by this text.
        company.companyName = "华中科技有限公司";
    }

    @After
    public void unpaid() {
        // testPaid is static, and payByWeChat sets it to true; resetting it after each test keeps
        // a payment from one test from carrying into the next.
        com.tencent.mm.sdk.openapi.WXAPIFactory.testPaid = false;
    }

    // ---- helpers ----

    private State.User user(String phone, int type) {
        // Builds the user through Harness.customer and then overrides the type, so the same helper
        // gives both the plain customer and the company.
        State.User u = customer(server.state, phone, null);
        u.userType = type;
        return u;
    }

    private State.User lawyer(String phone) {
        // Lawyers are not created here; they must already be in the server state under these
        // phones.
        return server.state.user(phone);
    }

    /** An endpoint called as the user's other device would (setup of what users did); its result. */
    private JsonObject api(State.User u, String path, String... kv) {
        // ok() asserts the call succeeded and unwraps its result, so setup steps fail fast instead
        // of leaving a half-built order behind.
        return ok(call(u, path, kv));
    }

    private JsonObject call(State.User u, String path, String... kv) {
        // Logs the user into the server state first and calls with that session; the raw response
        // is returned so that error() can read a refusal from it.
        return callAs(server.state.login(u), path, kv);
    }

    private Orders.Order entrust(String title) {
        // Posts with isAudit 0, a quote range of 600 to 3000 and the labour case type in WUHAN;
        // with these values the order goes straight to status 11, unlike isAudit 1 (see
        // postingRules). The order is then looked up by the returned orderNumber.
        return Orders.find(server.state, api(customer, "/api/order/addDelegate", "caseType", LABOUR, "city", WUHAN,
                "delegateTitle", title, "delegateDesc", "公司拖欠三个月工资", "isAudit", "0", "quotationMin", "600",
                "quotationMax", "3000").get("orderNumber").getAsString());
    }

    private Orders.Order advisor() {
        // Same as entrust() but through the company: companyType 1, companyScale 2, 12 service
        // months and a 2000 to 5000 quote range. The bidding tests rely on that range: a quick bid
        // of 6000 is refused as above the maximum.
        return Orders.find(server.state, api(company, "/api/order/lawAdviserNeeds", "city", WUHAN, "companyType", "1",
                "companyScale", "2", "serviceMonth", "12", "serviceDesc", "合同审查与劳动用工", "isAudit", "0",
                "quotationMin", "2000", "quotationMax", "5000").get("orderNumber").getAsString());
    }

    private void bid(String phone, Orders.Order o, String amt) {
        // The order type is sent as a string built from the order itself, so one helper serves
        // both entrustments (type 6) and adviser needs (type 7). The scheme is always 先调解后仲裁, the
        // text customerChoosesABidderAndPays expects on the scheme screen.
        api(lawyer(phone), "/api/bidding/addBidding", "orderNumber", o.orderNumber, "orderType", "" + o.orderType,
                "lawyerAmt", amt, "biddingScheme", "先调解后仲裁");
    }

    /** The order with a bid of 13800000001, chosen and paid by its owner: 16. */
    private Orders.Order paid(Orders.Order o) {
        // Bids 1000, fetches the WeChat payment info naming the lawyer, then reports payment
        // status 1; the assert checks that the order has moved to 16, shown as 待签约.
        bid("13800000001", o, "1000");
        api(o.owner, "/api/payment/getWeixinPaymentInfo", "orderNumber", o.orderNumber, "lawyerId", "L0001");
        api(o.owner, "/api/payment/updatePaymentStatus", "orderNumber", o.orderNumber, "paymentStatus", "1");
        assertEquals(16, o.orderStatus);
        return o;
    }

    /** The navigation bar's right button. */
    private static View right(Activity a) {
        // The navigation bar is found by class in the decor view, because its right button has no
        // id these tests can use.
        return find(a.getWindow().getDecorView(), cn.android_mobile.core.ui.NavigationBar.class).rightBtn;
    }

    /** The row of the list (in the view with this id) showing this text, once loaded: tapped; returns it. */
    private static View clickRow(Activity a, int listId, String text) {
        // The list is looked up inside the view with the given id, so the id may belong to a
        // container rather than to the ListView itself.
        ListView l = find(a.findViewById(listId), ListView.class);
        // One-element arrays let the polling lambda hand the matching row and its position back,
        // since a lambda may only capture effectively final locals.
        View[] row = new View[1];
        int[] at = new int[1];
        Harness.waitFor(() -> {
            for (int i = 0; l.getAdapter() != null && i < l.getAdapter().getCount(); i++) {
                // Each row is built fresh from the adapter and measured with unspecified specs (0,
                // 0) before being searched. The rows need not be on screen, and the returned view
                // is this fresh copy, not the one the list shows.
                View v = l.getAdapter().getView(i, null, l);
                v.measure(0, 0);
                if (findText(v, text) != null) {
                    row[0] = v;
                    at[0] = i;
                    return true;
                }
            }
            // Returning false keeps waitFor polling until the list's data has loaded and a row
            // with the text appears.
            return false;
        });
        // Position and id are both the row index, so screens that read either one get the same
        // value.
        l.performItemClick(row[0], at[0], at[0]);
        return row[0];
    }

    private static int rows(Activity a, int listId) {
        ListView l = find(a.findViewById(listId), ListView.class);
        // Footer views such as a load-more row are subtracted, and a list with no adapter yet
        // counts as 0 rows; for example, 3 adapter items with one footer give 2.
        return l.getAdapter() == null ? 0 : l.getAdapter().getCount() - l.getFooterViewsCount();
    }

    /** Picks the city on the city screen the form opened for a result, and hands the result back. */
    private static void pickCity(Activity form, View row, String city) {
        row.performClick();
        // Must be read right after the click, before anything else starts an activity, so that it
        // is the city screen's request.
        Intent req = shadowOf(form).getNextStartedActivity();
        SelectExpectCityActivity pick = openAndIdle(SelectExpectCityActivity.class, req);
        clickRow(pick, R.id.city_lv, city);
        // Feeding the request intent back lets Robolectric route the picker's result code and data
        // to the form's onActivityResult, as a real return would.
        shadowOf(form).receiveResult(req, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
    }

    /** Pays the chosen bidder by WeChat on the pay screen, and opens the order from the result page. */
    private <T extends Activity> T payByWeChat(OrderPayActivity pay, Class<T> detail) {
        // A non-empty coupon text marks the pay screen as loaded; paying before that would act on
        // a screen without its data.
        Harness.waitFor(() -> !"".equals(text(pay, R.id.order_pay_coupon_tv)));
        // Makes the WeChat SDK class report success, so the result page is the success page;
        // unpaid() clears it.
        com.tencent.mm.sdk.openapi.WXAPIFactory.testPaid = true;
        click(pay, R.id.order_pay_by_wx_rl);
        click(pay, R.id.check_order_bt);
        OrderPayResultActivity result = payResult(pay);
        click(result, R.id.act_order_pay_success_goto);
        // The result page's go-to button opens the detail screen of the caller's chosen type, so
        // the same helper serves entrustments and adviser needs.
        return awaitNextAndIdle(result, detail);
    }

    /** The customer, logged in, goes from the case types to the entrust form and its suggested price arrives. */
    private EntrustOrderActivity entrustForm() {
        Harness.login(customer.userName, "123456");
        EntrustTypeActivity types = openAndIdle(EntrustTypeActivity.class, null);
        clickRow(types, R.id.entrust_type_all_lv, "民事案件");
        CaseTypeDetailActivity subs = awaitNextAndIdle(types, CaseTypeDetailActivity.class);
        clickRow(subs, R.id.case_type_detail_lv, "劳动纠纷");
        EntrustOrderActivity form = awaitNextAndIdle(subs, EntrustOrderActivity.class);
        // 500 is the suggested price for this sub type; postingRules shows that a lower minimum
        // quote is stopped by a dialog before anything is sent.
        Harness.waitFor(() -> "500".equals(text(form, R.id.order_suggest_price_tv)));
        return form;
    }

    // ---- jobs ----

    /** A customer posts an entrustment: case type, sub type, form with city and prices; it is published. */
    @Test
    public void postAnEntrustment() {
        EntrustOrderActivity form = entrustForm();
        pickCity(form, form.findViewById(R.id.order_expect_city_rl), "武汉市");
        assertEquals("武汉市", text(form, R.id.order_expect_city_tv));
        type(form, R.id.entrust_order_title_et, "讨要拖欠工资");
        type(form, R.id.entrust_order_content_des_et, "公司拖欠三个月工资，想委托律师仲裁");
        type(form, R.id.order_quoted_price_low_et, "600");
        type(form, R.id.order_quoted_price_high_et, "3000");
        click(form, R.id.release_order_bt);
        OrderReleaseActivity release = awaitNextAndIdle(form, OrderReleaseActivity.class);
        // Publishing closes the form, so back from the release page does not return to a filled
        // form.
        assertTrue(form.isFinishing());
        Orders.Order o = server.state.orders.get(0);
        assertEquals(o.orderNumber, text(release, R.id.release_order_id_tv));
        // Type 6 marks an entrustment; companyPostsAnAdvisorNeed expects 7 for an adviser need.
        assertEquals(6, o.orderType);
        // Status 11, shown below as 已发布 on the detail screen.
        assertEquals(11, o.orderStatus);
        assertEquals("讨要拖欠工资", o.str("title"));
        assertEquals("劳动纠纷", o.str("caseTypeDesc"));
        assertEquals("武汉市", o.str("cityName"));
        // The quote is stored as a number, though the form's field is text.
        assertEquals(600, o.data.get("quotationMin").getAsLong());
        click(release, R.id.check_order_bt);
        EntrustOrderDetailActivity detail = awaitNextAndIdle(release, EntrustOrderDetailActivity.class);
        Harness.waitFor(() -> "讨要拖欠工资".equals(text(detail, R.id.order_detail_title_tv)));
        assertEquals("已发布", text(detail, R.id.order_status_tv));
        assertEquals("3000", text(detail, R.id.order_quote_price_height_tv));
    }

    /** The customer searches the expected cities by a name: a city where the service does not run is not offered. */
    @Test
    public void citySearchOffersOnlyRunningCities() {
        EntrustOrderActivity form = entrustForm();
        click(form, R.id.order_expect_city_rl);
        SelectExpectCityActivity pick = openAndIdle(SelectExpectCityActivity.class, shadowOf(form).getNextStartedActivity());
        // Typing into the navigation bar's search box filters the city list; this city gets no
        // rows because the service does not run there.
        navigationBar(pick).searchEditText.setText("黄冈");
        assertEquals(0, rows(pick, R.id.city_lv));
    }

    /** A lawyer finds the entrustment in the hall of his city and bids with a price and a proposal. */
    @Test
    public void lawyerBidsOnAnEntrustment() {
        Orders.Order o = entrust("讨要拖欠工资");
        Harness.login("13800000001", "123456");
        EntrustActivity hall = openAndIdle(EntrustActivity.class, null);
        // The hall's area filter starts at the logged-in lawyer's city, which is why the order
        // posted in WUHAN is listed.
        assertEquals("武汉市", text(hall, R.id.menu_filter_area_tv));
        View row = clickRow(hall, R.id.entrust_lv, "讨要拖欠工资");
        // The row shows the bidder count, zero here since no one has bid yet.
        assertTrue(findText(row, "0人竞标") != null);
        Intent req = shadowOf(hall).getNextStartedActivity();
        BidEntrustActivity bid = openAndIdle(BidEntrustActivity.class, req);
        Harness.waitFor(() -> "3000".equals(text(bid, R.id.employer_quote_height_tv)));
        assertEquals("公司拖欠三个月工资", text(bid, R.id.order_issue_des_tv));
        // The employer's phone is shown with its middle digits masked.
        assertEquals("139****0131", text(bid, R.id.entrust_bid_employer_id_tv));
        type(bid, R.id.entrust_bid_scheme_et, "先申请劳动仲裁，再申请强制执行");
        type(bid, R.id.entrust_bid_quote_et, "1500");
        click(bid, R.id.release_order_bt);
        // A successful bid toasts and closes the bid screen; the server then holds the amount and
        // scheme typed.
        waitToast("竞标成功");
        assertTrue(bid.isFinishing());
        Orders.Bid b = o.bid(lawyer("13800000001"));
        assertEquals("1500", b.lawyerAmt);
        assertEquals("先申请劳动仲裁，再申请强制执行", b.biddingScheme);
        // Handing the bid screen's result back to the hall makes it reload, after which the row is
        // marked as already bid.
        shadowOf(hall).receiveResult(req, shadowOf(bid).getResultCode(), shadowOf(bid).getResultIntent());
        assertTrue(findText(clickRow(hall, R.id.entrust_lv, "讨要拖欠工资"), "已投标") != null);
    }

    /** The customer reads the bidders' proposals, picks one and pays; the order waits for signing. */
    @Test
    public void customerChoosesABidderAndPays() {
        Orders.Order o = entrust("讨要拖欠工资");
        // Two lawyers bid different amounts; the test picks the one who bid 1200, and the pay
        // screen's price proves that the chosen bid sets the amount.
        bid("13800000001", o, "1500");
        bid("13800000003", o, "1200");
        Harness.login(customer.userName, "123456");
        EntrustListActivity list = openAndIdle(EntrustListActivity.class, new Intent().putExtra("order_list_type", 0));
        clickRow(list, R.id.entrust_order_list_rl, "讨要拖欠工资");
        EntrustOrderDetailActivity detail = awaitNextAndIdle(list, EntrustOrderDetailActivity.class);
        // Tapping the bidder's row selects them; the scheme link inside the same row opens their
        // proposal.
        View row = clickRow(detail, R.id.order_receiver_lv, "张华");
        row.findViewById(R.id.receiver_scheme_tv).performClick();
        ReceiverSchemeActivity scheme = awaitNextAndIdle(detail, ReceiverSchemeActivity.class);
        assertEquals("先调解后仲裁", text(scheme, R.id.receiver_scheme_tv));
        // Back on the still-open detail screen, the right button goes to payment for the selected
        // bidder.
        click(detail, R.id.right_bt);
        OrderPayActivity pay = awaitNextAndIdle(detail, OrderPayActivity.class);
        assertEquals("1200", text(pay, R.id.order_pay_order_price_tv));
        EntrustOrderDetailActivity paid = payByWeChat(pay, EntrustOrderDetailActivity.class);
        assertEquals(16, o.orderStatus);
        // The paid order now names the chosen lawyer and carries that lawyer's amount, not the
        // other bid.
        assertEquals(lawyer("13800000003"), o.lawyer);
        assertEquals("1200", o.lawyerAmt);
        Harness.waitFor(() -> "张华律师".equals(text(paid, R.id.order_detail_bargain_receiver_name_tv)));
        assertEquals("待签约", text(paid, R.id.order_status_tv));
    }

    /** The customer signs the paid entrustment, confirms it finished after the lawyer ended it, and deletes it. */
    @Test
    public void customerSignsFinishesAndDeletesAnEntrustment() {
        Orders.Order o = paid(entrust("讨要拖欠工资"));
        Harness.login(customer.userName, "123456");
        // The detail screen reads the order number and list type from these extras; the same
        // intent reopens it later to see fresh server state.
        Intent toDetail = new Intent().putExtra("order_info_number", o.orderNumber).putExtra("order_list_type", 0);
        EntrustOrderDetailActivity detail = openAndIdle(EntrustOrderDetailActivity.class, toDetail);
        Harness.waitFor(() -> "待签约".equals(text(detail, R.id.order_status_tv)));
        assertEquals("确认签约", text(detail, R.id.left_bt));
        click(detail, R.id.left_bt);
        Harness.waitFor(() -> "进行中".equals(text(detail, R.id.order_status_tv)));
        // Signing moves the order from 16 to 17, and the sign time shown is the order's
        // operateTime.
        assertEquals(17, o.orderStatus);
        assertEquals(o.operateTime, text(detail, R.id.order_status_sign_time_tv));
        // The lawyer reports case nodes 0, 1 and 2 in order, each with caseStatus 0, before ending
        // the service; signAndServeRules shows that nodes may not be skipped ahead.
        for (String node : new String[] {"0", "1", "2"}) {
            api(o.lawyer, "/api/order/upstringCaseStatus", "orderNumber", o.orderNumber, "caseCode", node, "caseStatus", "0");
        }
        api(o.lawyer, "/api/order/endService", "orderNumber", o.orderNumber);
        // A fresh detail screen is opened because the first one does not learn of the lawyer's
        // change by itself.
        EntrustOrderDetailActivity ended = openAndIdle(EntrustOrderDetailActivity.class, toDetail);
        Harness.waitFor(() -> "服务结束".equals(text(ended, R.id.order_status_tv)));
        click(ended, R.id.left_bt);
        confirmDialog();
        // The customer confirming the end takes the order from the ended state to 21, shown as
        // 已完成.
        Harness.waitFor(() -> o.orderStatus == 21);
        Harness.waitFor(() -> "已完成".equals(text(ended, R.id.order_status_tv)));
        // List type 1 is the history list, where the completed order now lives.
        EntrustListActivity history = openAndIdle(EntrustListActivity.class, new Intent().putExtra("order_list_type", 1));
        clickRow(history, R.id.entrust_order_list_rl, "讨要拖欠工资");
        EntrustOrderDetailActivity done = awaitNextAndIdle(history, EntrustOrderDetailActivity.class);
        Harness.waitFor(() -> "删除订单".equals(text(done, R.id.left_bt)));
        click(done, R.id.left_bt);
        confirmDialog();
        // Deleting records the customer on the order's deleted set rather than removing the order,
        // then returns to the list, which is now empty.
        Harness.waitFor(() -> o.deleted.contains(customer));
        EntrustListActivity after = awaitNextAndIdle(done, EntrustListActivity.class);
        waitToast("没有更多数据");
        assertEquals(0, rows(after, R.id.entrust_order_list_rl));
    }

    /** The lawyer reports the case's progress node by node and ends the service with the last one. */
    @Test
    public void lawyerRunsTheCase() {
        Orders.Order o = paid(entrust("讨要拖欠工资"));
        // isReject 1 is the customer's signing, which puts the order at 17 (进行中) before the lawyer
        // opens it.
        api(customer, "/api/order/sign", "orderNumber", o.orderNumber, "isReject", "1", "serviceDate", "2026/12/17");
        Harness.login("13800000001", "123456");
        LawyerEntrustListActivity list = openAndIdle(LawyerEntrustListActivity.class, new Intent().putExtra("order_list_type", 0));
        clickRow(list, R.id.order_list_lawyer_rl, "讨要拖欠工资");
        LawyerEntrustDetailActivity detail = awaitNextAndIdle(list, LawyerEntrustDetailActivity.class);
        Harness.waitFor(() -> "进行中".equals(text(detail, R.id.order_status_tv)));
        // The sign time shown is read from the order's sginDttm field.
        assertEquals(o.str("sginDttm"), text(detail, R.id.sign_contract_time_rl_tv));
        assertEquals(detail.getString(R.string.case_progress_start), text(detail, R.id.right_bt));
        click(detail, R.id.right_bt);
        // The right button's label steps through the progress strings as each node is reported.
        Harness.waitFor(() -> detail.getString(R.string.case_progress_open).equals(text(detail, R.id.right_bt)));
        // The left button here skips a node instead of reporting it.
        click(detail, R.id.left_bt); // skips "accepted"
        Harness.waitFor(() -> detail.getString(R.string.case_progress_finish).equals(text(detail, R.id.right_bt)));
        click(detail, R.id.right_bt);
        // Reporting the last node ends the service on its own: status 23 with three node entries.
        Harness.waitFor(() -> o.orderStatus == 23 && o.data.getAsJsonArray("caseStatus").size() == 3);
        // The skipped node, at index 1, is stored with caseStatus 1, while reported nodes carry
        // other values.
        assertEquals(1, o.data.getAsJsonArray("caseStatus").get(1).getAsJsonObject().get("caseStatus").getAsInt());
        // Once ended, the lawyer's bottom buttons hide and a hint to wait for the customer shows.
        Harness.waitFor(() -> !detail.findViewById(R.id.bottom_button2_ll).isShown());
        assertTrue(shows(detail, detail.getString(R.string.entrust_detail_lawyer_finish_hint)));
    }

    /** A company posts a legal-adviser need: type, scale and period from the pickers, city, prices; service content page. */
    @Test
    public void companyPostsAnAdvisorNeed() {
        Harness.login(company.userName, "123456");
        AdvisorOrderActivity form = openAndIdle(AdvisorOrderActivity.class, null);
        // The adviser form's suggested price is 2000, against 500 for the labour entrustment.
        Harness.waitFor(() -> "2000".equals(text(form, R.id.order_suggest_price_tv)));
        // Each entry pairs a picker row's id, kept as a string so it fits the array, with the text
        // to choose; all three rows open the same picker screen for a result.
        String[][] picks = {{"" + R.id.order_advistor_firm_type_rl, "有限责任公司"},
                {"" + R.id.order_advistor_firm_size_rl, "20-99人"}, {"" + R.id.order_advistor_service_time_rl, "12个月"}};
        for (String[] p : picks) {
            click(form, Integer.parseInt(p[0]));
            Intent req = shadowOf(form).getNextStartedActivity();
            CompanyTypeActivity pick = openAndIdle(CompanyTypeActivity.class, req);
            clickRow(pick, R.id.company_type_lv, p[1]);
            // The result goes back to the form before the next row is clicked, so each request
            // intent is matched to its own picker.
            shadowOf(form).receiveResult(req, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        }
        assertEquals("12个月", text(form, R.id.order_advistor_service_time_tv));
        pickCity(form, form.findViewById(R.id.order_expect_city_rl), "武汉市");
        type(form, R.id.order_advistor_content_des_et, "合同审查与劳动用工咨询");
        type(form, R.id.order_quoted_price_low_et, "2000");
        type(form, R.id.order_quoted_price_high_et, "5000");
        click(form, R.id.release_order_bt);
        OrderReleaseActivity release = awaitNextAndIdle(form, OrderReleaseActivity.class);
        Orders.Order o = server.state.orders.get(0);
        assertEquals(7, o.orderType);
        assertEquals(11, o.orderStatus);
        // The order stores the chosen texts for type and scale, not the ids the api helper sends.
        assertEquals("有限责任公司", o.str("companyType"));
        assertEquals("20-99人", o.str("companyScale"));
        assertEquals(12, o.data.get("serviceMonth").getAsInt());
        assertEquals("华中科技有限公司", o.str("companyName"));
        click(release, R.id.check_order_bt);
        AdvisorOrderDetailActivity detail = awaitNextAndIdle(release, AdvisorOrderDetailActivity.class);
        Harness.waitFor(() -> "合同审查与劳动用工咨询".equals(text(detail, R.id.order_issue_des_tv)));
        assertEquals("已发布", text(detail, R.id.order_status_tv));
        AdvisorOrderActivity again = openAndIdle(AdvisorOrderActivity.class, null);
        // The navigation bar's right button opens a page that loads the service content in a web
        // view.
        right(again).performClick();
        AdvisorServeInfoActivity info = awaitNextAndIdle(again, AdvisorServeInfoActivity.class);
        assertEquals("http://api.lawyer-service.example/web/guwenneirong.html",
                shadowOf((android.webkit.WebView) info.findViewById(R.id.advisor_serve_info_wv)).getLastLoadedUrl());
    }

    /** Lawyers bid on the need: a quick bid from the hall, and a bid from the need's page after choosing the city. */
    @Test
    public void lawyersBidOnAnAdvisorNeed() {
        Orders.Order o = advisor();
        Harness.login("13800000001", "123456");
        AdviserActivity hall = openAndIdle(AdviserActivity.class, null);
        View row = clickRow(hall, R.id.advisor_demand_rl, "华中科技有限公司");
        row.findViewById(R.id.order_confirm_bid_tv).performClick();
        // The quick bid opens a popup, not a screen, so it is fetched from the application as the
        // most recent popup window.
        PopupWindow pop = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) pop.getContentView().findViewById(R.id.advisor_fast_bid_quote_et)).setText("6000");
        pop.getContentView().findViewById(R.id.release_order_bt).performClick();
        // 6000 exceeds the need's 5000 maximum, so the server refuses it and the popup must be
        // opened again for a second try.
        waitToast("您的报价高于该客户最高报价");
        row.findViewById(R.id.order_confirm_bid_tv).performClick();
        pop = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) pop.getContentView().findViewById(R.id.advisor_fast_bid_quote_et)).setText("4000");
        pop.getContentView().findViewById(R.id.release_order_bt).performClick();
        waitToast("竞标成功");
        assertEquals("4000", o.bid(lawyer("13800000001")).lawyerAmt);
        assertTrue(findText(clickRow(hall, R.id.advisor_demand_rl, "华中科技有限公司"), "已投标") != null);

        Harness.login("13800000003", "123456"); // in Guangzhou: the need is not in his city's hall
        AdviserActivity other = openAndIdle(AdviserActivity.class, null);
        waitToast("没有更多数据");
        // The hall starts filtered to this lawyer's own city, which has no needs.
        assertEquals(0, rows(other, R.id.advisor_demand_rl));
        // The city picker opens from the navigation bar's right button; choosing the need's city
        // lists it.
        pickCity(other, right(other), "武汉市");
        clickRow(other, R.id.advisor_demand_rl, "华中科技有限公司");
        BidAdvisorActivity bid = awaitNextAndIdle(other, BidAdvisorActivity.class);
        Harness.waitFor(() -> "有限责任公司".equals(text(bid, R.id.advisor_bid_employer_type_tv)));
        assertEquals("20-99人", text(bid, R.id.advisor_bid_employer_size_tv));
        type(bid, R.id.entrust_bid_quote_et, "3500");
        click(bid, R.id.release_order_bt);
        Harness.waitFor(bid::isFinishing);
        assertEquals("3500", o.bid(lawyer("13800000003")).lawyerAmt);
        // Both lawyers' bids are on the order: the quick bid and the page bid.
        assertEquals(2, o.bids.size());
    }

    /** The company picks the adviser and pays, accepts the service period, and finishes after the service ends. */
    @Test
    public void companyChoosesPaysSignsAndFinishesAnAdviser() {
        Orders.Order o = advisor();
        bid("13800000001", o, "4000");
        Harness.login(company.userName, "123456");
        AdvisorListActivity list = openAndIdle(AdvisorListActivity.class, new Intent().putExtra("order_list_type", 0));
        // Adviser rows are found by order number, as the row is not looked up by title here.
        clickRow(list, R.id.entrust_order_list_rl, o.orderNumber);
        AdvisorOrderDetailActivity detail = awaitNextAndIdle(list, AdvisorOrderDetailActivity.class);
        clickRow(detail, R.id.order_receiver_lv, "王明");
        click(detail, R.id.right_bt);
        OrderPayActivity pay = awaitNextAndIdle(detail, OrderPayActivity.class);
        AdvisorOrderDetailActivity paid = payByWeChat(pay, AdvisorOrderDetailActivity.class);
        assertEquals(16, o.orderStatus);
        Harness.waitFor(() -> "待签约".equals(text(paid, R.id.order_status_tv)));
        // Until the lawyer proposes a service period, the company's sign button stays disabled.
        assertFalse(paid.findViewById(R.id.right_bt).isEnabled()); // the lawyer has not set the period yet
        // isReject 3 is the lawyer's proposal of the period, given as start-end.
        api(o.lawyer, "/api/order/sign", "orderNumber", o.orderNumber, "isReject", "3", "serviceDate", "2027/01/01-2027/12/31");
        Intent toDetail = new Intent().putExtra("order_info_number", o.orderNumber);
        AdvisorOrderDetailActivity toSign = openAndIdle(AdvisorOrderDetailActivity.class, toDetail);
        // the button is enabled before the detail arrives; its listener comes with the detail
        Harness.waitFor(() -> "待签约".equals(text(toSign, R.id.order_status_tv)) && toSign.findViewById(R.id.right_bt).isEnabled());
        click(toSign, R.id.right_bt);
        Harness.waitFor(() -> "进行中".equals(text(toSign, R.id.order_status_tv)));
        assertEquals(17, o.orderStatus);
        api(o.lawyer, "/api/order/endService", "orderNumber", o.orderNumber);
        AdvisorOrderDetailActivity ended = openAndIdle(AdvisorOrderDetailActivity.class, toDetail);
        Harness.waitFor(() -> "服务结束".equals(text(ended, R.id.order_status_tv)));
        // The ended screen shows the period's end date sent in the lawyer's proposal.
        assertTrue(shows(ended, "2027/12/31"));
        click(ended, R.id.left_bt);
        confirmDialog();
        // The company's confirmation finishes the need at 21, as with the entrustment.
        Harness.waitFor(() -> o.orderStatus == 21);
    }

    /** The lawyer proposes the service period with the date picker, and ends the service once signed. */
    @Test
    public void lawyerSignsAPeriodAndEndsTheService() {
        Orders.Order o = paid(advisor());
        Harness.login("13800000001", "123456");
        LawyerAdvisorListActivity list = openAndIdle(LawyerAdvisorListActivity.class, new Intent().putExtra("order_list_type", 0));
        clickRow(list, R.id.order_list_lawyer_rl, o.orderNumber);
        LawyerAdvisorDetailActivity detail = awaitNextAndIdle(list, LawyerAdvisorDetailActivity.class);
        Harness.waitFor(() -> "确认签约".equals(text(detail, R.id.left_bt)));
        click(detail, R.id.left_bt);
        // Confirming the sign opens a date picker dialog; accepting its defaults proposes a period
        // of today to today.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        findShownText(picker, "确定").performClick();
        Harness.waitFor(() -> o.data.get("isReject").getAsInt() == 3);
        // The expected text is built with the same yyyy/MM/dd pattern the stored period uses.
        String today = new java.text.SimpleDateFormat("yyyy/MM/dd").format(new java.util.Date());
        assertEquals(today + "-" + today, o.str("serviceDate"));
        // Proposing the period does not sign; the order stays at 16 until the company accepts.
        assertEquals(16, o.orderStatus);
        Harness.waitFor(() -> shows(detail, detail.getString(R.string.info_wait_customer_confirm)));
        // The company accepts with isReject 1, repeating the proposed period.
        api(company, "/api/order/sign", "orderNumber", o.orderNumber, "isReject", "1", "serviceDate", o.str("serviceDate"));
        LawyerAdvisorDetailActivity signed = openAndIdle(LawyerAdvisorDetailActivity.class,
                new Intent().putExtra("order_info_number", o.orderNumber));
        Harness.waitFor(() -> "结束服务".equals(text(signed, R.id.left_bt)));
        click(signed, R.id.left_bt);
        confirmDialog();
        // The lawyer ending the service moves the order to 23, and the end time shown is the
        // order's operateTime.
        Harness.waitFor(() -> o.orderStatus == 23);
        Harness.waitFor(() -> o.operateTime.equals(text(signed, R.id.service_end_tv)));
    }

    // ---- rules ----

    private String error(State.User u, String path, String... kv) {
        // refused() reads the refusal message, so rule tests compare the server's exact text.
        return refused(call(u, path, kv));
    }

    /** Posting: the form's checks (city, below the suggested price: nothing sent) and the server's. */
    @Test
    public void postingRules() {
        EntrustOrderActivity form = entrustForm();
        type(form, R.id.entrust_order_title_et, "讨要拖欠工资");
        type(form, R.id.entrust_order_content_des_et, "公司拖欠工资");
        click(form, R.id.release_order_bt);
        // With no city chosen, the form refuses before sending and toasts the reason.
        waitToast("请选择期望律师所在的城市");
        pickCity(form, form.findViewById(R.id.order_expect_city_rl), "武汉市");
        type(form, R.id.order_quoted_price_low_et, "300");
        type(form, R.id.order_quoted_price_high_et, "200");
        click(form, R.id.release_order_bt);
        // A maximum of 200 under a minimum of 300 is caught by the form.
        waitToast("最高报价不可低于最低价");
        type(form, R.id.order_quoted_price_high_et, "3000");
        click(form, R.id.release_order_bt);
        // With the minimum still at 300, below the suggested 500, the form shows a dialog asking
        // for a new range instead of publishing.
        assertNotNull(findShownText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
            "尊敬的客户，您的最低报价低于平台建议价500元，即低于市场水平，请重新填写报价范围"));
        confirmDialog();
        Harness.waitFor(() -> true);
        // Confirming that dialog sends nothing, so the server still has no order.
        assertTrue(server.state.orders.isEmpty());
        // Pairs of key and value; values sit at odd indexes: 1 case type, 3 city, 9 isAudit, 11
        // minimum, 13 maximum. Each clone below changes one value.
        String[] order = {"caseType", LABOUR, "city", WUHAN, "delegateTitle", "讨要工资", "delegateDesc", "拖欠工资",
                "isAudit", "0", "quotationMin", "600", "quotationMax", "3000"};
        String[] noCity = order.clone();
        // An unknown city id gets the same message as the form's own city check.
        noCity[3] = "999";
        assertEquals("请选择期望律师所在的城市", error(customer, "/api/order/addDelegate", noCity));
        String[] badPrice = order.clone();
        // A maximum of 500 against the minimum of 600 is refused by the server too.
        badPrice[13] = "500";
        assertEquals("最高报价不可低于最低价", error(customer, "/api/order/addDelegate", badPrice));
        String[] parentType = order.clone();
        parentType[1] = CIVIL;
        // A parent case type may not be posted; only a sub type may.
        assertEquals("请选择案件类型", error(customer, "/api/order/addDelegate", parentType));
        String[] audit = order.clone();
        audit[9] = "1";
        // With isAudit 1 the order starts at status 10, and the next line shows it is not offered
        // in the hall.
        assertEquals(10, api(customer, "/api/order/addDelegate", audit).get("orderStatus").getAsInt());
        // This Wuhan hall is empty because every other post above was refused.
        assertEquals(0, api(lawyer("13800000001"), "/api/order/orderDelegate", "cityId", WUHAN).getAsJsonArray("data").size());
        // The adviser need uses the same pair layout; index 3 is the company type's value.
        String[] need = {"city", WUHAN, "companyType", "1", "companyScale", "2", "serviceMonth", "12",
                "serviceDesc", "法律顾问", "isAudit", "0", "quotationMin", "2000", "quotationMax", "5000"};
        assertEquals("仅企业用户可用", error(customer, "/api/order/lawAdviserNeeds", need));
        String[] noType = need.clone();
        // A blank company type is refused with a message asking for full company details.
        noType[3] = "";
        assertEquals("请完整选择公司信息", error(company, "/api/order/lawAdviserNeeds", noType));
    }

    private int hall(String... kv) {
        // Counts hall rows the first lawyer gets from the server for the given filters.
        return api(lawyer("13800000001"), "/api/order/orderDelegate", kv).getAsJsonArray("data").size();
    }

    /** The entrust hall: the search box, city, case type (parent or sub) and status filters; bids up to five. */
    @Test
    public void hallRules() {
        Orders.Order wage = entrust("讨要拖欠工资");
        // A second Wuhan order under case type 2004 with a higher quote range, used for the
        // case-type filter and the bid limit.
        Orders.Order crime = Orders.find(server.state, api(customer, "/api/order/addDelegate", "caseType", "2004",
                "city", WUHAN, "delegateTitle", "刑事案件辩护", "delegateDesc", "家人被拘留", "isAudit", "0",
                "quotationMin", "5000", "quotationMax", "9000").get("orderNumber").getAsString());
        // A third order in another city, so the city filter has something to exclude.
        api(customer, "/api/order/addDelegate", "caseType", LABOUR, "city", "100301", "delegateTitle", "广州的工伤",
                "delegateDesc", "工伤赔偿", "isAudit", "0", "quotationMin", "600", "quotationMax", "900");
        Harness.login("13800000001", "123456");
        EntrustActivity screen = openAndIdle(EntrustActivity.class, null);
        clickRow(screen, R.id.entrust_lv, "讨要拖欠工资");
        // The screen shows only the two orders of the lawyer's city.
        assertEquals(2, rows(screen, R.id.entrust_lv));
        right(screen).performClick();
        // The search box belongs to the view the right button reveals, so it is looked up in the
        // decor view.
        EditText key = screen.getWindow().getDecorView().findViewById(R.id.act_graphic_consult_key);
        key.setText("辩护");
        screen.getWindow().getDecorView().findViewById(R.id.act_graphic_consult_search).performClick();
        Harness.waitFor(() -> rows(screen, R.id.entrust_lv) == 1);
        clickRow(screen, R.id.entrust_lv, "刑事案件辩护");
        // With no filter all three orders count; the city narrows to 2; each case type, including
        // the parent CIVIL, matches one; a word no order contains matches none.
        assertEquals(3, hall());
        assertEquals(2, hall("cityId", WUHAN));
        assertEquals(1, hall("cityId", WUHAN, "caseType", CIVIL));
        assertEquals(1, hall("cityId", WUHAN, "caseType", "2004"));
        assertEquals(0, hall("cityId", WUHAN, "search", "离婚"));
        paid(wage);
        // Paid and waiting to be signed, the wage order leaves the hall, leaving one Wuhan order.
        assertEquals(1, hall("cityId", WUHAN)); // paid, waiting to be signed: out of the hall
        api(customer, "/api/order/sign", "orderNumber", wage.orderNumber, "isReject", "1");
        // The ordering value filters by status: 17 finds the signed wage order and 11 the still
        // open crime order.
        assertEquals(1, hall("cityId", WUHAN, "ordering", "17"));
        assertEquals(1, hall("cityId", WUHAN, "ordering", "11"));
        JsonObject row = api(lawyer("13800000001"), "/api/order/orderDelegate", "ordering", "17").getAsJsonArray("data")
                .get(0).getAsJsonObject();
        // isBided is 1 because this lawyer bid in paid(), and the row carries the city's name.
        assertEquals(1, row.get("isBided").getAsInt());
        assertEquals("武汉市", row.get("cityName").getAsString());
        // Five new type-1 users bid on the crime order, filling it.
        for (int n = 0; n < 5; n++) {
            State.User l = user("1370000000" + n, 1);
            api(l, "/api/bidding/addBidding", "orderNumber", crime.orderNumber, "orderType", "6", "lawyerAmt", "6000");
        }
        // A sixth bid is refused as full, and the count stays at 5.
        assertEquals("该订单已满标", error(lawyer("13800000003"), "/api/bidding/addBidding", "orderNumber",
                crime.orderNumber, "orderType", "6", "lawyerAmt", "6000"));
        assertEquals(5, api(lawyer("13800000003"), "/api/order/orderDelegateInfo", "orderNumber", crime.orderNumber)
                .get("biddingNum").getAsInt());
    }

    /** Signing and serving: who may act at which status, the adviser's period offered, rejected and accepted,
     *  the case nodes in order; cancel and order again from the details. */
    @Test
    public void signAndServeRules() {
        Orders.Order need = advisor();
        State.User wang = lawyer("13800000001"), zhang = lawyer("13800000003");
        String no = need.orderNumber;
        // Signing is refused while the order is still open, before payment.
        assertEquals("当前订单状态不能签约", error(company, "/api/order/sign", "orderNumber", no, "isReject", "1"));
        paid(need);
        // After payment the company still cannot sign until the lawyer proposes a period.
        assertEquals("请等待律师确认服务时间", error(company, "/api/order/sign", "orderNumber", no, "isReject", "1"));
        // Only the chosen lawyer may act on the order.
        assertEquals("无权操作该订单", error(zhang, "/api/order/sign", "orderNumber", no, "isReject", "1"));
        // A period whose end is before its start is refused.
        assertEquals("服务时间错误", error(wang, "/api/order/sign", "orderNumber", no, "isReject", "3",
                "serviceDate", "2027/12/31-2027/01/01"));
        api(wang, "/api/order/sign", "orderNumber", no, "isReject", "3", "serviceDate", "2027/01/01-2027/06/30");
        Harness.login(company.userName, "123456");
        Intent toNeed = new Intent().putExtra("order_info_number", no);
        AdvisorOrderDetailActivity detail = openAndIdle(AdvisorOrderDetailActivity.class, toNeed);
        // The reject button is usable only once the detail with the proposed period has arrived.
        Harness.waitFor(() -> detail.findViewById(R.id.left_bt).isEnabled() && "拒绝".equals(text(detail, R.id.left_bt)));
        click(detail, R.id.left_bt); // rejects the period
        waitToast("驳回成功");
        // Rejecting clears isReject to 0 and leaves the order at 16, ready for a new proposal.
        assertEquals(0, need.data.get("isReject").getAsInt());
        assertEquals(16, need.orderStatus);
        // The service cannot be ended before the company signs.
        assertEquals("当前订单状态不能结束服务", error(wang, "/api/order/endService", "orderNumber", no));
        api(wang, "/api/order/sign", "orderNumber", no, "isReject", "3", "serviceDate", "2027/02/01-2027/07/31");
        api(company, "/api/order/sign", "orderNumber", no, "isReject", "1");
        assertEquals(17, need.orderStatus);
        assertEquals("无权操作该订单", error(zhang, "/api/order/endService", "orderNumber", no));

        Orders.Order o = paid(entrust("讨要拖欠工资"));
        api(customer, "/api/order/sign", "orderNumber", o.orderNumber, "isReject", "1");
        // Case nodes start at 0, so reporting node 1 first is refused.
        assertEquals("案件进度错误", error(wang, "/api/order/upstringCaseStatus", "orderNumber", o.orderNumber,
                "caseCode", "1"));
        // Case progress is refused on the adviser order, though it has been signed and is at 17.
        assertEquals("当前订单状态不能更新进度", error(wang, "/api/order/upstringCaseStatus", "orderNumber", no,
                "caseCode", "0"));
        // The winning lawyer sees one current entrustment; the other lawyer sees none.
        assertEquals(1, api(wang, "/api/order/orderHisDelegate", "isHistory", "0").getAsJsonArray("data").size());
        assertEquals(0, api(zhang, "/api/order/orderHisDelegate", "isHistory", "0").getAsJsonArray("data").size());
        // The company is not a party to the customer's entrustment and may not view it.
        assertEquals("无权查看该订单", error(company, "/api/order/orderHisDelegateInfo", "orderNumber", o.orderNumber));

        Orders.Order open = entrust("离婚财产分割");
        Harness.login(customer.userName, "123456");
        EntrustOrderDetailActivity toCancel = openAndIdle(EntrustOrderDetailActivity.class,
                new Intent().putExtra("order_info_number", open.orderNumber));
        Harness.waitFor(() -> "取消订单".equals(text(toCancel, R.id.left_bt)));
        click(toCancel, R.id.left_bt);
        confirmDialog();
        // Cancelling an open order sets 14 and closes the detail screen.
        Harness.waitFor(() -> open.orderStatus == 14 && toCancel.isFinishing());
        // A signed order can no longer be cancelled.
        assertEquals("当前订单状态不能取消", error(customer, "/api/order/cancelOrder", "orderNumber", o.orderNumber));

        Orders.Order refused = entrust("被平台驳回的委托");
        // Status 12 offers 再次下单, which restarts from the case type screen for an entrustment and
        // from the adviser form for a need.
        refused.change(12); // the back office's review
        EntrustOrderDetailActivity again = openAndIdle(EntrustOrderDetailActivity.class,
                new Intent().putExtra("order_info_number", refused.orderNumber));
        Harness.waitFor(() -> "再次下单".equals(text(again, R.id.left_bt)));
        click(again, R.id.left_bt);
        awaitNextAndIdle(again, EntrustTypeActivity.class);
        Orders.Order refusedNeed = advisor();
        refusedNeed.change(12);
        // The need belongs to the company, so it must be logged in to open its detail.
        Harness.login(company.userName, "123456");
        AdvisorOrderDetailActivity needAgain = openAndIdle(AdvisorOrderDetailActivity.class,
                new Intent().putExtra("order_info_number", refusedNeed.orderNumber));
        Harness.waitFor(() -> "再次下单".equals(text(needAgain, R.id.left_bt)));
        click(needAgain, R.id.left_bt);
        awaitNextAndIdle(needAgain, AdvisorOrderActivity.class);
    }
}
