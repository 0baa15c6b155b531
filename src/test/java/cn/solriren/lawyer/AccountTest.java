/*
 * Robolectric tests that drive the account screens by typing into and clicking their views. They
 * cover sign-up, agreements, company data, position reporting, password reset and change, phone
 * change, log-out and profile editing. Each test then checks the Server state, SharedPrefManager
 * and the started or finished activities. Helpers chain the screens as a user would: sendCode
 * reads the SMS code back from server state, register fills the form, signUp runs identity choice
 * through registration, and account creates a user and logs in.
 */
package cn.solriren.lawyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static cn.solriren.lawyer.Harness.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.CheckBox;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import cn.jpush.android.api.JPushInterface;
import cn.solriren.lawyer.app.SharedPrefManager;
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.server.Server;
import cn.solriren.lawyer.server.State;
import cn.solriren.lawyer.ui.customer.entrust.SelectExpectCityActivity;
import cn.solriren.lawyer.ui.customer.mine.ComponeyInfoActivity;
import cn.solriren.lawyer.ui.customer.mine.PersonalInfoActivity;
import cn.solriren.lawyer.ui.customer.mine.UpdateInformationActivity;
import cn.solriren.lawyer.ui.home.ChooseIdentityActivity;
import cn.solriren.lawyer.ui.home.CompleteInformationActivity;
import cn.solriren.lawyer.ui.home.LoginActivity;
import cn.solriren.lawyer.ui.home.LosePasswordActivity;
import cn.solriren.lawyer.ui.home.RegistActivity;
import cn.solriren.lawyer.ui.home.RegisterProtocolActivity;
import cn.solriren.lawyer.ui.home.ResetPasswordActivity;
import cn.solriren.lawyer.ui.home.UpdatePhoneOneActivity;
import cn.solriren.lawyer.ui.home.UpdatePhoneTwoActivity;
import cn.solriren.lawyer.ui.lawyer.mine.LawyerInformationActivity;
import cn.solriren.lawyer.ui.settings.SettingActivity;
import cn.solriren.lawyer.ui.settings.UpdatePasswordActivity;
import cn.solriren.lawyer.ui.view.clipimage.ClipActivity;

