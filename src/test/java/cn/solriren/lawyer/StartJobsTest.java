/*
 * Covers what happens around the start of the app: the first-launch guide, the home tabs each
 * identity gets, and where an opened push notification leads. Each test gets a fresh Server in
 * @Before. The push tests send JPush's notification-opened broadcast, follow the HomeActivity it
 * starts, and return the intent that HomeActivity starts in turn. That target depends on
 * messageType and businessType in the extra JSON. The lawyer push tests first post a review order
 * through the API as a customer, then log the lawyer into the app.
 */
package cn.solriren.lawyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import cn.solriren.lawyer.ui.customer.CustomerFragment;
import cn.solriren.lawyer.ui.customer.consult.fast.FastConsultOrderDatailActivity;
import cn.solriren.lawyer.ui.customer.mine.CustomerMineFragment;
import cn.solriren.lawyer.ui.home.FlipperActivity;
import cn.solriren.lawyer.ui.home.HomeActivity;
import cn.solriren.lawyer.ui.home.IdentityActivity;
import cn.solriren.lawyer.server.Server;
import cn.solriren.lawyer.ui.lawyer.LawyerFragment;
import cn.solriren.lawyer.ui.lawyer.contract.LawyerOrderDetailActivity;
import cn.solriren.lawyer.ui.lawyer.contract.ToBidActivity;
import cn.solriren.lawyer.ui.lawyer.mine.LawyerMineFragment;
import cn.solriren.lawyer.ui.news.NewsFragment;
import cn.solriren.lawyer.ui.order.OrderFragment;

/** First-launch guide, browsing without an account, opening a push notification. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    private Server server;

    @Before
    public void start() {
        server = Harness.server();
    }

    /**
     * getNextStartedActivity removes the intent from the shadow's queue, so each call returns the
     * next one, or null once none are left.
     */
    private static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void theGuideLeadsToTheIdentityChoice() {
        FlipperActivity flipper = Robolectric.buildActivity(FlipperActivity.class).setup().get();
        flipper.findViewById(R.id.enter_main_bt).performClick();
        assertEquals(IdentityActivity.class.getName(), next(flipper).getComponent().getClassName());
        // The guide finishes itself, so going back from the identity screen does not return to it.
        assertTrue(flipper.isFinishing());
    }

    /** Each tab of the home screen, for the user type chosen on the identity screen. */
    private List<Class<?>> tabsAfterChoosing(int button) {
        IdentityActivity identity = Robolectric.buildActivity(IdentityActivity.class).setup().get();
        identity.findViewById(button).performClick();
        // Home is built from the intent the identity choice started, so whatever that choice put
        // in the intent decides the tabs.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next(identity)).setup().get();
        List<Class<?>> shown = new ArrayList<>();
        for (int tab : new int[]{R.id.home_rb, R.id.news_rb, R.id.order_rb, R.id.mine_rb}) {
            home.findViewById(tab).performClick();
            // With a condition that holds at once, the wait only gives queued work a chance to run
            // before the fragments are read.
            Harness.waitFor(() -> true);
            for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
                // Only visible fragments are collected, so each of the four clicks must leave
                // exactly one shown for the expected four-element lists to match.
                if (f.isVisible()) shown.add(f.getClass());
            }
        }
        return shown;
    }

    @Test
    public void customerAndLawyerEachGetTheirHomeAndMineTabs() {
        // News and order tabs are the same classes for both identities; only the home and mine
        // tabs differ.
        assertEquals(List.of(CustomerFragment.class, NewsFragment.class, OrderFragment.class, CustomerMineFragment.class),
                tabsAfterChoosing(R.id.identity_customer));
        assertEquals(List.of(LawyerFragment.class, NewsFragment.class, OrderFragment.class, LawyerMineFragment.class),
                tabsAfterChoosing(R.id.identity_lawyer));
    }

    /** What HomeActivity opens for a notification opened with this extra. */
    private static Intent opened(String extra) {
        Intent push = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED);
        push.putExtra(JPushInterface.EXTRA_EXTRA, extra);
        // A broadcast that carries a category matches only intent filters listing that category,
        // so the app's receiver must list the package name.
        push.addCategory(RuntimeEnvironment.getApplication().getPackageName());
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        Harness.waitFor(() -> true);
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The receiver reacts by starting HomeActivity with the push. HomeActivity, once set up,
        // starts the target screen, and that intent is returned.
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        return next(Robolectric.buildActivity(HomeActivity.class, home).setup().get());
    }

    @Test
    public void anOpenedNotificationOpensTheCustomersOrder() {
        // messageType 1 with businessType 2 opens the fast-consult order detail, and the push
        // content is passed on as order_info_number.
        Intent detail = opened("{\"content\":\"2016001\",\"messageType\":1,\"businessType\":2}");
        assertEquals(FastConsultOrderDatailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2016001", detail.getStringExtra("order_info_number"));
    }

    /** A review order posted by a customer, and the lawyer who is told of it, logged in. */
    private String reviewOrder() {
        // The customer's session comes straight from server.state.login, with no screen involved,
        // and is used only for this API call.
        String session = server.state.login(Harness.customer(server.state, "13900000301", "李雷"));
        String number = Harness.api("/api/order/contractReviewNeeds", "sessionID", session, "contractTitle", "股权协议",
                "contractDesc", "请审核股权转让条款", "completeDt", "2030-01-01", "quotationMin", "100", "quotationMax", "800")
                .get("orderNumber").getAsString();
        // Logs the lawyer into the app afterwards, so the session the app holds is the lawyer's.
        Harness.login("13800000001", "123456");
        return number;
    }

    @Test
    public void aLawyersBidNoticeOpensTheReviewToBidOn() {
        String number = reviewOrder();
        // On this review order, messageType 10 opens the lawyer's bid screen for the order number
        // sent as content.
        Intent bid = opened("{\"content\":\"" + number + "\",\"messageType\":10,\"businessType\":5}");
        ToBidActivity screen = Harness.open(ToBidActivity.class, bid);
        Harness.waitFor(() -> "股权协议".equals(Harness.text(screen, R.id.to_bid_title_tv)));
        assertEquals(number, Harness.text(screen, R.id.to_bid_order_no_tv));
    }

    @Test
    public void aLawyersOrderNoticeOpensTheReviewsDetail() {
        String number = reviewOrder();
        // The lawyer bids 300 through the API with the app's saved session. That makes the order
        // one he has bid on, and messageType 2 then opens his order detail.
        Harness.api("/api/bidding/addBidding", "sessionID", Harness.savedSession(), "orderNumber", number,
                "orderType", "5", "lawyerAmt", "300");
        Intent detail = opened("{\"content\":\"" + number + "\",\"messageType\":2,\"businessType\":5}");
        LawyerOrderDetailActivity screen = Harness.open(LawyerOrderDetailActivity.class, detail);
        Harness.waitFor(() -> number.equals(Harness.text(screen, R.id.lawyer_order_detail_no_tv)));
    }
}
