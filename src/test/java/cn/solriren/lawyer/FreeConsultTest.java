/*
 * Drives free-consultation flows end to end under Robolectric. Each test seeds users and orders in
 * the Server's state, partly through direct API posts made with Harness.api. It then logs in
 * through the login screen and steps the app's activities by clicking views, passing intents and
 * results between screens by hand. Finally it checks the toasts and rows shown and the Orders
 * records the server kept. Network replies arrive off the main thread, so most checks go through
 * Harness.waitFor, waitToast or rows, which run the main looper until the expected state appears
 * or ten seconds pass.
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
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.solriren.lawyer.server.Orders;
import cn.solriren.lawyer.server.Server;
import cn.solriren.lawyer.server.State;
import cn.solriren.lawyer.ui.customer.consult.GraphicConsultActivity;
import cn.solriren.lawyer.ui.customer.consult.GraphicConsultDetailActivity;
import cn.solriren.lawyer.ui.customer.consult.free.FreeConsultActivity;
import cn.solriren.lawyer.ui.customer.consult.free.FreeConsultListActivity;
import cn.solriren.lawyer.ui.customer.consult.free.FreeConsultOrderDetailActivity;
import cn.solriren.lawyer.ui.customer.entrust.CaseTypeActivity;
import cn.solriren.lawyer.ui.lawyer.consult.free.AnswerFreeConsultActivity;
import cn.solriren.lawyer.ui.view.photoview.ShowPhotoActivity;

/** Free consultation jobs through the app's screens, the rules they rest on, and the order core. */
@RunWith(RobolectricTestRunner.class)
public class FreeConsultTest {

    /**
     * The case type id sent with every consultation the post helper makes; the filter test posts
     * one order with another id so the case-type filter has something to drop.
     */
    private static final String CIVIL = "8a3f3cd5d6f011e58f900242ac110020";
    /**
     * Set anew by start() before each test; its state field holds the users, orders and sessions
     * that assertions read directly.
     */
    private Server server;

    @Before
    public void start() {
        // JUnit runs this before every test method, so each test uses the server Harness.server
        // returns at that moment rather than one shared field value.
        server = Harness.server();
    }

    // ---- helpers ----

    private String sid(State.User u) {
        // Takes a session straight from server state, without the login screen; it serves as
        // sessionID in direct API calls, while the app's own session is set only by Harness.login.
        return server.state.login(u);
    }

    /** A free consultation the user posted, with its images. */
    private Orders.Order post(State.User u, String desc, String attachment) {
        // Harness.api fails the test on any code other than 200, so a refused post stops the test
        // here; the result must carry orderNumber.
        String no = api("/api/order/addConsulting", "sessionID", sid(u), "consultingCategory", "1",
                "caseType", CIVIL, "consultingDesc", desc, "attachment", attachment).get("orderNumber").getAsString();
        // Returns the server's own order object, so later checks on its bids and status see what
        // the server changed.
        return Orders.find(server.state, no);
    }

    /** The lawyer's answer to the consultation; returns its answer id. */
    private String answer(String lawyerPhone, Orders.Order o, String text) {
        // Answers are addressed by the order's consultingId field, not its orderNumber; the
        // returned answerID is what addThumbup, usedAnswer and addExchange take as answerNumber.
        return api("/api/order/addAnswer", "sessionID", sid(server.state.user(lawyerPhone)),
                "consultingNumber", o.str("consultingId"), "answerText", text).get("answerID").getAsString();
    }

    /** A list screen, once its first (empty) page has answered. */
    private static <T extends Activity> T empty(Class<T> c, Intent i) {
        // Clearing toasts first makes waitToast match this screen's no-more-data toast, not one
        // left over from an earlier screen.
        ShadowToast.reset();
        T a = openAndIdle(c, i);
        // An empty list has no rows to wait for, so the toast raised after the empty first page is
        // the only sign that loading finished.
        waitToast("没有更多数据");
        return a;
    }

    // ---- jobs ----