/** Account jobs through the app's screens, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Its state holds users, sessions and sent SMS codes, and the assertions read these directly.
     */
    private Server server;
    /**
     * Package name, used as the prefix of the SharedPrefManager keys for login status and user
     * type.
     */
    private String pkg;

    @Before
    public void start() {
        // Resolved before each test, since the assertions read server.state and preferences keyed
        // by pkg.
        server = Harness.server();
        pkg = RuntimeEnvironment.getApplication().getPackageName();
    }

    /** Sends the SMS code for the purpose by clicking the screen's send button; the code the stand-in keeps. */
    private String sendCode(Activity a, int phoneId, int sendId, String phone, String purpose) {
        type(a, phoneId, phone);
        click(a, sendId);
        // Codes are keyed "phone/purpose". The tests use purpose "0" for sign-up, "1" for the new
        // number in a phone change and "2" for a password reset. The wait is needed because the
        // code exists only once the request has reached the server.
        Harness.waitFor(() -> server.state.smsCodes.containsKey(phone + "/" + purpose));
        return server.state.smsCodes.get(phone + "/" + purpose);
    }

    /** Fills the sign-up form (the protocol box ticked) and submits. */
    private RegistActivity register(RegistActivity regist, String phone, String code, String pwd) {
        type(regist, R.id.act_regist_phone_et, phone);
        type(regist, R.id.act_regist_code_et, code);
        type(regist, R.id.act_regist_password_et, pwd);
        ((CheckBox) regist.findViewById(R.id.register_protocol_cb)).setChecked(true);
        click(regist, R.id.act_regist_bt);
        return regist;
    }

    /** Mine → ChooseIdentity → Regist for the identity button, signed up and logged in. */
    private RegistActivity signUp(int identityButton, String phone) {
        ChooseIdentityActivity choose = open(ChooseIdentityActivity.class, null);
        click(choose, identityButton);
        RegistActivity regist = next(choose, RegistActivity.class);
        // Purpose "0" is the sign-up code. The password is fixed at "abc123", and later logins use
        // that value.
        register(regist, phone, sendCode(regist, R.id.act_regist_phone_et, R.id.act_regist_send_tv, phone, "0"), "abc123");
        // In signUpRules, refused sign-ups leave the screen open, so this wait also shows that the
        // registration went through.
        Harness.waitFor(regist::isFinishing);
        return regist;
    }

    /** An account the back office or an earlier sign-up made, logged in through the login screen. */
    private State.User account(String phone, int type) {
        // Creates the user directly in server state with a new id, then sets the type and the
        // names that the profile tests expect to see.
        State.User u = user(server.state, server.state.newId(), phone, "abc123");
        u.userType = type;
        u.likeName = "小李";
        u.companyName = "江城科技";
        Harness.login(phone, "abc123");
        return u;
    }

    @Test
    public void registerAsPersonalCustomerThroughLogin() {
        LoginActivity login = open(LoginActivity.class, null);
        click(login, R.id.act_login_regist_tv);
        ChooseIdentityActivity choose = next(login, ChooseIdentityActivity.class);
        click(choose, R.id.act_choose_identity_personal);
        // The chosen identity travels as the string extra "identity", "0" for personal;
        // RegistActivity is opened with that same intent.
        Intent toRegist = shadowOf(choose).getNextStartedActivity();
        assertEquals("0", toRegist.getStringExtra("identity"));
        RegistActivity regist = open(RegistActivity.class, toRegist);
        String code = sendCode(regist, R.id.act_regist_phone_et, R.id.act_regist_send_tv, "13900000010", "0");
        register(regist, "13900000010", code, "abc123");
        Harness.waitFor(regist::isFinishing);

        State.User u = server.state.user("13900000010");
        assertEquals(0, u.userType);
        assertEquals("abc123", u.password);
        // The session id saved on the device must map to this user on the server.
        assertEquals(u, server.state.sessions.get(savedSession()));
        assertTrue(SharedPrefManager.getBoolean(pkg + ".loginStatus", false));
        // The default of -1 would reveal a missing write of the user type.
        assertEquals(0, SharedPrefManager.getInt(pkg + ".userType", -1));
        assertEquals(Activity.RESULT_OK, shadowOf(regist).getResultCode());
        assertNull(shadowOf(regist).getNextStartedActivity()); // a personal customer goes back
        // Returning RESULT_OK to ChooseIdentityActivity makes it finish as well.
        shadowOf(choose).receiveResult(toRegist, Activity.RESULT_OK, null);
        assertTrue(choose.isFinishing());
    }

    @Test
    public void readTheAgreementOfTheChosenType() throws Exception {
        // Each row holds an identity, the expected agreement file name and a heading the file must
        // contain, so lawyer "1" and company "2" each get their own agreement.
        for (String[] c : new String[][]{{"1", "zhucexieyi2.html", "律师注册协议"}, {"2", "zhucexieyi1.html", "用户注册协议"}}) {
            RegistActivity regist = open(RegistActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), RegistActivity.class).putExtra("identity", c[0]));
            click(regist, R.id.register_protocol_tv);
            RegisterProtocolActivity protocol = next(regist, RegisterProtocolActivity.class);
            // The WebView's last loaded URL names the agreement, and its content is then fetched
            // from that URL to check the heading.
            String url = shadowOf((WebView) protocol.findViewById(R.id.register_protocol_wv)).getLastLoadedUrl();
            assertTrue(url, url.endsWith(c[1]));
            try (InputStream in = new URL(url).openStream()) {
                assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains(c[2]));
            }
        }
    }

    @Test
    public void companySignsUpAndCompletesItsData() {
        RegistActivity regist = signUp(R.id.act_choose_identity_company, "13900000020");
        // Company identity is type 2 on the server.
        assertEquals(2, server.state.user("13900000020").userType);
        // After a company signs up, the next screen is the data completion form.
        CompleteInformationActivity complete = next(regist, CompleteInformationActivity.class);
        type(complete, R.id.act_company_name, "江城科技有限公司");
        type(complete, R.id.act_company_contact, "李华");
        // A five-digit contact phone is refused with a toast, and the form stays open so the
        // number can be corrected.
        type(complete, R.id.act_company_tel, "12345");
        click(complete, R.id.act_company_save_bt);
        assertEquals("请输入正确的企业联系电话", toast());
        type(complete, R.id.act_company_tel, "13912345678");
        click(complete, R.id.act_company_save_bt);
        // The form finishes once the server has accepted the data.
        Harness.waitFor(complete::isFinishing);

        assertEquals("成功完善资料", toast());
        State.User u = server.state.user("13900000020");
        assertEquals("江城科技有限公司", u.companyName);
        assertEquals("李华", u.contactPerson);
        assertEquals("13912345678", u.contactPhone);
        // A freshly opened company info screen shows the saved name, so the data also reached what
        // the app displays.
        ComponeyInfoActivity info = open(ComponeyInfoActivity.class, null);
        assertEquals("江城科技有限公司", text(info, R.id.act_componey_name));
    }

    @Test
    public void lawyerReportsItsPositionAtSignUpAndLogin() {
        RegistActivity regist = signUp(R.id.act_choose_identity_lawyer, "13900000030");
        State.User u = server.state.user("13900000030");
        assertEquals(1, u.userType);
        // Lawyer sign-up continues to LawyerInformationActivity. The position report arrives
        // later, hence the wait on latitude.
        next(regist, LawyerInformationActivity.class);
        Harness.waitFor(() -> u.latitude != null);
        assertEquals("22.543099", u.latitude); // the device's position (Baidu stand-in)
        assertEquals("114.057868", u.longitude);

        // An existing lawyer with password 123456 also reports its position on a plain login.
        State.User seeded = server.state.user("13800000001");
        Harness.login("13800000001", "123456");
        Harness.waitFor(() -> seeded.latitude != null);
        assertEquals("22.543099", seeded.latitude);
        State.User platform = server.state.user("13800000002");
        Harness.login("13800000002", "123456"); // a platform lawyer (type 4) reports nothing
        // Waiting for the session first makes the null latitude meaningful: the login has
        // completed and still nothing was reported.
        Harness.waitFor(() -> server.state.sessions.containsValue(platform));
        assertNull(platform.latitude);
    }

    @Test
    public void signUpRules() {
        RegistActivity regist = open(RegistActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RegistActivity.class).putExtra("identity", "0"));
        type(regist, R.id.act_regist_phone_et, "13800000001");
        click(regist, R.id.act_regist_send_tv);
        // A number that is already registered is refused at the send-code step.
        waitToast("该手机号已注册");
        String code = sendCode(regist, R.id.act_regist_phone_et, R.id.act_regist_send_tv, "13900000040", "0");
        type(regist, R.id.act_regist_password_et, "abc123");
        type(regist, R.id.act_regist_code_et, code);
        // A valid code and password with the protocol box unticked are stopped by the agreement
        // toast.
        click(regist, R.id.act_regist_bt);
        assertEquals("请先阅读并同意《用户使用协议》", toast());
        register(regist, "13900000040", code, "abc_123");
        // An underscore is outside the allowed digits and letters, so "abc_123" is refused.
        assertEquals("请设置6-18位，支持数字、字母组合", toast());
        // A wrong code is made by taking whichever of 000000 and 111111 differs from the real one.
        register(regist, "13900000040", "000000".equals(code) ? "111111" : "000000", "abc123");
        waitToast("验证码错误");
        // None of the refused attempts may create the user or close the screen.
        assertNull(server.state.user("13900000040"));
        assertFalse(regist.isFinishing());
    }

    @Test
    public void forgottenPasswordIsReset() {
        LoginActivity login = open(LoginActivity.class, null);
        click(login, R.id.act_login_lose_pwd_tv);
        LosePasswordActivity lose = next(login, LosePasswordActivity.class);
        // Purpose "2" is the password-reset code for this existing account.
        String code = sendCode(lose, R.id.act_lose_password_phone_et, R.id.act_lose_password_send_tv, "13800000003", "2");
        type(lose, R.id.act_lose_password_code_et, "000000".equals(code) ? "111111" : "000000");
        click(lose, R.id.act_lose_password_next_bt);
        waitToast("验证码错误");
        type(lose, R.id.act_lose_password_code_et, code);
        click(lose, R.id.act_lose_password_next_bt);
        // The next screen starts only after the server accepts the code, so the test waits for a
        // started activity.
        Harness.waitFor(() -> shadowOf(lose).peekNextStartedActivity() != null);
        ResetPasswordActivity reset = next(lose, ResetPasswordActivity.class);
        type(reset, R.id.act_reset_password__et, "newpw1");
        type(reset, R.id.act_reset_password_validate_et, "newpw2");
        click(reset, R.id.act_reset_password_bt);
        // Entries that do not match are refused with a toast.
        assertEquals("您两次输入的密码不一致,请重新输入", toast());
        type(reset, R.id.act_reset_password_validate_et, "newpw1");
        click(reset, R.id.act_reset_password_bt);
        Harness.waitFor(reset::isFinishing);

        assertEquals("密码重置成功,请登录", toast());
        assertEquals("newpw1", server.state.user("13800000003").password);
        // The old password 123456 must now fail with the server's message.
        loginShows("13800000003", "123456", "密码错误");
        Harness.login("13800000003", "newpw1");
        assertEquals(server.state.user("13800000003"), server.state.sessions.get(savedSession()));
    }

    /** A login that the server refuses: the screen stays, with the server's message. */
    private void loginShows(String phone, String pwd, String message) {
        LoginActivity login = open(LoginActivity.class, null);
        type(login, R.id.act_login_phone_et, phone);
        type(login, R.id.act_login_password_et, pwd);
        click(login, R.id.act_login_submit_bt);
        waitToast(message);
        assertFalse(login.isFinishing());
    }

    @Test
    public void changePasswordThenLogInAgain() {
        account("13900000050", 0);
        // Kept to check that the server drops this session once the password changes.
        String oldSession = savedSession();
        SettingActivity setting = open(SettingActivity.class, null);
        click(setting, R.id.act_setting_update_pwd);
        UpdatePasswordActivity update = next(setting, UpdatePasswordActivity.class);
        type(update, R.id.act_update_old_password, "wrong1");
        type(update, R.id.act_update_new_password, "xyz789");
        type(update, R.id.act_update_new_password_validate, "xyz789");
        click(update, R.id.act_update_password_bt);
        // A wrong old password is rejected by the server, while the new fields stay filled for the
        // retry.
        waitToast("原密码错误");
        type(update, R.id.act_update_old_password, "abc123");
        click(update, R.id.act_update_password_bt);
        Harness.waitFor(update::isFinishing);

        assertEquals("密码修改成功，请重新登录", toast());
        // The saved session becomes an empty string, and the old session no longer exists on the
        // server.
        assertEquals("", savedSession());
        assertFalse(server.state.sessions.containsKey(oldSession));
        // After the change the user is sent to the login screen.
        next(update, LoginActivity.class);
        loginShows("13900000050", "abc123", "密码错误");
        Harness.login("13900000050", "xyz789");
        assertTrue(server.state.sessions.containsKey(savedSession()));
    }

    @Test
    public void changePhoneNumber() {
        State.User u = account("13900000060", 0);
        // Built through a controller rather than open, so it can later be paused and resumed to
        // show the new number.
        org.robolectric.android.controller.ActivityController<PersonalInfoActivity> shown =
                Robolectric.buildActivity(PersonalInfoActivity.class).setup();
        PersonalInfoActivity personal = shown.get();
        click(personal, R.id.act_personal_phone_layout);
        UpdatePhoneOneActivity one = next(personal, UpdatePhoneOneActivity.class);
        // The first step shows the current number and takes the account password in its code
        // field.
        assertEquals("13900000060", text(one, R.id.act_update_phone_one_phone_et));
        type(one, R.id.act_update_phone_one_code_et, "wrong1");
        click(one, R.id.act_update_phone_one_next_bt);
        waitToast("您输入的密码不正确,请重新输入");
        type(one, R.id.act_update_phone_one_code_et, "abc123");
        click(one, R.id.act_update_phone_one_next_bt);
        Harness.waitFor(one::isFinishing);
        UpdatePhoneTwoActivity two = next(one, UpdatePhoneTwoActivity.class);
        // A number that is already registered is refused when sending the code.
        type(two, R.id.act_update_phone_two_phone_et, "13800000001");
        click(two, R.id.act_update_phone_two_send_tv);
        waitToast("该手机号已注册");
        // Purpose "1" is the code sent to the new number.
        String code = sendCode(two, R.id.act_update_phone_two_phone_et, R.id.act_update_phone_two_send_tv, "13900000061", "1");
        type(two, R.id.act_update_phone_two_code_et, code);
        click(two, R.id.act_update_phone_two_next_bt);
        Harness.waitFor(two::isFinishing);

        assertEquals("修改成功", toast());
        // The server renames the same user and keeps its password, as the later login with abc123
        // shows.
        assertEquals("13900000061", u.userName);
        shown.pause().resume(); // back on the profile screen
        assertEquals("13900000061", text(personal, R.id.act_personal_phone));
        // The old number no longer exists as a login.
        loginShows("13900000060", "abc123", "该手机号尚未注册");
        Harness.login("13900000061", "abc123");
        assertEquals(u, server.state.sessions.get(savedSession()));
    }

    /** The platform lawyer changes the phone number: the app's cached lawyer profile holds the new number. */
    @Test
    public void platformLawyerChangesPhoneNumber() {
        Harness.login("13800000002", "123456");
        LawyerInformationActivity info = open(LawyerInformationActivity.class, null);
        click(info, R.id.act_lawyer_phone_layout);
        UpdatePhoneOneActivity one = next(info, UpdatePhoneOneActivity.class);
        // The platform lawyer's password, 123456, goes into the first step's code field.
        type(one, R.id.act_update_phone_one_code_et, "123456");
        click(one, R.id.act_update_phone_one_next_bt);
        Harness.waitFor(one::isFinishing);
        UpdatePhoneTwoActivity two = next(one, UpdatePhoneTwoActivity.class);
        String code = sendCode(two, R.id.act_update_phone_two_phone_et, R.id.act_update_phone_two_send_tv, "13900000062", "1");
        type(two, R.id.act_update_phone_two_code_et, code);
        click(two, R.id.act_update_phone_two_next_bt);
        Harness.waitFor(two::isFinishing);

        // The lawyer profile cached under the package name must hold the new number.
        assertEquals("13900000062", InformationModel.getInstance().getLawyerInfo(pkg).userName);
    }

    @Test
    public void logOut() {
        account("13900000070", 0);
        String sid = savedSession();
        SettingActivity setting = open(SettingActivity.class, null);
        click(setting, R.id.act_setting_logout);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The confirmation dialog's second button confirms the log-out.
        dialog.findViewById(R.id.dialog_message_button2).performClick();
        Harness.waitFor(setting::isFinishing);
        // Reading with a default of true means the wait ends only once false is actually stored.
        Harness.waitFor(() -> !SharedPrefManager.getBoolean(pkg + ".loginStatus", true));

        assertFalse(server.state.sessions.containsKey(sid));
        // Log-out also stops JPush delivery for the app.
        Harness.waitFor(() -> JPushInterface.isPushStopped(RuntimeEnvironment.getApplication()));
        assertEquals("", savedSession());
    }

    /** Crops and uploads through ClipActivity, as the profile screen starts it; the photo URL. */
    private String clipAndUpload(Activity profile, Intent toClip) throws Exception {
        ClipActivity clip = open(ClipActivity.class, toClip);
        click(clip, R.id.id_action_clip);
        Harness.waitFor(clip::isFinishing);
        assertEquals("图像上传成功", toast());
        String url = shadowOf(clip).getResultIntent().getStringExtra("path");
        // The returned path is the uploaded photo URL on the file host, and fetching it must give
        // a non-empty body.
        assertTrue(url, url.startsWith("http://files.lawapp.example/"));
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(in.readAllBytes().length > 0);
        }
        // The crop result is handed back to the profile screen by hand, since Robolectric does not
        // deliver results between activities by itself.
        shadowOf(profile).receiveResult(toClip, Activity.RESULT_OK, shadowOf(clip).getResultIntent());
        return url;
    }

    @Test
    public void editThePersonalProfile() throws Exception {
        State.User u = account("13900000080", 0);
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get(); // base data, as at start
        // The main looper is idled for 1500 ms, and the test then waits until LoadingActivity
        // starts its next screen, which marks the end of its start-up work.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1500));
        Harness.waitFor(() -> shadowOf(loading).peekNextStartedActivity() != null);
        PersonalInfoActivity personal = open(PersonalInfoActivity.class, null);
        assertEquals("小李", text(personal, R.id.act_personal_name));

        // Supplies a test picture as if it had been picked, after which the screen starts
        // ClipActivity.
        personal.mediaPicturePath(picture("pick.jpg", 120));
        Intent toClip = shadowOf(personal).getNextStartedActivity();
        String url = clipAndUpload(personal, toClip);
        assertEquals(url, u.photoUrl);

        click(personal, R.id.act_personal_name_layout);
        Intent toName = shadowOf(personal).getNextStartedActivity();
        UpdateInformationActivity name = open(UpdateInformationActivity.class, toName);
        assertEquals("小李", text(name, R.id.act_update_information_et));
        type(name, R.id.act_update_information_et, "老李");
        clickText(name.getWindow().getDecorView(), "保存");
        // Handing the edit result back to the profile screen leads to the save, which the toast
        // and the server's likeName confirm.
        shadowOf(personal).receiveResult(toName, shadowOf(name).getResultCode(), shadowOf(name).getResultIntent());
        waitToast("修改成功");
        assertEquals("老李", u.likeName);

        click(personal, R.id.act_personal_area_layout);
        // The area row is started for a result, so the intent comes from
        // getNextStartedActivityForResult.
        Intent toCity = shadowOf(personal).getNextStartedActivityForResult().intent;
        SelectExpectCityActivity select = open(SelectExpectCityActivity.class, toCity);
        android.widget.ListView list = select.findViewById(R.id.city_lv);
        // The row for 武汉市 is found by name rather than by position; -1 stays if it is missing.
        int wuhan = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if ("武汉市".equals(((cn.solriren.lawyer.db.table.CityTb) list.getAdapter().getItem(i)).cityName)) wuhan = i;
        }
        list.performItemClick(null, wuhan, wuhan);
        shadowOf(personal).receiveResult(toCity, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        // Earlier toasts are cleared so that waitToast matches the city change, not the name
        // change, whose toast had the same text.
        ShadowToast.reset();
        waitToast("修改成功");
        assertEquals("湖北省/武汉市", text(personal, R.id.act_personal_area));
        // Choosing a city also sets its province, and the earlier name change stays in place.
        assertEquals("100101", u.cityId);
        assertEquals("湖北省", u.provinceName);
        assertEquals("老李", u.likeName);
        // A newly opened screen must show the new name.
        PersonalInfoActivity reopened = open(PersonalInfoActivity.class, null);
        assertEquals("老李", text(reopened, R.id.act_personal_name));
    }

    @Test
    public void editTheCompanyProfile() throws Exception {
        State.User u = account("13900000090", 2);
        ComponeyInfoActivity info = open(ComponeyInfoActivity.class, null);
        assertEquals("江城科技", text(info, R.id.act_componey_name));
        // Supplies a test picture as if it had been picked; the crop and upload then run through
        // clipAndUpload.
        info.mediaImagePath(picture("pick.jpg", 120));
        String url = clipAndUpload(info, shadowOf(info).getNextStartedActivity());
        assertEquals(url, u.photoUrl);

        click(info, R.id.act_componey_contact_layout);
        Intent toContact = shadowOf(info).getNextStartedActivity();
        UpdateInformationActivity edit = open(UpdateInformationActivity.class, toContact);
        type(edit, R.id.act_update_information_et, "王经理");
        clickText(edit.getWindow().getDecorView(), "保存");
        shadowOf(info).receiveResult(toContact, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        waitToast("修改成功");
        assertEquals("王经理", u.contactPerson);
        // Changing the contact person must leave the company name as it was.
        assertEquals("江城科技", u.companyName);
        assertEquals("王经理", text(open(ComponeyInfoActivity.class, null), R.id.act_componey_contact));
    }

    /** A company whose profile has a county picks another city: the server holds the new city and no county. */
    @Test
    public void companyPicksAnotherCity() {
        launch(); // base data, as at start
        State.User u = user(server.state, server.state.newId(), "13900000091", "abc123");
        u.userType = 2;
        u.provinceId = "1001";
        u.cityId = "100101";
        // A county is set so the test can show that it is cleared when the city changes.
        u.countyId = "10010101";
        Harness.login("13900000091", "abc123");
        ComponeyInfoActivity info = open(ComponeyInfoActivity.class, null);
        click(info, R.id.act_componey_area_layout);
        Intent toCity = shadowOf(info).getNextStartedActivityForResult().intent;
        SelectExpectCityActivity select = open(SelectExpectCityActivity.class, toCity);
        android.widget.ListView list = select.findViewById(R.id.city_lv);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Clicks each row named 深圳市, and the result is handed back to the company screen
            // below.
            if ("深圳市".equals(((cn.solriren.lawyer.db.table.CityTb) list.getAdapter().getItem(i)).cityName)) list.performItemClick(null, i, i);
        }
        shadowOf(info).receiveResult(toCity, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        waitToast("修改成功");

        assertEquals("100302", u.cityId);
        // The county is cleared to an empty string rather than kept from the old city.
        assertEquals("", u.countyId);
    }
}
