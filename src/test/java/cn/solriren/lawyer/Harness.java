package cn.solriren.lawyer;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

import cn.solriren.lawyer.server.Server;
import cn.solriren.lawyer.ui.home.LoginActivity;

/** Shared test helper: the server stand-in, and waiting for the app's background requests. */
public final class Harness {

    private Harness() {
    }

    /** A fresh server stand-in for one test. */
    public static Server server() {
        return Server.start();
    }

    /** Logs in through the app's login screen, as a user would; the app keeps the session. */
    public static void login(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.act_login_phone_et)).setText(phone);
        ((EditText) login.findViewById(R.id.act_login_password_et)).setText(password);
        login.findViewById(R.id.act_login_submit_bt).performClick();
        waitFor(login::isFinishing);
    }

    /** Runs the main looper until the condition holds (requests run on real background threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