    /** A customer posts a free consultation from the graphic consult page; it shows there and in the hall. */
    @Test
    public void postAFreeConsultation() {
        State.User me = customer(server.state, "13900000091", "小王");
        // LoadingActivity syncs base data such as case types into the local database, which the
        // case-type picker below reads, so the test waits until queryParentCaseType returns
        // something.
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get(); // base data as at start
        // Advances the main looper's clock by two seconds so tasks the loading screen posted with
        // a delay get to run.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        Harness.waitFor(() -> !new cn.solriren.lawyer.dao.BaseDataDao(loading).queryParentCaseType().isEmpty());
        Harness.login(me.userName, "123456");
        GraphicConsultActivity graphic = openAndIdle(GraphicConsultActivity.class, null);
        // The click only records an intent for FreeConsultActivity; Robolectric does not launch
        // it, so the test builds the screen from that intent.
        graphic.findViewById(R.id.act_consult_free).performClick();
        Intent toFree = shadowOf(graphic).getNextStartedActivity();
        FreeConsultActivity free = openAndIdle(FreeConsultActivity.class, toFree);

        // Submitting first with nothing, then with only a question, checks the order of
        // validation: the question is required before the case type.
        free.findViewById(R.id.act_free_consult_submit).performClick();
        assertEquals("请输入您的问题", ShadowToast.getTextOfLatestToast());
        type(free, R.id.act_free_consult_question, "公司拖欠工资三个月怎么办？");
        free.findViewById(R.id.act_free_consult_submit).performClick();
        assertEquals("请选择案件类型", ShadowToast.getTextOfLatestToast());

        free.findViewById(R.id.act_free_consult_select_type_layout).performClick();
        Intent toType = shadowOf(free).getNextStartedActivity();
        CaseTypeActivity type = openAndIdle(CaseTypeActivity.class, toType);
        clickRow(listView(type), 0);
        // Robolectric does not pass results between activities, so the picker's result intent is
        // handed to the free screen by hand, as the system would after the picker finishes.
        shadowOf(free).receiveResult(toType, Activity.RESULT_OK, shadowOf(type).getResultIntent());
        // Row 0 of the picker is 知识产权 because types are listed by sortNum, highest first; the
        // order below records that type's parent id.
        assertEquals("知识产权", ((TextView) free.findViewById(R.id.act_free_consult_type)).getText().toString());
        free.findViewById(R.id.act_free_consult_submit).performClick();
        // Submission is asynchronous and the screen finishes only after the server accepts, so the
        // success toast is checked afterwards.
        Harness.waitFor(free::isFinishing);
        assertEquals("订单发布成功", ShadowToast.getTextOfLatestToast());

        // No other order was posted in this test, so index 0 is this one; type 1 and status 11 are
        // what a newly posted free consultation must carry.
        Orders.Order o = server.state.orders.get(0);
        assertEquals(me, o.owner);
        assertEquals(1, o.orderType);
        assertEquals(11, o.orderStatus);
        assertEquals("公司拖欠工资三个月怎么办？", o.str("contentDesc"));
        assertEquals("8ab106f4d6f011e58f900242ac110020", o.str("parentTypeId")); // listed by sortNum, highest first
        assertEquals("知识产权", o.str("caseTypeDesc"));

        // Handing RESULT_OK back to the graphic consult screen is expected to refresh its list,
        // whose row must show the owner's phone masked as 139****0091.
        shadowOf(graphic).receiveResult(toFree, Activity.RESULT_OK, null);
        List<View> rows = rows(graphic, 1);
        assertNotNull(findText(rows.get(0), "公司拖欠工资三个月怎么办？"));
        assertNotNull(findText(rows.get(0), "139****0091"));

        // Logging in as lawyer 13800000001 replaces the app's session; the lawyer's hall is a
        // different FreeConsultActivity that lists the same order.
        Harness.login("13800000001", "123456");
        cn.solriren.lawyer.ui.lawyer.consult.free.FreeConsultActivity hall =
                openAndIdle(cn.solriren.lawyer.ui.lawyer.consult.free.FreeConsultActivity.class, null);
        assertNotNull(findText(rows(hall, 1).get(0), "公司拖欠工资三个月怎么办？"));
    }

