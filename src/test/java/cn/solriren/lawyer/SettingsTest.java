/*
 * Drives the settings screen and the screens it opens under Robolectric, against the Server that
 * Harness.server() returns, and checks both what the UI shows and what ends up in server.state.
 * Most tests build SettingActivity, click one row and let open() follow the activity that click
 * starts. The feedback tests log a user in first. The update tests go through LoadingActivity in
 * startFromLoading(). The @After method resets the version field on the shared InformationModel
 * instance, so a version set by one test cannot reach the next test's update check.
 */
package cn.solriren.lawyer;

import static cn.solriren.lawyer.NewsTest.fetch;
import static cn.solriren.lawyer.NewsTest.pkg;
import static cn.solriren.lawyer.Harness.text;
import static cn.solriren.lawyer.NewsTest.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import cn.jpush.android.api.JPushInterface;
import cn.solriren.lawyer.app.SharedPrefManager;
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.server.Server;
import cn.solriren.lawyer.ui.customer.mine.AboutUsActivity;
import cn.solriren.lawyer.ui.customer.mine.CommonQuestionActivity;
import cn.solriren.lawyer.ui.home.HomeActivity;
import cn.solriren.lawyer.ui.settings.FeedBackActivity;
import cn.solriren.lawyer.ui.settings.JpushSettingActivity;
import cn.solriren.lawyer.ui.settings.SettingActivity;
import cn.solriren.lawyer.ui.widget.dialog.LawyerAppDialog;
import cn.solriren.sharedsdk.widget.ShareDialog;

import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.media.UMImage;

