/*
 * Tests a lawyer's page, its reviews, following and unfollowing, and the platform team under
 * Robolectric against the in-process Server. start() creates a fresh server before each test and
 * runs FindLawyerTest.startAsCustomer on its state. Tests seed expertise, cases, evaluations,
 * orders and watches, then open screens and read them by view id or with texts(), which collects
 * every text, list rows included. Some checks call the service classes directly through detail()
 * and AttentionLawyerService, bypassing the UI. Follow state is checked both by the button's icon
 * and by state.watches keyed by customer id.
 */
package cn.solriren.lawyer;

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
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import cn.android_mobile.core.ui.NavigationBar;
import cn.solriren.lawyer.model.request.lawyer.LawyerAttendRequest;
import cn.solriren.lawyer.model.request.lawyer.LawyerDetailRequest;
import cn.solriren.lawyer.model.result.NullResult;
import cn.solriren.lawyer.model.result.lawyer.LawyerDetailWrapper;
import cn.solriren.lawyer.model.result.lawyer.LawyerResult;
import cn.solriren.lawyer.model.service.lawyer.AttentionLawyerService;
import cn.solriren.lawyer.model.service.lawyer.LawyerDetailServer;
import cn.solriren.lawyer.server.Orders;
import cn.solriren.lawyer.server.Server;
import cn.solriren.lawyer.server.State;
import cn.solriren.lawyer.ui.customer.lawyer.NearbyLawyerActivity;
import cn.solriren.lawyer.ui.home.HomeActivity;
import cn.solriren.lawyer.ui.lawyer.mine.LawyerActivity;
import cn.solriren.lawyer.ui.lawyer.mine.LawyerEvaluateActivity;
import cn.solriren.lawyer.ui.lawyer.mine.TeamDetailActivity;

/** A lawyer's page and reviews, follow / unfollow, my followed lawyers, the team. */
@RunWith(RobolectricTestRunner.class)
public class LawyerPageTest {

    private Server server;
    private State state;

    @Before
    public void start() {
        server = Harness.server();
        state = server.state;
        FindLawyerTest.startAsCustomer(state);
    }

    /**
     * Every review is written as customer C0001, and creDttm sets the time the reviews screen
     * orders by.
     */
    private State.Evaluation review(String lawyer, int stars, String text, long time) {
        State.Evaluation e = new State.Evaluation(lawyer, "C0001", stars, text);
        e.creDttm = time;
        state.evaluations.add(e);
        return e;
    }

    /** Every text on screen, lists included. */
    private static List<String> texts(View v) {
        // A ListView's rows are built through its adapter for every position, so rows not laid out
        // on screen are included too. The else keeps the list's own child views from being counted
        // a second time.
        List<String> res = new ArrayList<>();
        if (v instanceof TextView) res.add(((TextView) v).getText().toString());
        if (v instanceof ListView) {
            ListView lv = (ListView) v;
            for (int i = 0; i < lv.getAdapter().getCount(); i++) res.addAll(texts(lv.getAdapter().getView(i, null, lv)));
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) res.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return res;
    }

    /** The lawyer's page as the search and nearby lists open it. */
    private static LawyerActivity lawyerPage(String lawyerId) {
        LawyerResult l = new LawyerResult();
        l.setLawyerId(lawyerId);
        Intent it = new Intent(RuntimeEnvironment.getApplication(), LawyerActivity.class);
        it.putExtra("extra.param.type.key", 1);
        it.putExtra("extra.param.obj.key", l);
        // Only the id is set on the LawyerResult, so everything else on the page must come from
        // the server. The wait on the review count holds until that data has arrived.
        LawyerActivity page = Robolectric.buildActivity(LawyerActivity.class, it).setup().get();
        Harness.waitFor(() -> !text(page, R.id.act_lawyer_evaluate_num).isEmpty());
        return page;
    }

    /** The resource of the follow button's icon. */
    private static int icon(TextView b) {
        // Index 2 of getCompoundDrawables is the right-hand drawable. The resource it was created
        // from tells the followed icon from the unfollowed one.
        return shadowOf(b.getCompoundDrawables()[2]).getCreatedFromResId();
    }

    private static NavigationBar bar(Activity a) {
        return find(a.getWindow().getDecorView(), NavigationBar.class);
    }