    /** Anyone signed in browses the public consultations, opens one with its photos and answers, likes an answer. */
    @Test
    public void browseConsultationsAndLikeAnAnswer() {
        // The first order carries an image and one answer, the second neither, and a third
        // customer browses, so none of the rows are the viewer's own.
        Orders.Order o = post(customer(server.state, "13900000092", "小王"), "邻居噪音扰民如何维权", "http://files.lawapp.example/a.jpg");
        answer("13800000001", o, "可以先报警并收集证据。");
        post(customer(server.state, "13900000093", "小王"), "离婚财产如何分割", "");
        State.User me = customer(server.state, "13900000094", "小王");
        Harness.login(me.userName, "123456");

        GraphicConsultActivity graphic = openAndIdle(GraphicConsultActivity.class, null);
        List<View> rows = rows(graphic, 2);
        // The later post, 离婚财产如何分割, is expected as row 0, ahead of the earlier one.
        assertNotNull(findText(rows.get(0), "离婚财产如何分割"));
        assertNotNull(findText(rows.get(1), "邻居噪音扰民如何维权"));
        // "1" is matched as any exact text in the row, here the answer count.
        assertNotNull(findText(rows.get(1), "1")); // answers
        // The search field opens from the navigation bar's right button, reached through the
        // NavigationBar found by type.
        find(graphic.getWindow().getDecorView(), cn.android_mobile.core.ui.NavigationBar.class).rightBtn.performClick();
        type(graphic, R.id.act_graphic_consult_key, "噪音");
        graphic.findViewById(R.id.act_graphic_consult_search).performClick();
        // The search for 噪音 must narrow the list to the single matching order before its row is
        // tapped.
        Harness.waitFor(() -> listView(graphic.getWindow().getDecorView()).getAdapter().getCount() == 1);
        clickRow(listView(graphic), 0);
        GraphicConsultDetailActivity detail = nextAndIdle(graphic, GraphicConsultDetailActivity.class);
        // Row 0 of the detail list is the consultation itself and row 1 its answer.
        rows = rows(detail, 2);
        assertNotNull(findText(rows.get(0), "邻居噪音扰民如何维权"));
        // Tapping the first picture must start ShowPhotoActivity with the attachment URLs in the
        // "list" extra; the intent is checked, not opened.
        rows.get(0).findViewById(R.id.comp_consult_order_information_pic1).performClick();
        Intent photos = shadowOf(detail).getNextStartedActivity();
        assertEquals(ShowPhotoActivity.class.getName(), photos.getComponent().getClassName());
        assertEquals("http://files.lawapp.example/a.jpg", photos.getStringArrayListExtra("list").get(0));

        View answer = rows.get(1);
        assertNotNull(findText(answer, "可以先报警并收集证据。"));
        answer.findViewById(R.id.item_graphic_consult_zan).performClick();
        // Rows are fetched from the adapter again on each poll, so the check sees current data; a
        // disabled like button shows the server accepted it.
        Harness.waitFor(() -> !rows(detail, 2).get(1).findViewById(R.id.item_graphic_consult_zan).isEnabled());
        assertNotNull(findText(rows(detail, 2).get(1), "1"));
        // The like is recorded against the viewer on the order's first bid, the only answer.
        assertTrue(o.bids.get(0).thumbups.contains(me));
    }