/** Settings: feedback, FAQ, about us, cache, push, share, and the app update. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Runs after every test, including failed ones, because InformationModel.getInstance() hands
     * every test the same object.
     */
    @After
    public void noNewVersion() {
        InformationModel.getInstance().version = "";
    }

    /** Opens a row of the settings screen and returns the screen it starts. */
    private static <T extends Activity> T open(SettingActivity setting, int row, Class<T> screen) {
        // The click must start an activity of exactly the class passed in, because Harness.next
        // receives that class and the result is returned as T.
        setting.findViewById(row).performClick();
        return Harness.next(setting, screen);
    }

    @Test
    public void sendFeedback() {
        Server server = Harness.server();
        NewsTest.customer(server);
        // Logs in as the same account whose pid is later compared with the userId stored with the
        // opinion.
        Harness.login("13900000009", "123456");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        FeedBackActivity feedback = open(setting, R.id.act_setting_feedback, FeedBackActivity.class);
        ((EditText) feedback.findViewById(R.id.suggestion_et)).setText("希望增加夜间咨询");
        // The counter shows typed length over the limit: "希望增加夜间咨询" is 8 characters, so it reads
        // 8/200, counting characters rather than bytes.
        assertEquals("8/200", text(feedback.getWindow().getDecorView(), R.id.suggestion_size_tv));
        // The submit control is the navigation bar's right button, not a view inside the form (see
        // rightButton).
        rightButton(feedback).performClick();
        // Submitting answers asynchronously. Polling until the screen finishes itself ensures the
        // toast and the stored opinion exist before they are checked.
        Harness.waitFor(feedback::isFinishing);
        assertEquals("提交成功!", ShadowToast.getTextOfLatestToast());
        // Exactly one opinion is stored, holding the typed text and the logged-in user's pid as
        // userId.
        assertEquals(1, server.state.opinions.size());
        assertEquals("希望增加夜间咨询", server.state.opinions.get(0).get("content").getAsString());
        assertEquals(server.state.user("13900000009").pid, server.state.opinions.get(0).get("userId").getAsString());
    }

    @Test
    public void emptyFeedbackIsRefusedAndAnExpiredSessionLeadsToLogin() {
        Server server = Harness.server();
        NewsTest.customer(server);
        Harness.login("13900000009", "123456");
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // With the text box still empty, the click only raises a toast, and the screen stays open.
        rightButton(feedback).performClick();
        assertEquals("请填写意见内容!", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        // Dropping every server session makes the app's saved session unknown to the server, so
        // the next request is answered as an expired login.
        server.state.sessions.clear();
        ((EditText) feedback.findViewById(R.id.suggestion_et)).setText("意见");
        rightButton(feedback).performClick();
        // peekNextStartedActivity leaves the intent in the queue. The wait only confirms that the
        // expired-session answer made the screen start another activity.
        Harness.waitFor(() -> shadowOf(feedback).peekNextStartedActivity() != null);
        assertTrue(ShadowToast.showedToast("您的登录信息已过期,请重新登录"));
        assertFalse(feedback.isFinishing());
        // getBoolean falls back to true when the key is missing, so this passes only if the
        // package-prefixed loginStatus flag was actually written as false.
        assertFalse(SharedPrefManager.getBoolean(pkg() + ".loginStatus", true));
        // The request refused for the expired session stored no opinion.
        assertTrue(server.state.opinions.isEmpty());
    }

    @Test
    public void readTheFaqAndAboutUs() throws Exception {
        Harness.server();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        CommonQuestionActivity faq = open(setting, R.id.act_setting_questions, CommonQuestionActivity.class);
        assertEquals("常见问题", title(faq));
        // Robolectric records the URL a WebView loads but renders nothing. The test therefore
        // fetches that URL itself and checks the page body for a known question.
        String url = shadowOf((WebView) faq.findViewById(R.id.common_question_wv)).getLastLoadedUrl();
        assertTrue(fetch(url).contains("如何申请退款？"));

        AboutUsActivity about = open(setting, R.id.act_setting_about_us, AboutUsActivity.class);
        assertEquals("1.0.0", text(about.getWindow().getDecorView(), R.id.app_version_tv));
        about.findViewById(R.id.app_service_phone_num2).performClick();
        // getNextStartedActivity removes the intent from the queue. ACTION_DIAL opens the dialer
        // with the tel: number filled in rather than placing the call.
        Intent dial = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:02000000000", dial.getDataString());
    }

    @Test
    public void clearTheCache() throws Exception {
        Harness.server();
        File images = new File(RuntimeEnvironment.getApplication().getCacheDir(), "images");
        images.mkdirs();
        // A 3000-byte file under cacheDir/images: 3000 / 1024 = 2.9297, which the size label shows
        // as 2.93KB.
        Files.write(new File(images, "a.jpg").toPath(), new byte[3000]);

        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView size = setting.findViewById(R.id.act_setting_file_size);
        // The size is filled in after setup finishes, so the label is polled rather than read
        // once.
        Harness.waitFor(() -> size.getText().toString().equals("2.93KB"));
        setting.findViewById(R.id.act_setting_clear_file).performClick();
        // Clearing first asks for confirmation; getLatestDialog returns the most recently shown
        // dialog, which must be a LawyerAppDialog.
        LawyerAppDialog dialog = (LawyerAppDialog) ShadowDialog.getLatestDialog();
        assertEquals("您是否确认清除缓存？", text(dialog.getWindow().getDecorView(), R.id.dialog_message_content));
        dialog.findViewById(R.id.dialog_message_button2).performClick();
        // After the confirming button the label drops to 0.0B, and the images directory itself is
        // removed, not just emptied.
        Harness.waitFor(() -> size.getText().toString().equals("0.0B"));
        assertFalse(images.exists());
    }

    @Test
    public void turnPushOffAndOn() {
        Harness.server();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        JpushSettingActivity push = open(setting, R.id.act_setting_customer, JpushSettingActivity.class);
        CheckBox cb = push.findViewById(R.id.jpush_setting_cb);
        // Push starts switched on for a fresh install.
        assertTrue(cb.isChecked());
        cb.performClick();
        assertEquals("已关闭消息推送", ShadowToast.getTextOfLatestToast());
        // Unchecking both toasts and really stops JPush for the app.
        assertTrue(JPushInterface.isPushStopped(push));

        // A freshly built instance starts unchecked, which shows the off state outlives the screen
        // that set it.
        push = Robolectric.buildActivity(JpushSettingActivity.class).setup().get();
        cb = push.findViewById(R.id.jpush_setting_cb);
        assertFalse(cb.isChecked());
        cb.performClick();
        assertEquals("已开启消息推送", ShadowToast.getTextOfLatestToast());
        assertFalse(JPushInterface.isPushStopped(push));
    }

    @Test
    public void shareTheApp() throws Exception {
        Harness.server();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.act_setting_share).performClick();
        ShareDialog dialog = (ShareDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        GridView grid = dialog.findViewById(cn.solriren.sharesdk.R.id.umeng_share_grid);
        // The share grid offers six targets.
        assertEquals(6, grid.getAdapter().getCount());
        // performItemClick with a null view picks the target at position 0; picking any target
        // dismisses the dialog.
        grid.performItemClick(null, 0, 0);
        assertFalse(dialog.isShowing());

        // The share text and image are read by reflection from fields of the UM social service.
        // The text must end with the app's share page, and the image's targetUrl must serve a page
        // offering the download.
        Object service = UMServiceFactory.getUMSocialService("com.umeng.share");
        String content = ReflectionHelpers.getField(service, "shareContent");
        assertTrue(content.endsWith("http://share.lawapp.example/web/shareapp.html"));
        UMImage image = ReflectionHelpers.getField(service, "shareMedia");
        assertEquals("牛牛律师", ReflectionHelpers.getField(image, "title"));
        assertTrue(fetch(ReflectionHelpers.getField(image, "targetUrl")).contains("下载APP"));
    }

    /** Goes from the launcher to the home screen after /initData, as a returning user. */
    private static HomeActivity startFromLoading() {
        // Marks the guide as already seen, so the launcher takes a returning user's path instead
        // of the guide.
        SharedPrefManager.putBoolean(pkg() + ".isFlipped", true);
        Activity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        // Advances the main looper's clock 1.5 s, so messages the launcher posts with a delay up
        // to that long run before the wait for it to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Harness.waitFor(loading::isFinishing);
        // The intent the launcher started is dropped. HomeActivity is built directly, and its
        // setup raises the update dialog these tests look for.
        shadowOf(loading).getNextStartedActivity();
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    public void updateTheApp() {
        Server server = Harness.server();
        // The about screen reports 1.0.0, so a server appVersion of 1.0.1 counts as newer; with
        // isForceUpdate set, the update is forced.
        server.state.base.getAsJsonObject("version").addProperty("appVersion", "1.0.1");
        server.state.base.getAsJsonObject("version").addProperty("isForceUpdate", true);
        HomeActivity home = startFromLoading();
        LawyerAppDialog dialog = (LawyerAppDialog) ShadowDialog.getLatestDialog();
        assertEquals("新版本已发布，是否更新?", text(dialog.getWindow().getDecorView(), R.id.dialog_message_content));
        assertEquals("立即更新", text(dialog.getWindow().getDecorView(), R.id.dialog_message_button2));
        // A forced update's dialog cannot be dismissed by back or by touching outside it.
        assertFalse(shadowOf(dialog).isCancelable());
        // The update button opens the apk URL with ACTION_VIEW and finishes home, so a forced
        // update leaves no way to keep using the app.
        dialog.findViewById(R.id.dialog_message_button2).performClick();
        Intent view = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://www.lawapp.example/download/app.apk", view.getDataString());
        assertTrue(home.isFinishing());
    }

    @Test
    public void anOptionalUpdateCanWaitAndTheSameVersionAsksNothing() {
        Server server = Harness.server();
        HomeActivity home = startFromLoading();
        // getLatestDialog covers every dialog shown so far in this test, so null proves that the
        // unchanged server version raised none.
        assertNull(ShadowDialog.getLatestDialog());

        // A higher version without isForceUpdate is an optional update; startFromLoading is run
        // again so the app syncs the new value.
        server.state.base.getAsJsonObject("version").addProperty("appVersion", "1.1.0");
        home = startFromLoading();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // An optional update's dialog can be cancelled, and its button1 closes it without starting
        // anything or finishing home.
        assertTrue(shadowOf(dialog).isCancelable());
        dialog.findViewById(R.id.dialog_message_button1).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());
        assertFalse(home.isFinishing());
    }

    private static TextView rightButton(Activity a) {
        // The feedback screen's submit lives on the shared navigation bar, which
        // Harness.navigationBar exposes with its rightBtn.
        return Harness.navigationBar(a).rightBtn;
    }
}