    @Test
    public void customerReadsALawyersPageAndReviews() {
        state.expertise.put("L0001", Arrays.asList("2001", "2002"));
        State.LawyerCase c = new State.LawyerCase();
        c.pid = "K1";
        c.lawyerId = "L0001";
        c.caseTypeId = "2001";
        c.parentTypeId = "8a3f3cd5d6f011e58f900242ac110020";
        c.caseType = "婚姻家庭";
        c.expertise = "离婚财产分割案";
        c.caseDesc = "代理女方争取房产份额";
        c.beginDt = "2015-03-01 00:00:00";
        c.endDt = "2015-09-30 00:00:00";
        state.cases.add(c);
        review("L0001", 5, "回复及时，很专业", 1463000000000L);
        review("L0001", 1, "没解决问题", 1463100000000L);
        review("L0001", 4, "不错", 1463200000000L);
        // Assigning a lawyer makes the order a taken one, which the page reports as 1 received
        // order.
        Orders.create(state, state.user("13900000001"), 4, 17).lawyer = state.user("13800000001"); // a taken order

        LawyerActivity page = lawyerPage("L0001");
        assertEquals("王明律师", bar(page).titleText.getText().toString());
        assertEquals("武汉市 · 湖北明理律师事务所", text(page, R.id.act_lawyer_location));
        // The expected years of practice are counted up to today, so the value is computed at run
        // time rather than fixed.
        assertEquals(String.valueOf(java.time.Period.between(java.time.LocalDate.of(2006, 7, 1), java.time.LocalDate.now()).getYears()), text(page, R.id.act_lawyer_fans_num));
        assertEquals("3", text(page, R.id.act_lawyer_evaluate_num));
        assertEquals("1", text(page, R.id.act_lawyer_receive_order_num));
        assertEquals("执业十年，擅长婚姻家庭与劳动纠纷。", text(page, R.id.ft_lawyer_introduce_tv));
        List<String> shown = texts(page.getWindow().getDecorView());
        // The lawyer's expertise, the seeded case's name and its dates as a start - end range
        // without times must all appear somewhere on the page.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("婚姻家庭", "劳动纠纷", "离婚财产分割案", "2015-03-01 - 2015-09-30")));

        page.findViewById(R.id.act_lawyer_evaluate).performClick();
        Intent it = shadowOf(page).getNextStartedActivity();
        LawyerEvaluateActivity reviews = Robolectric.buildActivity(LawyerEvaluateActivity.class, it).setup().get();
        Harness.waitFor(() -> texts(reviews.getWindow().getDecorView()).contains("不错"));
        // The three reviews split into 5 and 4 stars counted as good and 1 star counted as bad.
        assertEquals("全部(3)", text(reviews, R.id.act_lawyer_evaluate_all));
        assertEquals("好评(2)", text(reviews, R.id.act_lawyer_evaluate_good));
        assertEquals("差评(1)", text(reviews, R.id.act_lawyer_evaluate_bad));
        List<String> all = texts(reviews.getWindow().getDecorView());
        // 不错 has the latest creDttm, so newest-first order puts it before 没解决问题.
        assertTrue("newest first", all.indexOf("不错") < all.indexOf("没解决问题"));
        // The reviewer is shown by a phone number masked in the middle.
        assertTrue(all.contains("139****0001"));

        // Filtering to bad reviews reloads the list, and the wait ends once the 4-star review is
        // gone.
        reviews.findViewById(R.id.act_lawyer_evaluate_bad).performClick();
        Harness.waitFor(() -> !texts(reviews.getWindow().getDecorView()).contains("不错"));
        List<String> bad = texts(reviews.getWindow().getDecorView());
        assertTrue(bad.contains("没解决问题"));
        assertFalse(bad.contains("回复及时，很专业"));
    }

    @Test
    public void customerFollowsAndUnfollowsALawyer() {
        LawyerActivity page = lawyerPage("L0003");
        TextView follow = bar(page).rightBtn;
        assertEquals(View.VISIBLE, follow.getVisibility());
        // L0003 starts unfollowed. A click must switch the icon and add L0003 to C0001's watches.
        assertEquals(R.mipmap.ic_attend_nor, icon(follow));
        follow.performClick();
        Harness.waitFor(() -> icon(follow) == R.mipmap.ic_attend_prs);
        assertEquals(new ArrayList<>(Collections.singletonList("L0003")), new ArrayList<>(state.watches.get("C0001")));
        // The page, opened again, shows him followed and counts the fan.
        LawyerActivity again = lawyerPage("L0003");
        assertEquals(R.mipmap.ic_attend_prs, icon(bar(again).rightBtn));
        assertEquals(1, detail("L0003").result.getFansCount());
        // Clicking the first page's button again unfollows: the set empties and the attention
        // status returns to 0.
        follow.performClick();
        Harness.waitFor(() -> icon(follow) == R.mipmap.ic_attend_nor);
        assertTrue(state.watches.get("C0001").isEmpty());
        assertEquals(0, detail("L0003").result.getAttentionStatus());

        // A platform lawyer is shown as a team: no follow button.
        LawyerActivity platform = lawyerPage("L0002");
        // The platform lawyer L0002 gets no follow button at all.
        assertEquals(View.GONE, bar(platform).rightBtn.getVisibility());
    }