    /** The customer asks again under an answer, adopts it, and clears the finished consultation from history. */
    @Test
    public void followUpMyConsultation() {
        State.User me = customer(server.state, "13900000095", "小王");
        // Answers from two lawyers give the owner's detail list three rows: the question, then the
        // two answers in answering order.
        Orders.Order o = post(me, "合同违约金过高能否调整", "");
        answer("13800000001", o, "可以请求法院调整。");
        answer("13800000003", o, "看具体约定。");
        Harness.login(me.userName, "123456");

        FreeConsultListActivity mine = openAndIdle(FreeConsultListActivity.class, new Intent());
        assertNotNull(findText(rows(mine, 1).get(0), "合同违约金过高能否调整"));
        clickRow(listView(mine), 0);
        FreeConsultOrderDetailActivity detail = nextAndIdle(mine, FreeConsultOrderDetailActivity.class);
        List<View> rows = rows(detail, 3);
        // The comment button on the first answer aims the follow-up box below at that answer.
        rows.get(1).findViewById(R.id.item_free_consult_comment).performClick();
        type(detail, R.id.act_free_consult_detail_comment_et, "需要准备哪些材料？");
        detail.findViewById(R.id.act_free_consult_detail_comment_bt).performClick();
        Harness.waitFor(() -> findText(rows(detail, 3).get(1), "需要准备哪些材料？") != null);
        Orders.Bid first = o.bids.get(0);
        assertEquals("需要准备哪些材料？", first.exchanges.get(0).get("content").getAsString());
        // contentFlag 0 marks an exchange written by the customer; the lawyer tests expect 1 for
        // the lawyer's own.
        assertEquals(0, first.exchanges.get(0).get("contentFlag").getAsInt());

        // Uses row views fetched before the comment and waits on server state, not on the screen.
        rows.get(2).findViewById(R.id.item_free_consult_zan).performClick();
        Harness.waitFor(() -> o.bids.get(1).thumbups.contains(me));
        // Once the adopted badge shows, the order must be at status 21 and the first bid's isUsed
        // at 1.
        rows.get(1).findViewById(R.id.item_free_consult_adopt).performClick();
        Harness.waitFor(() -> rows(detail, 3).get(1).findViewById(R.id.item_free_consult_isused).getVisibility() == View.VISIBLE);
        assertEquals(21, o.orderStatus);
        assertEquals(1, first.isUsed);
        rows = rows(detail, 3);
        // With one answer adopted, the adopt button on the other answer is hidden.
        assertEquals(View.GONE, rows.get(2).findViewById(R.id.item_free_consult_adopt).getVisibility());

        // After adoption the order must leave the current list (no extra) and appear in history
        // (order_list_type 1).
        assertEquals(0, rows(empty(FreeConsultListActivity.class, new Intent()), 0).size());
        FreeConsultListActivity history = openAndIdle(FreeConsultListActivity.class,
                new Intent().putExtra("order_list_type", 1));
        assertEquals(1, rows(history, 1).size());
        // 清空 is found by its text, and the confirmation dialog must be accepted before clearing
        // proceeds.
        findText(history.getWindow().getDecorView(), "清空").performClick();
        confirmDialog();
        waitToast("清除成功");
        // Clearing is recorded per user in o.emptied, after which the history list must be empty.
        assertTrue(o.emptied.contains(me));
        assertEquals(0, rows(empty(FreeConsultListActivity.class, new Intent().putExtra("order_list_type", 1)), 0).size());
    }

