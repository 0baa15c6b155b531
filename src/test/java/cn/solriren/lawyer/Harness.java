package cn.solriren.lawyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import cn.android_mobile.core.ui.NavigationBar;
import cn.solriren.lawyer.app.SharedPrefManager;
import cn.solriren.lawyer.server.Server;
import cn.solriren.lawyer.server.State;
import cn.solriren.lawyer.ui.home.LoginActivity;
import cn.solriren.lawyer.ui.order.OrderPayResultActivity;
import cn.solriren.lawyer.wxapi.WXPayEntryActivity;

/** Shared test helper: the server stand-in, waiting for the app's background requests, screens, views and calls. */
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

    // ---- state ----

    /** An account as the back office or an earlier sign-up made it, added to the server's users. */
    public static State.User user(State state, String pid, String phone, String password) {
        State.User u = new State.User();
        u.pid = pid;
        u.userName = phone;
        u.password = password;
        state.users.add(u);
        return u;
    }

    /** A customer "U" + phone with password 123456 and this nickname. */
    public static State.User customer(State state, String phone, String likeName) {
        State.User u = user(state, "U" + phone, phone, "123456");
        u.likeName = likeName;
        return u;
    }

    /** The session the app keeps after logging in ("" when none). */
    public static String savedSession() {
        return SharedPrefManager.getString(RuntimeEnvironment.getApplication().getPackageName() + ".sessionID", "");
    }

    /** The launcher's start: it syncs the base data (fees, case types) into the local database. */
    public static Activity launch() {
        Activity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        waitFor(loading::isFinishing);
        return loading;
    }

    // ---- endpoints called directly, as another device would ----

    /** The envelope of a POST to the server stand-in. */
    public static JsonObject call(String path, String... kv) {
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < kv.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(kv[i]).append('=')
                        .append(URLEncoder.encode(kv[i + 1], StandardCharsets.UTF_8));
            }
            HttpURLConnection c = (HttpURLConnection) new URL("http://api.legalapp.example/app" + path).openConnection();
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            return JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The envelope of a POST sent with this session first. */
    public static JsonObject callAs(String session, String path, String... kv) {
        String[] all = new String[kv.length + 2];
        all[0] = "sessionID";
        all[1] = session;
        System.arraycopy(kv, 0, all, 2, kv.length);
        return call(path, all);
    }

    /** The result of an envelope that must be a success. */
    public static JsonObject ok(JsonObject envelope) {
        assertEquals(envelope.get("message").getAsString(), "200", envelope.get("code").getAsString());
        return envelope.getAsJsonObject("result");
    }

    /** The result of a call that must succeed. */
    public static JsonObject api(String path, String... kv) {
        return ok(call(path, kv));
    }

    /** The message of an envelope that must be a refusal (400). */
    public static String refused(JsonObject envelope) {
        assertEquals("400", envelope.get("code").getAsString());
        return envelope.get("message").getAsString();
    }

    // ---- screens ----

    /** The screen built and resumed. */
    public static <T extends Activity> T open(Class<T> c, Intent i) {
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /** The screen built and resumed, then what the main looper holds run. */
    public static <T extends Activity> T openAndIdle(Class<T> c, Intent i) {
        T a = open(c, i);
        waitFor(() -> true);
        return a;
    }

    /** The intent the screen started next, checked to be there and for the class. */
    public static Intent startedIntent(Activity from, Class<?> c) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull(i);
        assertEquals(c.getName(), i.getComponent().getClassName());
        return i;
    }

    /** The activity the screen started next, checked to be of the class, and built. */
    public static <T extends Activity> T next(Activity from, Class<T> c) {
        return open(c, startedIntent(from, c));
    }

    /** As next, then what the main looper holds run. */
    public static <T extends Activity> T nextAndIdle(Activity from, Class<T> c) {
        return openAndIdle(c, startedIntent(from, c));
    }

    /** Waits for the screen to start the next one, checks its class and builds it. */
    public static <T extends Activity> T awaitNext(Activity from, Class<T> c) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, c);
    }

    /**
     * The pay screen's SDK answer screen reports the payment, opens the result page and ends, as the host runs
     * them: the result page is created before the payment notice answers (its follow-up resets the pay keys).
     */
    public static OrderPayResultActivity payResult(Activity pay) {
        Intent[] toEntry = new Intent[1];
        waitFor(() -> (toEntry[0] = shadowOf(pay).getNextStartedActivity()) != null);
        ActivityController<WXPayEntryActivity> entry = Robolectric.buildActivity(WXPayEntryActivity.class, toEntry[0]).create();
        Intent toResult = shadowOf(entry.get()).getNextStartedActivity();
        OrderPayResultActivity result = Robolectric.buildActivity(OrderPayResultActivity.class, toResult).setup().get();
        assertTrue(entry.get().isFinishing());
        entry.destroy();
        return result;
    }

    /** As awaitNext, then what the main looper holds run. */
    public static <T extends Activity> T awaitNextAndIdle(Activity from, Class<T> c) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return nextAndIdle(from, c);
    }

    /** The screen's navigation bar (it belongs to the framework's base activity). */
    public static NavigationBar navigationBar(Activity a) {
        return ReflectionHelpers.getField(a, "navigationBar");
    }

    // ---- views ----

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    public static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    public static String text(View v, int id) {
        TextView t = v.findViewById(id);
        assertNotNull(t);
        return t.getText().toString();
    }

    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** The first view under v (v included) of the class, or null. */
    public static <T extends View> T find(View v, Class<T> c) {
        if (c.isInstance(v)) return c.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), c);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The view under root showing exactly this text, shown or not, or null. */
    public static View findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = findText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** The shown view under root with exactly this text, or null. */
    public static View findShownText(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = findShownText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Whether a shown text view under root has this text. */
    public static boolean shows(View root, String text) {
        return findShownText(root, text) != null;
    }

    public static boolean shows(Activity a, String text) {
        return shows(a.getWindow().getDecorView(), text);
    }

    /** Clicks the shown view with this text (the navigation bar's buttons have no resource id). */
    public static boolean clickText(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return v.performClick();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (clickText(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    public static ListView listView(View root) {
        return find(root, ListView.class);
    }

    public static ListView listView(Activity a) {
        return listView(a.getWindow().getDecorView());
    }

    /** The list's rows (headers included) as laid out now, once it holds count items. */
    public static List<View> rows(ListView l, int count) {
        waitFor(() -> l.getAdapter() != null && l.getAdapter().getCount() >= count);
        return rowViews(l);
    }

    /** The rows (headers included) of the screen's list, once it is there with count of them. */
    public static List<View> rows(Activity a, int count) {
        ListView[] l = new ListView[1];
        waitFor(() -> (l[0] = listView(a)) != null && l[0].getAdapter() != null && l[0].getAdapter().getCount() >= count);
        return rowViews(l[0]);
    }

    private static List<View> rowViews(ListView l) {
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < l.getAdapter().getCount(); i++) rows.add(l.getAdapter().getView(i, null, l));
        return rows;
    }

    /** Taps the list's item at the position (headers counted). */
    public static void clickRow(ListView l, int position) {
        l.performItemClick(l.getAdapter().getView(position, null, l), position, position);
    }

    /** Taps the list's row (headers not counted). */
    public static void clickRowAfterHeaders(ListView l, int row) {
        int position = row + l.getHeaderViewsCount();
        l.performItemClick(l.getAdapter().getView(position, null, l), position, l.getAdapter().getItemId(position));
    }

    /** The screen's list once it shows n rows (headers and footers not counted). */
    public static ListView listWithRows(Activity a, int n) {
        waitFor(() -> {
            ListView l = listView(a);
            return l != null && l.getAdapter() != null
                    && l.getAdapter().getCount() - l.getHeaderViewsCount() - l.getFooterViewsCount() >= n;
        });
        return listView(a);
    }

    /** The text of the view with this id in the row (headers not counted). */
    public static String rowText(ListView l, int row, int id) {
        View v = l.getAdapter().getView(row + l.getHeaderViewsCount(), null, l);
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Confirms the latest dialog (its right button). */
    public static void confirmDialog() {
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message_button2).performClick();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static void waitToast(String text) {
        waitFor(() -> text.equals(toast()));
    }

    /** A square picture on the device, as the gallery or camera gives it; its path. */
    public static String picture(String fileName, int size) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), fileName);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f.getPath();
    }
}
