/*
 * Drives the home screen's news tab, the home banner and the system notice screens under
 * Robolectric, checking what the lists show and which screen each tap starts. Each test gets a
 * server from Harness.server() and builds activities. It waits with Harness.waitFor for
 * asynchronous loads before reading rows. Detail screens are built from the intent the previous
 * screen started, so they receive exactly the extras the app passes. Static helpers read the
 * navigation title and download pages the web views loaded. They also count and render list rows,
 * leaving out header and footer views.
 */
package cn.solriren.lawyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static cn.solriren.lawyer.Harness.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import cn.solriren.lawyer.app.SharedPrefManager;
import cn.solriren.lawyer.db.table.BannerTb;
import cn.solriren.lawyer.server.Server;
import cn.solriren.lawyer.ui.home.BannerDetailActivity;
import cn.solriren.lawyer.ui.home.HomeActivity;
import cn.solriren.lawyer.ui.home.LoginActivity;
import cn.solriren.lawyer.ui.message.MessageActivity;
import cn.solriren.lawyer.ui.message.MsgDetailActivity;
import cn.solriren.lawyer.ui.news.NewsDetailActivity;

/** Legal news, home banners and system notices. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    @Test
    public void readLegalNews() throws Exception {
        Server server = Harness.server();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.news_rb).performClick();
        // Idling the main looper runs the work posted by the tab click before the list inside
        // news_content_layout is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = listView(home.findViewById(R.id.news_content_layout));
        // The rows arrive asynchronously, so the test polls the row count instead of sleeping;
        // three rows are expected from the seeded news.
        Harness.waitFor(() -> items(list) == 3);
        assertEquals("劳动合同到期不续签，能拿到补偿吗？", text(row(list, 0), R.id.news_title_tv));
        // A news row's content text view shows the item's date, not body text.
        assertEquals("2016-05-15", text(row(list, 2), R.id.news_content_tv));

        // Clicking position 1 opens the second entry of server.state.news, which the title and URL
        // checks below compare against.
        list.performItemClick(row(list, 1), 1, 0);
        Intent it = shadowOf(home).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), it.getComponent().getClassName());
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, it).setup().get();
        assertEquals("交通事故责任认定的几个要点", title(detail));
        String url = shadowOf((WebView) detail.findViewById(R.id.news_detail_webv)).getLastLoadedUrl();
        assertEquals(server.state.news.get(1).get("articleTextUrl").getAsString(), url);
        // fetch really opens the URL, so the server must serve the article body at the address the
        // list handed out.
        assertTrue(fetch(url).contains("事故发生后应及时报警并保留证据。"));
    }

    @Test
    public void newsComeNewestFirstTenAPage() {
        Server server = Harness.server();
        // Eleven copies of the first seeded item are added, named 资讯10 to 资讯20, with dates in a
        // later month, making fourteen items. The first page holds ten, newest first: 资讯20 down to
        // 资讯11. 资讯10 and the three older seeded items are left for a later page.
        for (int i = 10; i < 21; i++) {
            JsonObject n = server.state.news.get(0).deepCopy();
            n.addProperty("articleTitle", "资讯" + i);
            n.addProperty("deployDt", "2016-06-" + i);
            server.state.news.add(n);
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.news_rb).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = listView(home.findViewById(R.id.news_content_layout));
        Harness.waitFor(() -> items(list) == 10);
        assertEquals("资讯20", text(row(list, 0), R.id.news_title_tv));
        assertEquals("资讯11", text(row(list, 9), R.id.news_title_tv));
    }

    @Test
    public void openAHomeBanner() throws Exception {
        Server server = Harness.server();
        // The preference key is the package name plus .isFlipped, matching how the app's keys are
        // built here (the sessionID check below uses the same prefix).
        SharedPrefManager.putBoolean(pkg() + ".isFlipped", true);
        Activity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        // The loading screen gets 1.5 seconds of main-looper time and must then be finishing
        // before HomeActivity is built; the banner checks run only after that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Harness.waitFor(loading::isFinishing);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewGroup banner = home.findViewById(R.id.act_home_banner);
        // Two indicator points are expected in banner_point_layout before the first banner is
        // tapped.
        assertEquals(2, ((ViewGroup) home.findViewById(R.id.banner_point_layout)).getChildCount());
        banner.getChildAt(0).performClick();
        Intent it = shadowOf(home).getNextStartedActivity();
        // The tapped banner travels as a Serializable BannerTb under banner_detail, and the detail
        // screen's title comes from it.
        BannerTb item = (BannerTb) it.getSerializableExtra("banner_detail");
        assertEquals("法律顾问服务", item.adTitle);

        BannerDetailActivity detail = Robolectric.buildActivity(BannerDetailActivity.class, it).setup().get();
        assertEquals("法律顾问服务", title(detail));
        String url = shadowOf((WebView) detail.findViewById(R.id.banner_detail_wv)).getLastLoadedUrl();
        // The web view must load the linkAddress of the first banner in the server's base data.
        assertEquals(server.state.base.getAsJsonArray("banner").get(0).getAsJsonObject().get("linkAddress").getAsString(), url);
        assertTrue(fetch(url).contains("<title>法律顾问服务</title>"));
    }

    @Test
    public void readSystemNotices() {
        Server server = Harness.server();
        // The customer account has to exist before Harness.login can sign in with the same phone
        // and password.
        customer(server);
        Harness.login("13900000009", "123456");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.act_customer_message).performClick();
        Intent it = shadowOf(home).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), it.getComponent().getClassName());

        MessageActivity msgs = Robolectric.buildActivity(MessageActivity.class, it).setup().get();
        ListView list = listView(msgs.findViewById(R.id.msg_content_layout));
        Harness.waitFor(() -> items(list) == 2);
        assertEquals("系统升级通知", text(row(list, 0), R.id.notice_title_tv));
        list.performItemClick(row(list, 0), 0, 0);
        it = shadowOf(msgs).getNextStartedActivity();
        MsgDetailActivity detail = Robolectric.buildActivity(MsgDetailActivity.class, it).setup().get();
        assertEquals("系统升级通知", title(detail));
        // Harness.text takes a root view, so the detail window's decor view is passed, just as a
        // row view is for lists.
        assertEquals("平台将于本周日凌晨进行系统升级，届时服务可能短暂中断。", text(detail.getWindow().getDecorView(), R.id.msg_detail_content_tv));
        assertEquals("2016-05-10 18:00:00", text(detail.getWindow().getDecorView(), R.id.msg_detail_time_tv));
    }

    @Test
    public void noticesNeedALiveSession() {
        Server server = Harness.server();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // With no login yet, the message entry starts LoginActivity instead of MessageActivity.
        home.findViewById(R.id.act_customer_message).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        customer(server);
        Harness.login("13900000009", "123456");
        // Clearing the server's sessions after login leaves the app holding a session id the
        // server no longer knows. The screen must then toast the expiry, start LoginActivity,
        // remove the stored sessionID and show no rows.
        server.state.sessions.clear();
        MessageActivity msgs = Robolectric.buildActivity(MessageActivity.class).setup().get();
        Harness.waitFor(() -> ShadowToast.showedToast("您的登录信息已过期,请重新登录"));
        assertEquals(LoginActivity.class.getName(), shadowOf(msgs).getNextStartedActivity().getComponent().getClassName());
        assertNull(SharedPrefManager.getString(pkg() + ".sessionID", null));
        assertEquals(0, items(listView(msgs.findViewById(R.id.msg_content_layout))));
    }

    /**
     * The new user gets a fresh id from state.newId(); the phone and password match the
     * Harness.login calls in the tests.
     */
    static void customer(Server server) {
        user(server.state, server.state.newId(), "13900000009", "123456");
    }

    static String title(Activity a) {
        return navigationBar(a).titleText.getText().toString();
    }

    static String pkg() {
        return RuntimeEnvironment.getApplication().getPackageName();
    }

    /**
     * Reads the whole body and decodes it as UTF-8, because the checks look for Chinese text. The
     * try-with-resources closes the stream even if reading throws.
     */
    static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * A list with no adapter counts as 0, so waitFor can poll before anything loads. Otherwise
     * header and footer views are subtracted, leaving data rows only.
     */
    static int items(ListView list) {
        return list.getAdapter() == null ? 0 : list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /**
     * Asks the adapter for a fresh view with no recycled view, so row i can be read even if the
     * ListView has not laid it out.
     */
    static View row(ListView list, int i) {
        return list.getAdapter().getView(i, null, list);
    }
}