    /** A certified lawyer answers from the hall and answers again; an uncertified one is stopped by the app. */
    @Test
    public void lawyerAnswersFromTheHall() {
        Orders.Order o = post(customer(server.state, "13900000096", "小王"), "交通事故对方全责如何索赔", "");
        Harness.login("13800000001", "123456");
        cn.solriren.lawyer.ui.lawyer.consult.free.FreeConsultActivity hall =
                openAndIdle(cn.solriren.lawyer.ui.lawyer.consult.free.FreeConsultActivity.class, null);
        rows(hall, 1);
        clickRow(listView(hall), 0);
        AnswerFreeConsultActivity answer = nextAndIdle(hall, AnswerFreeConsultActivity.class);
        // The answer box at the bottom appears only after the order has loaded and this lawyer may
        // answer.
        Harness.waitFor(() -> answer.findViewById(R.id.act_answer_free_consult_bottom).getVisibility() == View.VISIBLE);
        type(answer, R.id.act_answer_free_consult_edit, "可要求对方保险公司赔付。");
        answer.findViewById(R.id.act_answer_free_consult_send).performClick();
        waitToast("回复成功");
        Orders.Bid b = o.bids.get(0);
        assertEquals(server.state.user("13800000001"), b.lawyer);
        assertEquals("可要求对方保险公司赔付。", b.content);

        List<View> rows = rows(answer, 2);
        assertNotNull(findText(rows.get(1), "可要求对方保险公司赔付。"));
        // 追答 under the lawyer's own answer turns the same edit box into a follow-up, which lands
        // in b.exchanges instead of a new bid.
        findText(rows.get(1), "追答").performClick();
        type(answer, R.id.act_answer_free_consult_edit, "注意保存票据。");
        answer.findViewById(R.id.act_answer_free_consult_send).performClick();
        Harness.waitFor(() -> !b.exchanges.isEmpty());
        assertEquals(1, b.exchanges.get(0).get("contentFlag").getAsInt());
        // The exchange carries the lawyer's user name from the server's record, with contentFlag 1
        // for a lawyer's message.
        assertEquals("王明", b.exchanges.get(0).get("userName").getAsString());

        State.User novice = server.state.user("13800000003");
        // Zeroing both audit statuses leaves 13800000003 uncertified; the toast is read at once
        // without waiting, and the bid count must stay 1.
        novice.auditStatus = 0;
        novice.certificateAuditStatus = 0;
        Harness.login(novice.userName, "123456");
        AnswerFreeConsultActivity again = openAndIdle(AnswerFreeConsultActivity.class,
                new Intent().putExtra("order_id", o.orderNumber));
        rows(again, 2);
        type(again, R.id.act_answer_free_consult_edit, "我也来回答。");
        again.findViewById(R.id.act_answer_free_consult_send).performClick();
        assertEquals("您还没有通过实名认证,暂不能接受业务", ShadowToast.getTextOfLatestToast());
        assertEquals(1, o.bids.size());
    }

    /** A lawyer finds the consultations he answered in his list and answers the customer's question again. */
    @Test
    public void lawyerFollowsUpHisAnswers() {
        State.User c = customer(server.state, "13900000097", "小王");
        Orders.Order o = post(c, "试用期被辞退有补偿吗", "");
        String id = answer("13800000001", o, "视情况而定。");
        answer("13800000003", o, "需看合同。");
        // The customer replies under 13800000001's answer; the second order posted next has no
        // answers, so that lawyer's list must hold one row.
        api("/api/order/addExchange", "sessionID", sid(c), "answerNumber", id, "imContent", "入职两个月。");
        post(c, "别人的问题", "");
        Harness.login("13800000001", "123456");

        FreeConsultListActivity mine = openAndIdle(FreeConsultListActivity.class, new Intent());
        assertEquals(1, rows(mine, 1).size());
        clickRow(listView(mine), 0);
        FreeConsultOrderDetailActivity detail = nextAndIdle(mine, FreeConsultOrderDetailActivity.class);
        List<View> rows = rows(detail, 3);
        // Row 1 is this lawyer's own answer, holding the customer's follow-up with the phone
        // masked.
        assertNotNull(findText(rows.get(1), "139****0097")); // the customer's question, masked for lawyers
        assertEquals("追答", ((TextView) rows.get(1).findViewById(R.id.item_free_consult_comment)).getText().toString());
        // The other lawyer's answer in row 2 offers this lawyer no comment button.
        assertEquals(View.GONE, rows.get(2).findViewById(R.id.item_free_consult_comment).getVisibility());
        rows.get(1).findViewById(R.id.item_free_consult_comment).performClick();
        type(detail, R.id.act_free_consult_detail_comment_et, "可主张经济补偿。");
        detail.findViewById(R.id.act_free_consult_detail_comment_bt).performClick();
        Harness.waitFor(() -> o.bids.get(0).exchanges.size() == 2);
        // The lawyer's reply becomes the second exchange on his bid, flagged 1.
        assertEquals(1, o.bids.get(0).exchanges.get(1).get("contentFlag").getAsInt());
    }