    @Test
    public void customerListsFollowedLawyersAndSwipesOneAway() {
        // The LinkedHashSet keeps L0001 before L0003, and the list is expected in the reverse
        // order.
        state.watches.put("C0001", new java.util.LinkedHashSet<>(Arrays.asList("L0001", "L0003")));
        HomeActivity home = FindLawyerTest.home();
        home.findViewById(R.id.mine_rb).performClick();
        Harness.waitFor(() -> home.findViewById(R.id.ft_mine_customer_attention) != null);
        home.findViewById(R.id.ft_mine_customer_attention).performClick();
        NearbyLawyerActivity mine = next(home, NearbyLawyerActivity.class);
        Harness.waitFor(() -> FindLawyerTest.rows(mine, R.id.search_lawyer_name_tv).size() == 2);
        assertEquals("last followed first", Arrays.asList("张华", "王明"), FindLawyerTest.rows(mine, R.id.search_lawyer_name_tv));
        assertEquals(View.GONE, mine.findViewById(R.id.attends_empty_layout).getVisibility());

        // Swipe the first row and tap 取消关注.
        ListView lv = find(mine.getWindow().getDecorView(), ListView.class);
        // getView with no convert view builds a fresh row, and the unfollow button is found by its
        // label.
        View row = lv.getAdapter().getView(0, null, lv);
        TextView unfollow = null;
        for (TextView tv : all(row)) if (tv.getText().toString().equals("取消关注")) unfollow = tv;
        unfollow.performClick();
        Harness.waitFor(() -> FindLawyerTest.rows(mine, R.id.search_lawyer_name_tv).size() == 1);
        // Unfollowing the first row removes L0003, the later follow, leaving only L0001 in state
        // and on screen.
        assertEquals(Collections.singletonList("L0001"), new ArrayList<>(state.watches.get("C0001")));
        assertEquals(Arrays.asList("王明"), FindLawyerTest.rows(mine, R.id.search_lawyer_name_tv));
    }

    private static List<TextView> all(View v) {
        // Collects every TextView below v. Unlike texts(), it reads only existing children and
        // does not expand ListView adapters.
        List<TextView> res = new ArrayList<>();
        if (v instanceof TextView) res.add((TextView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) res.addAll(all(((ViewGroup) v).getChildAt(i)));
        }
        return res;
    }

    @Test
    public void customerOpensThePlatformTeam() {
        review("L0002", 5, "快", 1463000000000L);
        review("L0002", 4, "好", 1463000000001L);
        // L0001's review must not count toward the team, so the team shows 2 reviews averaging (5
        // + 4) / 2 = 4.5.
        review("L0001", 1, "不算团队的", 1463000000002L);
        TeamDetailActivity team = Robolectric.buildActivity(TeamDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TeamDetailActivity.class)).setup().get();
        Harness.waitFor(() -> "平台律师团队".equals(bar(team).titleText.getText().toString()));
        assertEquals("广东正平律师事务所", text(team, R.id.act_lawyer_location));
        assertEquals("8", text(team, R.id.act_lawyer_year_num));
        assertEquals("2", text(team, R.id.act_lawyer_evaluate_num));
        assertEquals("0", text(team, R.id.act_lawyer_receive_order_num));
        assertEquals(4.5f, ((android.widget.RatingBar) team.findViewById(R.id.act_lawyer_evaluate_rb)).getRating(), 0.01f);
    }

    /**
     * Calls the detail service directly with the saved session, to read server fields such as the
     * fan count and attention status.
     */
    private static LawyerDetailWrapper detail(String lawyerId) {
        LawyerDetailRequest req = new LawyerDetailRequest();
        req.sessionID = savedSession();
        req.lawyerId = lawyerId;
        return (LawyerDetailWrapper) new LawyerDetailServer().doExecute(req);
    }

    @Test
    public void unknownLawyersAndMissingSessionsAreRefused() {
        // C0001 is a customer id, not a lawyer's, so detail answers with code 400.
        LawyerDetailWrapper none = detail("C0001");
        assertEquals("400", none.code);
        assertEquals("该律师不存在", none.message);
        LawyerAttendRequest req = new LawyerAttendRequest();
        req.lawyerId = "L0001";
        // Without a sessionID the follow call is refused with 401.
        assertEquals("401", ((NullResult) new AttentionLawyerService(true).doExecute(req)).code);
        req.sessionID = savedSession();
        assertTrue(((NullResult) new AttentionLawyerService(true).doExecute(req)).status);
        // Following an already followed lawyer still succeeds, but leaves one watch entry and one
        // fan.
        assertTrue("following twice keeps one follow", ((NullResult) new AttentionLawyerService(true).doExecute(req)).status);
        assertEquals(1, state.watches.get("C0001").size());
        assertEquals(1, detail("L0001").result.getFansCount());
    }
}
