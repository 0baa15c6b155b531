package cn.solriren.lawyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.solriren.lawyer.app.SharedPrefManager;
import cn.solriren.lawyer.server.Server;

@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    @Test
    public void loginKeepsTheSession() {
        Server server = Harness.server();
        Harness.login("13800000001", "123456");
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        assertTrue(SharedPrefManager.getBoolean(pkg + ".loginStatus", false));
        assertEquals(1, SharedPrefManager.getInt(pkg + ".userType", 0));
        assertTrue(server.state.sessions.containsKey(SharedPrefManager.getString(pkg + ".sessionID", "")));
    }
}