    // ---- rules ----

    /** What the screens rest on: one answer per lawyer, once-only likes and adoption, adopted ones leave the hall. */
    @Test
    public void answersLikesAndAdoptionFollowTheirRules() {
        State.User c = customer(server.state, "13900000098", "小王");
        Orders.Order o = post(c, "借款不还怎么办", "");
        String id = answer("13800000001", o, "起诉。");
        Harness.login("13800000001", "123456");
        AnswerFreeConsultActivity answer = openAndIdle(AnswerFreeConsultActivity.class,
                new Intent().putExtra("order_id", o.orderNumber));
        rows(answer, 2);
        // Having answered once, the lawyer finds the bottom answer box hidden: one answer per
        // lawyer.
        assertEquals(View.GONE, answer.findViewById(R.id.act_answer_free_consult_bottom).getVisibility());

        // The like goes through the API before the screen opens, so its like button must start
        // disabled.
        api("/api/order/addThumbup", "sessionID", sid(c), "answerNumber", id);
        Harness.login(c.userName, "123456");
        FreeConsultOrderDetailActivity detail = openAndIdle(FreeConsultOrderDetailActivity.class,
                new Intent().putExtra("order_id", o.orderNumber));
        View row = rows(detail, 2).get(1);
        assertFalse(row.findViewById(R.id.item_free_consult_zan).isEnabled());
        // Adopting through the API after the screen has loaded leaves the page showing 采纳, so
        // tapping it must draw the server's refusal 已采纳过回答.
        api("/api/order/usedAnswer", "sessionID", sid(c), "answerNumber", id, "version", "0");
        row.findViewById(R.id.item_free_consult_adopt).performClick(); // the page still shows 采纳
        waitToast("已采纳过回答");

        Harness.login("13800000003", "123456");
        // The adopted order must be gone from another lawyer's hall, and that lawyer must hold no
        // bid on it.
        assertEquals(0, rows(empty(cn.solriren.lawyer.ui.lawyer.consult.free.FreeConsultActivity.class, null), 0).size());
        assertNull(o.bid(server.state.user("13800000003")));
    }

    /** The hall's case-type filter and answer-count sorts (CaseFilterComp popups) choose what the lawyer sees. */
    @Test
    public void hallFiltersByCaseTypeAndSortsByAnswers() {
        State.User c = customer(server.state, "13900000090", "小王");
        Orders.Order a = post(c, "民事甲", "");
        Orders.Order b = post(c, "民事乙", "");
        answer("13800000001", b, "答一");
        answer("13800000003", b, "答二");
        // Posted with a different case type id and no attachment field, so the case-type filter
        // below leaves it out.
        Orders.Order crime = Orders.find(server.state, api("/api/order/addConsulting", "sessionID", sid(c),
                "consultingCategory", "1", "caseType", "8a4e8677d6f011e58f900242ac110020", "consultingDesc", "刑事丙")
                .get("orderNumber").getAsString());
        answer("13800000001", crime, "答三");
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        // Waits until the local database holds five parent case types, since the filter popup
        // lists them.
        Harness.waitFor(() -> new cn.solriren.lawyer.dao.BaseDataDao(loading).queryParentCaseType().size() == 5);
        Harness.login("13800000002", "123456");
        cn.solriren.lawyer.ui.lawyer.consult.free.FreeConsultActivity hall =
                openAndIdle(cn.solriren.lawyer.ui.lawyer.consult.free.FreeConsultActivity.class, null);
        // Before filtering all three orders show, with the last posted, 刑事丙, first.
        assertNotNull(findText(rows(hall, 3).get(0), "刑事丙"));

        hall.findViewById(R.id.menu_filter_case_type_rl).performClick();
        // Position 4 in the popup is the type that both 民事 orders belong to, leaving two rows.
        pick(4); // 民事案件: the types are listed by sortNum, highest first
        Harness.waitFor(() -> listView(hall.getWindow().getDecorView()).getAdapter().getCount() == 2);
        assertNotNull(findText(rows(hall, 2).get(0), "民事乙"));
        hall.findViewById(R.id.menu_filter_sort_rl).performClick();
        // Sorting by answer count ascending puts 民事甲, with none, first and 民事乙, with 2, second.
        pick(1); // 回答人数正序
        Harness.waitFor(() -> findText(rows(hall, 2).get(0), "民事甲") != null);
        assertNotNull(findText(rows(hall, 2).get(1), "2"));
        // Checks the adapter's item, not only its text, so row 0 is tied to order a itself.
        assertEquals(a.orderNumber, ((cn.solriren.lawyer.model.result.graphic.LFreeOrderResult)
                listView(hall.getWindow().getDecorView()).getAdapter().getItem(0)).orderNumber);
    }

