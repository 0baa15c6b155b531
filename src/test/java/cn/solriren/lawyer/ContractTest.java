/*
 * Exercises contract-draft (type 4) and contract-review (type 5) orders end to end under
 * Robolectric, against an in-process server whose state the tests both seed and inspect. Each test
 * gets a fresh server and a freshly launched app, then builds users and orders either directly in
 * server.state or through the app's own request and service classes. It then drives the app's
 * screens by typing, clicking and waiting, and checks the views shown and the objects the server
 * holds. The application's started-activity queue is shared across steps, so drain must empty it
 * after launches and logins; only then does the next awaitNext or getNextStartedActivity see the
 * screen the test just opened.
 */
package cn.solriren.lawyer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static cn.solriren.lawyer.Harness.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Consumer;

import cn.android_mobile.core.net.http.Service;
import cn.android_mobile.core.net.http.ServiceRequest;
import cn.solriren.lawyer.model.request.BiddingRequest;
import cn.solriren.lawyer.model.request.business.LawyerOrderListRequest;
import cn.solriren.lawyer.model.request.OrderListRequest;
import cn.solriren.lawyer.model.request.ReminderRequest;
import cn.solriren.lawyer.model.request.SuggestPriceRequest;
import cn.solriren.lawyer.model.request.contract.OrderContractDraftDetailRequest;
import cn.solriren.lawyer.model.response.BaseResponse;
import cn.solriren.lawyer.model.response.SuggestPriceResponse;
import cn.solriren.lawyer.model.result.contract.CusOrderDetailResultWrapper;
import cn.solriren.lawyer.model.result.contract.LawContractDemandDetailWrapper;
import cn.solriren.lawyer.model.result.contract.LawContractDemandListWrapper;
import cn.solriren.lawyer.model.result.contract.LawContractDemandResult;
import cn.solriren.lawyer.model.result.contract.LawOrderDetailListWrapper;
import cn.solriren.lawyer.model.service.SuggestPriceService;
import cn.solriren.lawyer.model.service.business.RemindOrderService;
import cn.solriren.lawyer.model.service.contract.CusOrderListService;
import cn.solriren.lawyer.model.service.contract.LawOrderDemandDetailServer;
import cn.solriren.lawyer.model.service.contract.LawOrderDemandListServer;
import cn.solriren.lawyer.model.service.contract.LawOrderDetailService;
import cn.solriren.lawyer.model.service.contract.LawOrderListService;
import cn.solriren.lawyer.model.service.contract.OrderDetailService;
import cn.solriren.lawyer.model.request.contract.SendContractDraftRequest;
import cn.solriren.lawyer.model.result.contract.SendContractWrapper;
import cn.solriren.lawyer.model.service.BiddingService;
import cn.solriren.lawyer.model.service.contract.SendContractService;
import cn.solriren.lawyer.server.ContractApi;
import cn.solriren.lawyer.server.Orders;
import cn.solriren.lawyer.server.Server;
import cn.solriren.lawyer.server.State;
import cn.solriren.lawyer.ui.customer.contract.BaseContractOrderActivity;
import cn.solriren.lawyer.ui.customer.contract.SendContractActivity;
import cn.solriren.lawyer.ui.customer.contract.check.CusCheckOrderDetailActivity;
import cn.solriren.lawyer.ui.customer.contract.draft.CusDraftOrderDetailActivity;
import cn.solriren.lawyer.ui.customer.contract.draft.CusDraftOrderListActivity;
import cn.solriren.lawyer.ui.lawyer.contract.LawOrderListActivity;
import cn.solriren.lawyer.ui.lawyer.contract.LawyerContractsActivity;
import cn.solriren.lawyer.ui.lawyer.contract.LawyerOrderDetailActivity;
import cn.solriren.lawyer.ui.lawyer.contract.ToBidActivity;
import cn.solriren.lawyer.ui.order.OrderPayActivity;
import cn.solriren.lawyer.ui.order.OrderPayResultActivity;
import cn.solriren.lawyer.ui.order.OrderReleaseActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/** Contract drafting and review: post, bid, choose and pay, follow, serve. */
@RunWith(RobolectricTestRunner.class)
public class ContractTest {

    /**
     * Prefix of every file URL the server hands out; tests strip it to find the stored key in
     * server.state.files and prepend it to a returned key to predict the download URI.
     */
    private static final String FILES = "http://files.lawapp.example/";
    /**
     * Replaced before each test, and every helper reads and writes server.state directly, so
     * assertions see the same order objects the app's calls changed.
     */
    private Server server;

    @Before
    public void start() {
        // The server must exist before launch, and drain must come last, so that the screens
        // launch starts are not mistaken for ones a test opens later.
        server = Harness.server();
        Harness.launch(); // base data, as at start
        drain();
    }

