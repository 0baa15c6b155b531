/*
 * Drives LoginService through NActivity.async, the same asynchronous path the app uses, and checks
 * the response for correct and wrong credentials. Before each test, Harness.server() is called and
 * a LoadingActivity is set up to host the calls.
 */
package cn.solriren.lawyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.solriren.lawyer.model.request.LoginRequest;
import cn.solriren.lawyer.model.response.LoginResponse;
import cn.solriren.lawyer.model.result.LawyerInformationResult;
import cn.solriren.lawyer.model.service.LoginService;
import cn.solriren.lawyer.server.Server;

/** LoginService through the app's async path, against the seeded accounts. */
@RunWith(RobolectricTestRunner.class)
public class LoginServiceTest {

    private NActivity activity;

    @Before
    public void start() {
        Harness.server();
        // The LoadingActivity instance is assigned to an NActivity field, so it must be an
        // NActivity; only its async method is used.
        activity = Robolectric.buildActivity(LoadingActivity.class).setup().get();
    }

    private LoginResponse login(String phone, String password) {
        LoginRequest req = new LoginRequest();
        req.userName = phone;
        req.password = password;
        // A one-element array lets the callback lambda hand back the response, since a captured
        // local must be effectively final. Harness.waitFor then polls until the callback has
        // filled the slot.
        final LoginResponse[] answer = new LoginResponse[1];
        activity.async(result -> answer[0] = (LoginResponse) result, req, new LoginService());
        Harness.waitFor(() -> answer[0] != null);
        return answer[0];
    }

    @Test
    public void lawyersOfBothTypesGetTheirProfileAndASession() {
        // Both accounts use the same password. The expected userType is read from the server's
        // state for each phone, so each account is checked against its own seeded type rather than
        // a fixed value.
        for (String phone : new String[]{"13800000001", "13800000002"}) {
            LoginResponse res = login(phone, "123456");
            assertTrue(res.status);
            assertEquals("200", res.code);
            LawyerInformationResult info = (LawyerInformationResult) res.result;
            assertEquals(Server.current().state.user(phone).userType, info.userType);
            assertTrue(Server.current().state.sessions.containsKey(info.sessionID));
        }
    }

    @Test
    public void wrongPasswordGivesTheServersMessage() {
        LoginResponse res = login("13800000001", "654321");
        assertFalse(res.status);
        assertEquals("密码错误", res.message);
    }
}