    /** Picks a row in the popup window just shown. */
    private static void pick(int position) {
        // Reads the application's latest popup window, so pick must come right after the click
        // that opened the popup.
        ListView l = listView(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        // Passes position as both the position and the id of the clicked row.
        l.performItemClick(l.getAdapter().getView(position, null, l), position, position);
    }

    /** The order core through the app's shared order actions: bid, choose, finish; cancel; delete; bid limits. */
    @Test
    public void commonOrderActions() {
        State.User c = customer(server.state, "13900000099", "小王");
        // Orders.create puts an order of type 6 at status 11 straight into server state, bypassing
        // the app.
        Orders.Order o = Orders.create(server.state, c, 6, 11);
        Harness.login("13800000001", "123456");
        GraphicConsultActivity any = openAndIdle(GraphicConsultActivity.class, null);
        // The order actions are called on an open GraphicConsultActivity; each reports its outcome
        // only as a toast or a change in server state.
        any.biddingOrder(o.orderNumber, 3000L, 6);
        waitToast("竞标成功");
        assertEquals("3000", o.bids.get(0).lawyerAmt);
        // A second bid by the same lawyer must be refused.
        any.biddingOrder(o.orderNumber, 3000L, 6);
        waitToast("您已竞标过该订单");

        Harness.login(c.userName, "123456");
        // Confirming the lawyer at 3000 must set status 17 and make 13800000001 the order's
        // lawyer.
        any.confirmLawyer("L0001", o.orderNumber, 3000L);
        Harness.waitFor(() -> o.orderStatus == 17);
        assertEquals(server.state.user("13800000001"), o.lawyer);
        // At status 17 cancelling is refused, while finishing is accepted and sets 21; each action
        // waits for confirmDialog to accept its dialog.
        any.cancelOrder(o.orderNumber, o.version);
        confirmDialog();
        waitToast("当前订单状态不能取消");
        any.finishOrder(o.orderNumber, o.version);
        confirmDialog();
        Harness.waitFor(() -> o.orderStatus == 21);

        // A type 2 order at status 11 can be cancelled, moving to 14, and then deleted, which is
        // recorded per user in fast.deleted.
        Orders.Order fast = Orders.create(server.state, c, 2, 11);
        any.cancelOrder(fast.orderNumber, fast.version);
        confirmDialog();
        waitToast("订单已取消");
        assertEquals(14, fast.orderStatus);
        any.deleteOrder(fast.orderNumber, fast.version);
        confirmDialog();
        Harness.waitFor(() -> fast.deleted.contains(c));

        Orders.Order phone = Orders.create(server.state, c, 3, 11);
        // With one bid from another lawyer already in place, a bid with no amount on this type 3
        // order is refused as full.
        phone.bids.add(new Orders.Bid(server.state.user("13800000003")));
        Harness.login("13800000002", "123456");
        any.biddingOrder(phone.orderNumber, null, 3);
        waitToast("该订单已满标");
    }
}
