/*
 * Starts LoadingActivity against a fresh Harness server and checks three launch paths: a normal
 * base-data sync, a sync the server refuses, and a logged-in lawyer reporting a location. Each
 * test advances the main looper by 1500 ms, waits for the activity to finish, then reads the next
 * started screen. The guide opens unless the isFlipped preference is set, and then HomeActivity
 * opens.
 */
package cn.solriren.lawyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.List;

import cn.android_mobile.toolkit.CacheUtil;
import cn.solriren.lawyer.app.SharedPrefManager;
import cn.solriren.lawyer.ui.home.FlipperActivity;
import cn.solriren.lawyer.ui.home.HomeActivity;
import cn.solriren.lawyer.dao.BaseDataDao;
import cn.solriren.lawyer.db.table.ProvinceTb;
import cn.solriren.lawyer.server.Server;

/** The launcher reports a lawyer's location and syncs base data from /api/initData into the local database. */
@RunWith(RobolectricTestRunner.class)
public class LoadingTest {

    private Server server;

    @Before
    public void start() {
        // Each test gets a fresh server, so seeded state from one test doesn't carry into the
        // next.
        server = Harness.server();
    }

    @Test
    public void syncsBaseDataThenOpensTheGuide() {
        LoadingActivity activity = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        // Runs the main-looper tasks posted up to 1.5 s ahead, so work the launcher delays gets to
        // run.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        Harness.waitFor(activity::isFinishing);

        List<ProvinceTb> provinces = new BaseDataDao(activity).getProvince();
        JsonArray seeded = server.state.base.getAsJsonArray("provinces");
        // The local province table must hold exactly as many rows as the server seeded.
        assertEquals(seeded.size(), provinces.size());
        // The stored update time must no longer equal the seed value, which shows a successful
        // sync advances it.
        assertNotEquals("2012-09-06 13:52:42", CacheUtil.getObject(activity.getPackageName() + ".updateTime"));
        assertEquals(FlipperActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** A sync the server refuses keeps the last sync time, so the next start fetches what it missed. */
    @Test
    public void aRefusedSyncKeepsTheLastSyncTime() {
        // route is static and returns the handler it replaces; the original is kept so it can be
        // put back.
        Server.Handler sync = Server.route("/api/initData", r -> {
            throw new Server.ApiError("500", "服务器繁忙");
        });
        try {
            LoadingActivity activity = Robolectric.buildActivity(LoadingActivity.class).setup().get();
            ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
            Harness.waitFor(activity::isFinishing);
            // After a refusal the stored update time still equals the seed value, and the launcher
            // still moves on to the guide.
            assertEquals("2012-09-06 13:52:42", CacheUtil.getObject(activity.getPackageName() + ".updateTime"));
            assertEquals(FlipperActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // Restored in finally so the failing handler can't leak into other tests, even when an
            // assert fails.
            Server.route("/api/initData", sync);
        }
    }

    @Test
    public void aLoggedInLawyerReportsWhereHeIsAndGoesHome() {
        Harness.login("13800000001", "123456");
        LoadingActivity activity = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        // The location report goes out while the activity starts, before the looper is advanced,
        // so the test waits on the stored user.
        Harness.waitFor(() -> server.state.user("13800000001").latitude != null);
        assertEquals("22.543099", server.state.user("13800000001").latitude);

        // Set after launch but before the hand-off runs, this makes the launcher open home instead
        // of the guide.
        SharedPrefManager.putBoolean(activity.getPackageName() + ".isFlipped", true);
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        Harness.waitFor(activity::isFinishing);
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
