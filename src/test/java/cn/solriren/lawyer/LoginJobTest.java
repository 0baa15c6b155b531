/*
 * Covers login from the lawyer's gated home tile, a login as a lawyer after choosing the customer
 * type, refusals from local checks and from the server, and recovery from an expired session.
 * Tests drive the real screens against the Harness server. They check the server's session map and
 * the preferences the app writes under its package-name prefix. In the expired case, the screen
 * that got the error starts login for result, and replaying that result makes it reload from the
 * server.
 */
package cn.solriren.lawyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;
import cn.solriren.lawyer.app.SharedPrefManager;
import cn.solriren.lawyer.server.Server;
import cn.solriren.lawyer.server.State;
import cn.solriren.lawyer.ui.customer.mine.PersonalInfoActivity;
import cn.solriren.lawyer.ui.home.HomeActivity;
import cn.solriren.lawyer.ui.home.IdentityActivity;
import cn.solriren.lawyer.ui.home.LoginActivity;

/** Log in with phone and password, from a gated tile; the server's refusal; an expired session (905). */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    /**
     * The prefix of every preference key checked here, read once from the test application.
     */
    private final String pkg = RuntimeEnvironment.getApplication().getPackageName();

    /** Types into the login screen and submits. */
    private static LoginActivity submit(LoginActivity login, String phone, String password) {
        ((EditText) login.findViewById(R.id.act_login_phone_et)).setText(phone);
        ((EditText) login.findViewById(R.id.act_login_password_et)).setText(password);
        login.findViewById(R.id.act_login_submit_bt).performClick();
        // Returns the same screen, so one login screen can be submitted again with other values.
        return login;
    }

    @Test
    public void lawyerTileAsksForLoginThenTheLoginKeepsTheSession() {
        Server server = Harness.server();
        IdentityActivity identity = Robolectric.buildActivity(IdentityActivity.class).setup().get();
        identity.findViewById(R.id.identity_lawyer).performClick();
        // Home is built from the intent that identity started, so it gets the same extras the app
        // passes.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, Harness.startedIntent(identity, HomeActivity.class)).setup().get();
        home.findViewById(R.id.ft_lawyer_consult_piazza_layout).performClick();
        // With no session, the tile only shows this toast instead of opening its hall.
        assertEquals("您还没有登录,请先登录吧", ShadowToast.getTextOfLatestToast());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, Harness.startedIntent(home, LoginActivity.class)).setup().get();
        submit(login, "13800000001", "123456");
        Harness.waitFor(login::isFinishing);

        // Login ends with RESULT_OK for the screen that asked for it.
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(SharedPrefManager.getBoolean(pkg + ".loginStatus", false));
        // A lawyer account stores userType 1 together with the account's pid as lawyer_id.
        assertEquals(1, SharedPrefManager.getInt(pkg + ".userType", 0));
        assertEquals("L0001", SharedPrefManager.getString(pkg + ".lawyer_id", ""));
        State.User u = server.state.user("13800000001");
        // The session ID kept in preferences must map, on the server, to this very user.
        assertEquals(u, server.state.sessions.get(SharedPrefManager.getString(pkg + ".sessionID", "")));
        // Login sends the JPush registration ID, which the server stores as the user's device.
        assertEquals(JPushInterface.getRegistrationID(login), u.deviceId);
        // Logged in, the tile opens its hall.
        home.findViewById(R.id.ft_lawyer_consult_piazza_layout).performClick();
        assertEquals(cn.solriren.lawyer.ui.lawyer.consult.free.FreeConsultActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** A user who picked 客户 logs in with a lawyer account: the app opens the home screen for the new type. */
    @Test
    public void loginWithAnotherTypeOpensHome() {
        Harness.server();
        IdentityActivity identity = Robolectric.buildActivity(IdentityActivity.class).setup().get();
        identity.findViewById(R.id.identity_customer).performClick();
        Harness.next(identity, HomeActivity.class);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        submit(login, "13800000001", "123456");
        Harness.waitFor(login::isFinishing);

        // Checks that login itself started HomeActivity, since the account's type differs from the
        // one chosen.
        Harness.startedIntent(login, HomeActivity.class);
        assertEquals(1, SharedPrefManager.getInt(pkg + ".userType", 0));
    }

    @Test
    public void refusedLoginsStayOnTheScreen() {
        Harness.server();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A ten-digit phone and a five-character password are refused on the screen before any
        // request, so their toasts are checked at once.
        submit(login, "1380000000", "123456");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        submit(login, "13800000001", "12345");
        assertEquals("请输入6~18位的登录密码", ShadowToast.getTextOfLatestToast());
        // A wrong password and an unknown phone are refused by the server, so those toasts are
        // awaited.
        submit(login, "13800000001", "654321");
        Harness.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        submit(login, "13911111111", "123456");
        Harness.waitFor(() -> "该手机号尚未注册".equals(ShadowToast.getTextOfLatestToast()));
        // After all four refusals, the screen stays open and nothing is marked as logged in.
        assertFalse(login.isFinishing());
        assertFalse(SharedPrefManager.getBoolean(pkg + ".loginStatus", false));
    }

    @Test
    public void expiredSessionBringsLoginBackAndTheScreenReloads() {
        Server server = Harness.server();
        State.User u = new State.User();
        u.pid = server.state.newId();
        u.userName = "13900000100";
        u.password = "abc123";
        u.likeName = "小张";
        server.state.users.add(u);
        Harness.login("13900000100", "abc123");
        PersonalInfoActivity personal = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        // With the server's sessions cleared, the stored session ID is unknown, so the next
        // request fails as expired.
        server.state.sessions.clear(); // the session expired on the server

        personal.findViewById(R.id.act_personal_name_layout).performClick();
        Intent toName = shadowOf(personal).getNextStartedActivity();
        // The name editor's result triggers the update that meets the expired session.
        shadowOf(personal).receiveResult(toName, Activity.RESULT_OK, new Intent().putExtra("content", "张三"));
        Harness.waitFor(() -> "您的登录信息已过期,请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // The refused update leaves the old name in place.
        assertEquals("小张", u.likeName);
        // Expiry clears the login status and session ID and stops push.
        assertFalse(SharedPrefManager.getBoolean(pkg + ".loginStatus", true));
        assertEquals("", SharedPrefManager.getString(pkg + ".sessionID", ""));
        assertTrue(JPushInterface.isPushStopped(personal));
        // Login is started for result, so this screen can reload when it comes back.
        Intent toLogin = shadowOf(personal).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());

        // Changed on the server after the failure, so the reloaded label can only come from a
        // fresh fetch.
        u.likeName = "小张律"; // changed meanwhile on another device
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        submit(login, "13900000100", "abc123");
        Harness.waitFor(login::isFinishing);
        // Only the result code is replayed, with no data intent.
        shadowOf(personal).receiveResult(toLogin, shadowOf(login).getResultCode(), null);
        assertEquals("小张律", ((TextView) personal.findViewById(R.id.act_personal_name)).getText().toString());
        assertFalse(JPushInterface.isPushStopped(personal));
        // Push runs again, and the server holds a new session for u.
        assertTrue(server.state.sessions.containsValue(u));
    }
}