    /** Forgets the screens started so far (the start path's, the login's). */
    private static void drain() {
        // Each call pops one queued intent and returns null once the queue is empty, so the loop
        // discards everything started so far.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // next
        }
    }

    private static void login(String phone) {
        // Accounts beginning with 138 are ones the tests never create themselves and use a
        // different password; every other account comes from customer(), which sets "abc123".
        Harness.login(phone, phone.startsWith("138") ? "123456" : "abc123");
        drain();
    }

    // ---- screens ----

    private static Intent typed(int type) {
        // The list, bid and send screens read the order type from this extra; 4 is the draft
        // service and 5 the review service, as the release screen's labels confirm.
        return new Intent().putExtra("extra.param.type.key", type);
    }

    /** The rows a list shows (no header or footer), once it shows n. */
    private static List<View> rows(Activity a, int n) {
        // The header and footer counts are subtracted so that n counts only data rows; for
        // example, with one header and two orders the adapter count is 3 and the wait ends at 2.
        ListView lv = listView(a);
        Harness.waitFor(() -> lv.getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount() == n);
        // Robolectric creates no child views for a ListView until it is populated, so getChildAt
        // would return null without this call; all n rows must fit in what gets laid out.
        shadowOf(lv).populateItems();
        List<View> rows = new ArrayList<>();
        // Children are offset by the header count, so with one header, rows 0 and 1 are children 1
        // and 2.
        for (int i = 0; i < n; i++) rows.add(lv.getChildAt(i + lv.getHeaderViewsCount()));
        return rows;
    }

    private static void clickRow(Activity a, int n, int i) {
        ListView lv = listView(a);
        View row = rows(a, n).get(i);
        // The position includes the header offset, as a real tap would report it, while the id
        // passed is the bare row index i.
        lv.performItemClick(row, i + lv.getHeaderViewsCount(), i);
    }

    private static byte[] fetch(String url) throws Exception {
        // The tests use this to compare what a download intent points at with the bytes uploaded
        // through ContractApi.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    private static String day(int fromToday) {
        // Formats in the default time zone; the long literal keeps fromToday times a day in
        // milliseconds from overflowing int, which would happen past about 24 days. For example,
        // day(-2) is the date two days before today.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + fromToday * 86400_000L));
    }

    // ---- state the jobs start from ----

    private State.User customer(String phone, boolean login) {
        // Creates the account with the password that login() picks for non-138 numbers. Logging in
        // is optional, so a test can set up a customer through services while the app stays logged
        // out or is used by a lawyer.
        State.User u = user(server.state, server.state.newId(), phone, "abc123");
        u.likeName = "小陈";
        u.provinceName = "湖北省";
        u.cityName = "武汉市";
        if (login) login(phone);
        return u;
    }

    /** A need the customer sends through the app's own service, as changed; the server's answer. */
    private BaseResponse send(int type, State.User owner, Consumer<SendContractDraftRequest> change) {
        // Each call opens a new session for the owner, and the baseline is a valid need: contract
        // type "2", a title, a due date ten days out and a 300–800 range.
        SendContractDraftRequest req = new SendContractDraftRequest();
        req.sessionID = server.state.login(owner);
        req.contractType = "2";
        req.contractTitle = "房屋租赁合同";
        req.contractDesc = "两室一厅出租，租期一年";
        req.completeDt = day(10);
        req.quotationMin = 300;
        req.quotationMax = 800;
        // The change runs last, so it can override any field, including the session; postingRules
        // relies on this to break one field at a time.
        change.accept(req);
        return (BaseResponse) new SendContractService(type).doExecute(req);
    }

    private Orders.Order need(State.User owner, int type, long min, long max, String date) {
        // Only price range and due date are overridden. The cast assumes the post succeeded, and
        // Orders.find returns the server's own order object, so later changes made by the app show
        // up on it.
        SendContractWrapper res = (SendContractWrapper) send(type, owner, r -> {
            r.quotationMin = min;
            r.quotationMax = max;
            r.completeDt = date;
        });
        return Orders.find(server.state, res.result.orderNumber);
    }

    /** The app's service called as the user (a new session of his), with the request as changed. */
    private <R extends ServiceRequest> BaseResponse call(Service service, State.User u, R req, Consumer<R> change) {
        try {
            // Request classes each declare their own public sessionID, so it is set by reflection;
            // getField finds only public fields. A lookup failure fails the test rather than
            // running unauthenticated.
            req.getClass().getField("sessionID").set(req, server.state.login(u));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Applied after the session is set, so a change could still replace it.
        change.accept(req);
        return (BaseResponse) service.doExecute(req);
    }

    /** A bid the lawyer (an account by phone) makes: "200" when taken, else the server's message. */
    private String bid(String phone, Orders.Order o, long amount) {
        BiddingRequest req = new BiddingRequest();
        // Logs the lawyer in with a new session, looked up by phone among the server's users.
        req.sessionID = server.state.login(server.state.user(phone));
        req.orderNumber = o.orderNumber;
        req.orderType = o.orderType;
        req.lawyerAmt = amount;
        BaseResponse res = (BaseResponse) new BiddingService().doExecute(req);
        // Success is reported as the code "200" and a refusal as its message, so callers can
        // assert on either with one string comparison.
        return res.code.equals("200") ? res.code : res.message;
    }

    /** What a paid order holds: the chosen bidder at his amount, in progress (a review waits for its contract). */
    private void paid(Orders.Order o, String phone) {
        // Sets the state of a paid order directly instead of going through payment; the phone must
        // already have a bid on o, or o.bid has nothing to return.
        Orders.Bid b = o.bid(server.state.user(phone));
        o.lawyer = b.lawyer;
        o.lawyerAmt = b.lawyerAmt;
        o.barginDttm = State.now();
        o.isPay = 1;
        // Reviews go to 13, which the customer's screen shows as waiting for the contract upload
        // until the customer uploads one; drafts go to 17, the status a real WX payment reaches in
        // aCustomerChoosesABidderAndPays.
        o.change(o.orderType == 5 ? 13 : 17);
    }

    /** Posts a need through SendContract as the customer fills it in; the screen after submitting. */
    private SendContractActivity fill(int type, String title, String min, boolean photo) throws Exception {
        SendContractActivity send = open(SendContractActivity.class, typed(type));
        // The suggested price loads from the server before anything is typed: 200 for drafts and
        // 100 for other types, matching the table postingRules checks.
        Harness.waitFor(() -> text(send, R.id.order_contract_suggest_tv).endsWith("建议报价" + (type == 4 ? 200 : 100) + "元"));
        type(send, R.id.act_contract_content_et, "公司新招十名员工，需要一份规范的劳动合同");
        // A draft's title comes from the contract-type wheel, and the first entry is confirmed;
        // other types get the title typed, which may be null or empty so that validation can be
        // tested.
        if (type == 4) {
            click(send, R.id.act_contract_type_layout);
            click(send, R.id.wheel_view_select_bt);
            assertEquals("借款合同", text(send, R.id.act_contract_type_tv)); // the wheel lists by sortNum, highest first
        } else {
            type(send, R.id.order_check_title_et, title);
        }
        click(send, R.id.act_draft_contrct_pay_date_layout);
        // The click above opened the due-date picker, which is the most recent dialog; confirming
        // its default gives today's date.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        clickText(picker, "确定");
        assertEquals(day(0), text(send, R.id.act_contract_draft_pay_date_tv));
        // The low quote comes from the caller, while the high quote is always 800, so only the
        // minimum varies between tests.
        type(send, R.id.order_quoted_price_low_et, min);
        type(send, R.id.order_quoted_price_high_et, "800");
        if (photo) {
            // The upload slot is tapped first, then the picture path is handed straight to the
            // activity in place of the media picker's result.
            click(send, R.id.comp_upload_pic1);
            send.mediaImagePath(picture("contract.jpg", 100));
        }
        click(send, R.id.release_order_bt);
        // The screen is returned still open, so a refused post can be corrected and submitted
        // again.
        return send;
    }

    private static boolean clickText(View v, String t) {
        // Depth-first search for an exact text match. A matching view whose performClick returns
        // false does not stop the search, so a later view with the same text can still be clicked.
        // Returns false if nothing matched.
        if (v instanceof TextView && t.contentEquals(((TextView) v).getText())) return v.performClick();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (clickText(((ViewGroup) v).getChildAt(i), t)) return true;
            }
        }
        return false;
    }

    private static <T extends BaseContractOrderActivity> T detail(Class<T> c, Orders.Order o) {
        // Waiting for the header to show the order number is how the helper knows the detail has
        // loaded from the server.
        T d = open(c, new Intent().putExtra("extra.param.obj.key", o.orderNumber));
        Harness.waitFor(() -> o.orderNumber.contentEquals(d.mHeaderViewHolder.mOrderNoTv.getText()));
        return d;
    }

    // ---- jobs ----

    @Test
    public void aCustomerRequestsAContractDraft() throws Exception {
        State.User c = customer("13900000121", true);
        SendContractActivity send = fill(4, null, "150", true);
        // For a draft the suggested price is 200, so a minimum of 150 is refused on the client and
        // no order reaches the server.
        assertEquals("尊敬的客户，您的最低报价低于平台建议价200元，即低于市场水平，请重新填写报价范围", toast());
        assertTrue(server.state.orders.isEmpty());

        // Only the low quote is corrected on the same screen before resubmitting; all other fields
        // keep what fill entered.
        type(send, R.id.order_quoted_price_low_et, "300");
        click(send, R.id.release_order_bt);
        Harness.waitFor(send::isFinishing);
        assertEquals("发布成功!", toast());
        Orders.Order o = server.state.orders.get(0);
        assertEquals(c, o.owner);
        assertEquals(4, o.orderType);
        // A post without the audit flag is stored as 11, while postingRules shows that isAudit = 1
        // stores 10.
        assertEquals(11, o.orderStatus);
        assertEquals("借款合同", o.str("title"));
        // The date-only value from the picker is stored with a midnight time appended.
        assertEquals(day(0) + " 00:00:00", o.str("completeDt"));
        assertEquals("300", o.str("quotationMin"));
        assertEquals(1, o.images.size());
        assertTrue(o.images.get(0).startsWith(FILES));
        // The stored key is the URL with the prefix replaced by "/"; for example, FILES followed
        // by "a.jpg" maps to "/a.jpg".
        assertTrue(server.state.files.containsKey("/" + o.images.get(0).substring(FILES.length())));

        OrderReleaseActivity release = awaitNext(send, OrderReleaseActivity.class);
        assertEquals(o.orderNumber, text(release, R.id.release_order_id_tv));
        assertEquals("合同起草服务", text(release, R.id.release_order_type_tv));
        click(release, R.id.check_order_bt);
        CusDraftOrderDetailActivity d = awaitNext(release, CusDraftOrderDetailActivity.class);
        Harness.waitFor(() -> "已发布".contentEquals(d.mHeaderViewHolder.mOrderStateTv.getText()));
        assertEquals("借款合同", d.mHeaderViewHolder.mOrderDetailTitleTv.getText().toString());
        assertEquals("300", d.mHeaderViewHolder.mMinPriceTv.getText().toString());
        assertEquals(day(0), d.mHeaderViewHolder.mOrderPayDueTimeTv.getText().toString());
    }

    @Test
    public void aCustomerRequestsAContractReview() throws Exception {
        State.User c = customer("13900000122", true);
        // An empty title is refused before any request is sent.
        SendContractActivity send = fill(5, "", "100", false);
        assertEquals("请输入标题!", toast());

        type(send, R.id.order_check_title_et, "股权转让协议审核");
        click(send, R.id.release_order_bt);
        Harness.waitFor(send::isFinishing);
        Orders.Order o = server.state.orders.get(0);
        assertEquals(5, o.orderType);
        assertEquals("股权转让协议审核", o.str("title"));
        assertTrue(o.images.isEmpty());

        OrderReleaseActivity release = awaitNext(send, OrderReleaseActivity.class);
        assertEquals("合同审核服务", text(release, R.id.release_order_type_tv));
        click(release, R.id.check_order_bt);
        CusCheckOrderDetailActivity d = awaitNext(release, CusCheckOrderDetailActivity.class);
        Harness.waitFor(() -> "股权转让协议审核".contentEquals(d.mHeaderViewHolder.mOrderDetailTitleTv.getText()));
        assertEquals(c, o.owner);
    }

    /** A customer types a price too long for a number: he is told to correct it, and nothing is posted. */
    @Test
    public void aPriceTooLongIsRefused() throws Exception {
        customer("13900000131", true);
        // Twenty nines exceed the range of a long, so the price cannot be parsed and the screen
        // stays open.
        SendContractActivity send = fill(5, "股权转让协议审核", "99999999999999999999", false);
        assertEquals("请填写正确的报价", toast());
        assertTrue(server.state.orders.isEmpty());
        assertFalse(send.isFinishing());
    }

    /** A lawyer's quote that is not a number is refused with a word to correct it, and no bid is made. */
    @Test
    public void aQuoteThatIsNotANumberIsRefused() {
        // The need is posted through services first; logging the lawyer in afterwards leaves the
        // app under the lawyer's session.
        Orders.Order o = need(customer("13900000132", false), 4, 300, 800, day(10));
        login("13800000001");
        ToBidActivity toBid = open(ToBidActivity.class, typed(4).putExtra("order_info_number", o.orderNumber));
        Harness.waitFor(() -> o.orderNumber.equals(text(toBid, R.id.to_bid_order_no_tv)));
        // A lone dot passes a decimal input filter but is not a number.
        type(toBid, R.id.to_bid_input_price_et, ".");
        click(toBid, R.id.release_order_bt);
        assertEquals("请先写正确的竞标金额!", toast());
        assertTrue(o.bids.isEmpty());
    }

    @Test
    public void aLawyerBidsFromTheHallAndFromTheDetail() {
        State.User c = customer("13900000123", false);
        Orders.Order first = need(c, 4, 300, 800, day(10)), second = need(c, 4, 200, 600, day(10));
        login("13800000001");
        LawyerContractsActivity hall = open(LawyerContractsActivity.class, typed(4));
        // The hall lists newest first, so row 0 is the second need, whose maximum is 600.
        View row = rows(hall, 2).get(0);
        assertEquals("租赁合同", text(row, R.id.contract_bid_name_tv));
        assertEquals("600", text(row, R.id.contract_bid_quote_height_tv));
        assertEquals("立即竞标", text(row, R.id.contract_bid_order_confirm_bid_tv));

        // Quick bid from the row's popup: 700 is over the 600 maximum and is refused, then the
        // same row opens the popup again and 500 is taken.
        for (String quote : new String[] {"700", "500"}) {
            row.findViewById(R.id.contract_bid_order_confirm_bid_tv).performClick();
            PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            ((TextView) pop.getContentView().findViewById(R.id.advisor_fast_bid_quote_et)).setText(quote);
            pop.getContentView().findViewById(R.id.release_order_bt).performClick();
            if (quote.equals("700")) assertEquals("您的报价高于该客户最高报价", toast());
        }
        waitToast("竞标成功");
        assertEquals("500", second.bid(server.state.user("13800000001")).lawyerAmt);
        // Rows are fetched again because the list reloads after a bid, and row 0 now shows the bid
        // label.
        Harness.waitFor(() -> "已竞标".equals(text(rows(hall, 2).get(0), R.id.contract_bid_order_confirm_bid_tv)));

        // Row 1 is the first, older need; bidding from its detail screen sets the amount and
        // closes that screen.
        clickRow(hall, 2, 1);
        ToBidActivity toBid = awaitNext(hall, ToBidActivity.class);
        Harness.waitFor(() -> first.orderNumber.equals(text(toBid, R.id.to_bid_order_no_tv)));
        assertEquals("¥300 - 800", text(toBid, R.id.to_bid_price_tv));
        assertTrue(toBid.findViewById(R.id.release_order_bt).isEnabled());
        type(toBid, R.id.to_bid_input_price_et, "650");
        click(toBid, R.id.release_order_bt);
        waitToast("竞标成功");
        Harness.waitFor(toBid::isFinishing);
        assertEquals("650", first.bid(server.state.user("13800000001")).lawyerAmt);
        assertEquals(1, first.version);
    }

    @Test
    public void aCustomerChoosesABidderAndPays() {
        // Two lawyers bid, 500 and then 450; the bidder list shows the 450 bid as row 1, and that
        // row is chosen.
        State.User c = customer("13900000126", true);
        Orders.Order o = need(c, 4, 300, 800, day(7));
        bid("13800000001", o, 500);
        bid("13800000003", o, 450);
        CusDraftOrderListActivity mine = open(CusDraftOrderListActivity.class, typed(4)); // as the order tab opens it
        assertEquals("2人接单", text(rows(mine, 1).get(0), R.id.cus_contract_order_accept_num_tv));
        clickRow(mine, 1, 0);
        // The detail screen is built by hand from the started intent so that the test holds its
        // controller and can later deliver the pay result's intent to this same instance.
        ActivityController<CusDraftOrderDetailActivity> dc = Robolectric.buildActivity(CusDraftOrderDetailActivity.class,
                shadowOf(mine).getNextStartedActivity()).setup();
        CusDraftOrderDetailActivity d = dc.get();
        List<View> bidders = rows(d, 2);
        assertEquals("王明", text(bidders.get(0), R.id.receiver_name_tv));
        assertEquals("450", text(bidders.get(1), R.id.receiver_quote_tv));
        clickRow(d, 2, 1);
        click(d, R.id.cus_contract_draft_detail_order_bargain_bt);
        OrderPayActivity pay = awaitNext(d, OrderPayActivity.class);
        // The coupon text fills only once the pay screen's data has loaded, so price checks wait
        // on it.
        Harness.waitFor(() -> !"".equals(text(pay, R.id.order_pay_coupon_tv)));
        assertEquals("450", text(pay, R.id.order_pay_order_price_tv));
        // A static flag makes the WX pay path report success. The finally block resets it so later
        // tests in the same JVM are not left paid.
        WXAPIFactory.testPaid = true;
        try {
            click(pay, R.id.order_pay_by_wx_rl);
            click(pay, R.id.check_order_bt);
            OrderPayResultActivity result = payResult(pay);
            Harness.waitFor(() -> o.orderStatus == 17);
            click(result, R.id.act_order_pay_success_goto);
            dc.newIntent(shadowOf(result).getNextStartedActivity()); // the detail below is brought back (clear top)
        } finally {
            WXAPIFactory.testPaid = false;
        }
        // The chosen bid, not the first one, fixes both the lawyer and the amount.
        assertEquals(server.state.user("13800000003"), o.lawyer);
        assertEquals("450", o.lawyerAmt);
        Harness.waitFor(() -> "进行中".contentEquals(d.mHeaderViewHolder.mOrderStateTv.getText()));
        Harness.waitFor(() -> "张华".contentEquals(d.mHeaderViewHolder.mLawyerNameTv.getText()));
        // Once the order is in progress, the bargain button becomes a refund request.
        assertEquals("申请退款", text(d, R.id.cus_contract_draft_detail_order_bargain_bt));
    }

    /** An open order detail is brought back for another order (as the pay result does): it shows that order. */
    @Test
    public void anOpenDetailBroughtBackForAnotherOrderShowsIt() {
        State.User c = customer("13900000132", true);
        Orders.Order first = need(c, 4, 300, 800, day(10)), second = need(c, 4, 200, 600, day(10));
        // Opened with the object key, then re-delivered with the order-number key the pay result
        // uses; the header must switch to the second order, whose minimum is 200.
        ActivityController<CusDraftOrderDetailActivity> dc = Robolectric.buildActivity(CusDraftOrderDetailActivity.class,
                new Intent().putExtra("extra.param.obj.key", first.orderNumber)).setup();
        CusDraftOrderDetailActivity d = dc.get();
        Harness.waitFor(() -> first.orderNumber.contentEquals(d.mHeaderViewHolder.mOrderNoTv.getText()));
        dc.newIntent(new Intent().putExtra("order_info_number", second.orderNumber));
        Harness.waitFor(() -> second.orderNumber.contentEquals(d.mHeaderViewHolder.mOrderNoTv.getText()));
        assertEquals("200", d.mHeaderViewHolder.mMinPriceTv.getText().toString());
    }

    @Test
    public void aCustomerFollowsHisOrderToTheEnd() throws Exception {
        State.User c = customer("13900000124", true);
        // late is due two days ago and open five days ahead; only late is bid on and marked paid.
        Orders.Order late = need(c, 4, 300, 800, day(-2)), open = need(c, 4, 300, 800, day(5));
        bid("13800000001", late, 500);
        paid(late, "13800000001");

        CusDraftOrderDetailActivity d = detail(CusDraftOrderDetailActivity.class, late);
        assertEquals("进行中", d.mHeaderViewHolder.mOrderStateTv.getText().toString());
        Harness.waitFor(() -> "王明".contentEquals(d.mHeaderViewHolder.mLawyerNameTv.getText()));
        // For an in-progress order the bargain button turns into a reminder, which raises the
        // reminder count to 1 once confirmed.
        assertEquals("催单", text(d, R.id.cus_contract_draft_detail_order_bargain_bt));
        click(d, R.id.cus_contract_draft_detail_order_bargain_bt);
        confirmDialog();
        waitToast("操作成功");
        assertEquals("1", late.str("reminderNum"));

        byte[] file = "劳动合同（定稿）".getBytes(StandardCharsets.UTF_8);
        // true uploads the lawyer's delivered file and returns its key; that key joined to FILES
        // is the URI the download button opens.
        String key = ContractApi.portalUpload(server.state, late, true, "劳动合同.docx", file);
        CusDraftOrderDetailActivity done = detail(CusDraftOrderDetailActivity.class, late);
        assertEquals("已交付", done.mHeaderViewHolder.mOrderStateTv.getText().toString());
        assertEquals("劳动合同.docx", done.mHeaderViewHolder.mLawyerFileNameTv.getText().toString());
        done.mHeaderViewHolder.mLawyerFileLoadDownBtn.performClick();
        Intent view = shadowOf(done).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(FILES + key, view.getDataString());
        assertArrayEquals(file, fetch(view.getDataString()));

        click(done, R.id.cus_contract_draft_detail_order_cmpt_bt);
        confirmDialog();
        // Confirming completion moves the order to 21; then the buttons offer a rating and
        // deletion.
        Harness.waitFor(() -> late.orderStatus == 21);
        Harness.waitFor(() -> "去评价".equals(text(done, R.id.cus_contract_draft_detail_order_cmpt_bt)));
        assertEquals("删除订单", text(done, R.id.cus_contract_draft_detail_order_cancel_bt));
        click(done, R.id.cus_contract_draft_detail_order_cancel_bt);
        confirmDialog();
        Harness.waitFor(done::isFinishing);
        // Deleting only adds the customer to the order's deleted set; the order stays in server
        // state.
        assertTrue(late.deleted.contains(c));

        CusDraftOrderDetailActivity d2 = detail(CusDraftOrderDetailActivity.class, open);
        assertEquals("取消订单", text(d2, R.id.cus_contract_draft_detail_order_cancel_bt));
        click(d2, R.id.cus_contract_draft_detail_order_cancel_bt);
        confirmDialog();
        Harness.waitFor(d2::isFinishing);
        // Cancelling an open order sets status 14.
        assertEquals(14, open.orderStatus);

        // The type1 extra set to 1 opens the history list, where the cancelled order appears.
        CusDraftOrderListActivity history = open(CusDraftOrderListActivity.class, typed(4).putExtra("extra.param.type1.key", 1));
        assertEquals("已取消", text(rows(history, 1).get(0), R.id.cus_contract_order_state_tv));
        clickText(history.getWindow().getDecorView(), "清空");
        confirmDialog();
        waitToast("清除成功");
        // Clearing history marks the order as emptied for this customer, and the list then reloads
        // with no rows.
        assertTrue(open.emptied.contains(c));
        rows(history, 0);
    }

    @Test
    public void aLawyerServesTheReviewHeWon() throws Exception {
        State.User c = customer("13900000125", false);
        Orders.Order o = need(c, 5, 100, 800, day(3));
        // The 300 bid from the second lawyer is the one paid. Status 13 plus the customer's upload
        // (false) puts the review in progress.
        bid("13800000003", o, 400);
        bid("13800000001", o, 300);
        paid(o, "13800000001");
        ContractApi.portalUpload(server.state, o, false, "股权协议.pdf", "待审合同".getBytes(StandardCharsets.UTF_8));
        login("13800000001");

        LawOrderListActivity mine = open(LawOrderListActivity.class, typed(5));
        View row = rows(mine, 1).get(0);
        assertEquals("房屋租赁合同", text(row, R.id.lawyer_order_contract_title_tv));
        assertEquals("￥300", text(row, R.id.lawyer_contract_order_money_tv));
        assertEquals("剩余4天", text(row, R.id.cus_contract_order_time_count_down_tv));
        clickRow(mine, 1, 0);
        LawyerOrderDetailActivity d = awaitNext(mine, LawyerOrderDetailActivity.class);
        Harness.waitFor(() -> "进行中".equals(text(d, R.id.lawyer_order_status_tv)));
        Harness.waitFor(() -> "王明".equals(text(d, R.id.lawyer_order_detail_bargain_receiver_name_tv)));
        assertEquals("¥ 300", text(d, R.id.lawyer_order_detail_bargain_price_tv));
        assertTrue(text(d, R.id.lawyer_order_wait_employer_state_tv).contains("上传合同附件完成订单交付"));
        assertEquals("股权协议.pdf", text(d, R.id.cus_file_name_tv));
        click(d, R.id.cus_file_down_load_state_btn);
        // The customer's file opens through a view intent whose URI serves the uploaded bytes.
        assertEquals("待审合同", new String(fetch(shadowOf(d).getNextStartedActivity().getDataString()), StandardCharsets.UTF_8));

        // A lawyer-side upload (true) marks the review delivered in the list, and the detail then
        // waits on the customer.
        ContractApi.portalUpload(server.state, o, true, "股权协议（审核意见）.pdf", new byte[] {1, 2, 3});
        LawOrderListActivity again = open(LawOrderListActivity.class, typed(5));
        assertEquals("已交付", text(rows(again, 1).get(0), R.id.lawyer_contract_order_state_tv));
        LawyerOrderDetailActivity delivered = open(LawyerOrderDetailActivity.class,
                typed(5).putExtra("order_info_number", o.orderNumber));
        Harness.waitFor(() -> "股权协议（审核意见）.pdf".equals(text(delivered, R.id.file_name_tv)));
        assertEquals("请耐心等待客户确认订单", text(delivered, R.id.lawyer_order_wait_employer_state_tv));
    }

    // ---- rules ----

    @Test
    public void postingRules() {
        State.User c = customer("13900000127", false);
        // Each post breaks a single field of the valid baseline and expects its own message; an
        // empty session gets code 401.
        assertEquals("请选择合同类型", send(4, c, r -> r.contractType = "9").message);
        assertEquals("请输入标题", send(5, c, r -> r.contractTitle = "").message);
        assertEquals("请选择日期", send(4, c, r -> r.completeDt = "").message);
        assertEquals("报价范围错误", send(4, c, r -> r.quotationMax = 200).message);
        assertEquals("401", send(4, c, r -> r.sessionID = "").code);
        // None of the refused posts is stored, so the next order created is the audit one.
        assertTrue(server.state.orders.isEmpty());
        assertEquals(10, Orders.find(server.state, ((SendContractWrapper) send(4, c, r -> r.isAudit = 1)).result.orderNumber).orderStatus);

        // Indexed by order type, so slots 0–2 stay null; type 3 is refused with a message, and
        // types 4 to 7 return 200, 100, 500 and 2000.
        String[] suggested = new String[8];
        for (int type : new int[] {3, 4, 5, 6, 7}) {
            SuggestPriceRequest q = new SuggestPriceRequest();
            q.orderType = type;
            SuggestPriceResponse res = (SuggestPriceResponse) new SuggestPriceService().doExecute(q);
            suggested[type] = res.status ? res.result.quotation : res.message;
        }
        assertArrayEquals(new String[] {null, null, null, "订单类型错误", "200", "100", "500", "2000"}, suggested);
    }

    /**
     * Order numbers from the first page (up to 10) of the draft hall, as the given lawyer sees it
     * with the filter applied.
     */
    private List<String> hall(State.User lawyer, Consumer<LawyerOrderListRequest> filter) {
        List<String> titles = new ArrayList<>();
        LawContractDemandListWrapper res = (LawContractDemandListWrapper) call(new LawOrderDemandListServer(4), lawyer,
                new LawyerOrderListRequest(), r -> {
                    r.page = 1;
                    r.limit = 10;
                    filter.accept(r);
                });
        for (LawContractDemandResult d : res.result.data) titles.add(d.orderNumber);
        return titles;
    }

    @Test
    public void theHallShowsEachNeedsStateAndFilters() {
        State.User c = customer("13900000128", false), wang = server.state.user("13800000001");
        // mine has a 1200–1500 range, is due tomorrow and gets a 1300 bid from wang; the others
        // are due in ten days.
        Orders.Order open = need(c, 4, 300, 800, day(10)), mine = need(c, 4, 1200, 1500, day(1)),
                full = need(c, 4, 300, 800, day(10)), dealt = need(c, 4, 300, 800, day(10));
        // An audit-pending post (status 10) made after the four; the hall below shows only four
        // rows, so it is not listed.
        send(4, c, r -> r.isAudit = 1);
        bid("13800000001", mine, 1300);
        // Five new lawyer accounts each bid successfully, and a sixth bid is refused as full.
        for (int i = 0; i < 5; i++) {
            State.User l = new State.User();
            l.pid = "L9" + i;
            l.userName = "1370000000" + i;
            l.userType = 1;
            server.state.users.add(l);
            assertEquals("200", bid(l.userName, full, 500));
        }
        assertEquals("该订单已满标", bid("13800000001", full, 500));
        bid("13800000003", dealt, 400);
        paid(dealt, "13800000003");

        login("13800000001");
        LawyerContractsActivity h = open(LawyerContractsActivity.class, typed(4));
        List<String> labels = new ArrayList<>();
        for (View row : rows(h, 4)) labels.add(text(row, R.id.contract_bid_order_confirm_bid_tv));
        // The rows run newest first, in the reverse of posting order: dealt, full, mine, open.
        assertEquals(List.of("已成交", "已满标", "已竞标", "立即竞标"), labels);

        // A money filter of 1000-2000 keeps only mine's 1200–1500 range, and 3000-0 keeps nothing.
        assertEquals(List.of(mine.orderNumber), hall(wang, r -> r.contractMoney = "1000-2000"));
        assertEquals(List.of(), hall(wang, r -> r.contractMoney = "3000-0"));
        // Due-date filter "1" keeps only mine, due tomorrow; "2" keeps the three due in ten days,
        // newest first.
        assertEquals(List.of(mine.orderNumber), hall(wang, r -> r.completeDt = "1"));
        assertEquals(List.of(dealt.orderNumber, full.orderNumber, open.orderNumber), hall(wang, r -> r.completeDt = "2"));
        // Every need was posted with contract type "2", so type "1" matches none and type "2"
        // matches all four.
        assertEquals(List.of(), hall(wang, r -> r.contractType = "1"));
        assertEquals(4, hall(wang, r -> r.contractType = "2").size());
        LawContractDemandResult info = ((LawContractDemandDetailWrapper) call(new LawOrderDemandDetailServer(4), wang,
                new OrderContractDraftDetailRequest(), r -> r.orderNumber = mine.orderNumber)).result;
        // The detail tells wang he has bid on mine, and at what quote.
        assertEquals(1, info.isBided);
        assertEquals(1300, info.lawyerQuote);
    }

    private static void firstPage(OrderListRequest r) {
        r.page = 1;
        r.limit = 10;
    }

    @Test
    public void listsDetailsAndRemindersBelongToTheirOrders() {
        State.User c = customer("13900000129", false), stranger = customer("13900000130", false),
                wang = server.state.user("13800000001"), zhang = server.state.user("13800000003");
        Orders.Order won = need(c, 4, 300, 800, day(10)), open = need(c, 4, 300, 800, day(10));
        bid("13800000001", won, 500);
        bid("13800000003", won, 450);
        paid(won, "13800000001");
        // Index 1 is open, the second order posted, and 14 is the cancelled status.
        server.state.orders.get(1).change(14);

        // isHistory 0 returns only the paid order and 1 only the cancelled one, so each lists
        // exactly one order.
        for (int history = 0; history < 2; history++) {
            final int h = history;
            CusOrderDetailResultWrapper mine = (CusOrderDetailResultWrapper) call(new CusOrderListService(4), c,
                    new OrderListRequest(), r -> {
                        r.isHistory = h;
                        firstPage(r);
                    });
            assertEquals((h == 0 ? won : open).orderNumber, mine.result.data.get(0).orderNumber);
            assertEquals(1, mine.result.data.size());
        }
        // wang won and sees one order, while zhang was outbid and sees none.
        assertEquals(1, ((LawOrderDetailListWrapper) call(new LawOrderListService(4), wang, new OrderListRequest(),
                ContractTest::firstPage)).result.data.size());
        assertTrue(((LawOrderDetailListWrapper) call(new LawOrderListService(4), zhang, new OrderListRequest(),
                ContractTest::firstPage)).result.data.isEmpty());
        // Each refusal uses a caller or service that doesn't fit the order: a stranger viewing, a
        // review-type service on a draft, a stranger reminding, and a reminder on a cancelled
        // order.
        assertEquals("无权查看该订单", call(new OrderDetailService(4), stranger, new OrderContractDraftDetailRequest(),
                r -> r.orderNumber = won.orderNumber).message);
        assertEquals("订单类型错误", call(new LawOrderDetailService(5), wang, new OrderContractDraftDetailRequest(),
                r -> r.orderNumber = won.orderNumber).message);
        assertEquals("无权操作该订单", call(new RemindOrderService(), stranger, new ReminderRequest(),
                r -> r.orderNumber = won.orderNumber).message);
        assertEquals("当前订单状态不能催单", call(new RemindOrderService(), c, new ReminderRequest(),
                r -> r.orderNumber = open.orderNumber).message);

        Orders.Order review = need(c, 5, 100, 800, day(3));
        bid("13800000001", review, 300);
        paid(review, "13800000001");
        login("13900000129");
        CusCheckOrderDetailActivity d = detail(CusCheckOrderDetailActivity.class, review);
        // A paid review at status 13 shows as waiting for the upload and tells the customer to
        // upload on the website.
        assertEquals("待上传", d.mHeaderViewHolder.mOrderStateTv.getText().toString());
        assertEquals("请登陆网站http://www.contract-portal.example上传合同附件完成订单发布",
                d.mHeaderViewHolder.mContractCheckUpLoadFileAlertTv.getText().toString());
        // The customer's upload (false) alone moves it to in progress and shows the file name.
        ContractApi.portalUpload(server.state, review, false, "合同.docx", new byte[] {7});
        CusCheckOrderDetailActivity after = detail(CusCheckOrderDetailActivity.class, review);
        assertEquals("进行中", after.mHeaderViewHolder.mOrderStateTv.getText().toString());
        assertEquals("合同.docx", after.mHeaderViewHolder.mCusFileNameTv.getText().toString());
    }
}
