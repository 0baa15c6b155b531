/*
 * Drives a lawyer's profile screens end to end under Robolectric against the in-process Server
 * from Harness, and checks both what the screens show and what lands in s.state. Each test taps
 * views, takes the started screen with next, and hands each child's result back by hand through
 * result. It replays the intent it peeked before calling next, so the caller's request code
 * matches. pickPicture, photos and name are the shared steps: a fresh JPEG written to the cache
 * comes back as the gallery's pick, and each name goes through the common text editor. Tests that
 * list case types call syncBase first, so the local database holds those types.
 */
package cn.solriren.lawyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static cn.solriren.lawyer.Harness.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

import cn.solriren.lawyer.dao.BaseDataDao;
import cn.solriren.lawyer.model.request.InitDataRequest;
import cn.solriren.lawyer.model.response.InitDataResponse;
import cn.solriren.lawyer.model.service.InitDataService;
import cn.solriren.lawyer.server.Server;
import cn.solriren.lawyer.server.State;
import cn.solriren.lawyer.ui.customer.entrust.EntrustTypeActivity;
import cn.solriren.lawyer.ui.customer.entrust.CaseTypeDetailActivity;
import cn.solriren.lawyer.ui.customer.mine.UpdateInformationActivity;
import cn.solriren.lawyer.ui.home.HomeActivity;
import cn.solriren.lawyer.ui.lawyer.authentication.LawyerAuthenActivity;
import cn.solriren.lawyer.ui.lawyer.authentication.PracticeLawyerAuthenActivity;
import cn.solriren.lawyer.ui.lawyer.mine.AddCaseActivity;
import cn.solriren.lawyer.ui.lawyer.mine.EditIntroduceActivity;
import cn.solriren.lawyer.ui.lawyer.mine.EditSpecialActivity;
import cn.solriren.lawyer.ui.lawyer.mine.LawyerActivity;
import cn.solriren.lawyer.ui.lawyer.mine.LawyerInformationActivity;
import cn.solriren.lawyer.ui.lawyer.mine.LawyerSexActivity;
import cn.solriren.lawyer.ui.lawyer.mine.SpecialParentActivity;
import cn.solriren.lawyer.ui.view.clipimage.ClipActivity;

/** A lawyer's own profile: basic info, avatar, certification, introduction, specialties, cases. */
@RunWith(RobolectricTestRunner.class)
public class LawyerProfileTest {

    /** The base data the start screen syncs into the local database. */
    static void syncBase(Activity a) {
        // The response is cast to InitDataResponse and stored through BaseDataDao. That is what
        // gives the specialty and case-type lists below their five parent rows without running the
        // launcher.
        InitDataRequest req = new InitDataRequest();
        req.platform = 1;
        req.time = "2012-09-06 13:52:42";
        new BaseDataDao(a).updateData((InitDataResponse) new InitDataService().doExecute(req));
    }

    /** Mine tab → head → the lawyer's own page. */
    static LawyerActivity ownPage(String phone) {
        // Starts from the lawyer's Mine tab, reached through LawyerMoneyTest and already logged in
        // as the given phone; the head view there opens the lawyer's own page.
        HomeActivity home = LawyerMoneyTest.mine(phone);
        home.findViewById(R.id.ft_mine_lawyer_head).performClick();
        return next(home, LawyerActivity.class);
    }

    /** A picture the gallery hands back for the picker the screen just opened. */
    static void pickPicture(Activity a) {
        // The tap must come first: it queues the ACTION_PICK intent checked below, and
        // receiveResult needs that same intent to route the reply to the waiting screen.
        a.findViewById(R.id.tv_pick_photo).performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // nanoTime keeps each file name distinct, so several picks in one test (three in photos,
        // six for a trainee) never overwrite an earlier picture.
        File f = new File(a.getCacheDir(), "p" + System.nanoTime() + ".jpg");
        try (OutputStream out = new FileOutputStream(f)) {
            // Writes a real 40x30 JPEG, so the screen that decodes the returned URI gets an image;
            // a write failure fails the test instead of being swallowed.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        // The reply carries the file's URI as its data, the way a gallery returns a chosen image.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
    }

    /**
     * Replays the callee's result code and intent into the caller's onActivityResult. sent must be
     * the intent the caller started, so its request code reaches the caller unchanged; callers
     * peek it before next, since peeking leaves it queued.
     */
    static void result(Activity caller, Intent sent, Activity callee) {
        shadowOf(caller).receiveResult(sent, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
    }

    /** Own page → basic info: sex, firm and avatar (cropped, put to storage, set as head photo). */
    @Test
    public void editBasicInfo() {
        // Each test gets a fresh server from Harness; s.state is read after each step to check
        // what the screen sent.
        Server s = Harness.server();
        LawyerActivity page = ownPage("13800000001");
        page.findViewById(R.id.act_lawyer_head).performClick();
        LawyerInformationActivity info = next(page, LawyerInformationActivity.class);
        // Records the seeded starting value, so the change to sex 0 below is a visible change.
        assertEquals("男", text(info, R.id.act_lawyer_sex));

        info.findViewById(R.id.act_lawyer_sex_layout).performClick();
        // Peeked rather than taken, so the intent stays queued for next while this copy is kept
        // for result.
        Intent toSex = shadowOf(info).peekNextStartedActivity();
        LawyerSexActivity sex = next(info, LawyerSexActivity.class);
        ((CheckBox) sex.findViewById(R.id.act_lawyer_sex_0)).setChecked(true);
        navigationBar(sex).rightBtn.performClick();
        result(info, toSex, sex);
        // The success toast only follows the server's reply, hence the wait instead of an assert
        // right after the result.
        Harness.waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        State.User u = s.state.user("13800000001");
        // u is the server's own record, so later asserts on it see updates without a fresh lookup.
        assertEquals(0, u.sex);

        info.findViewById(R.id.act_lawyer_work_place_layout).performClick();
        Intent toFirm = shadowOf(info).peekNextStartedActivity();
        UpdateInformationActivity firm = next(info, UpdateInformationActivity.class);
        ((EditText) firm.findViewById(R.id.act_update_information_et)).setText("武汉新法律师事务所");
        navigationBar(firm).rightBtn.performClick();
        result(info, toFirm, firm);
        // Waits on the stored field itself, since the save runs in the background after the result
        // arrives.
        Harness.waitFor(() -> "武汉新法律师事务所".equals(u.lawFirms));
        assertEquals("武汉新法律师事务所", text(info, R.id.act_lawyer_work_place));
        // Checked again to show that the firm update does not reset the sex saved before it.
        assertEquals(0, u.sex);

        // The avatar goes through a pick, then a crop in ClipActivity, then an upload; the clip
        // button is what starts the upload.
        info.findViewById(R.id.act_lawyer_head_layout).performClick();
        pickPicture(info);
        ClipActivity clip = next(info, ClipActivity.class);
        clip.findViewById(R.id.id_action_clip).performClick();
        Harness.waitFor(() -> "图像上传成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(u.photoUrl.startsWith("http://files.lawapp.example/"));
        // Strips the scheme and host from the photo URL to get the key the file is stored under.
        // This shows the upload reached storage and not only the user record.
        assertTrue(s.state.files.containsKey(u.photoUrl.substring("http://files.lawapp.example".length())));
    }

    /** A lawyer who isn't certified yet, logged in. */
    static State.User uncertified(Server s) {
        // Adds a new lawyer account straight to server state, with status values that make the
        // info screen read uncertified; the tests log in with its userName and password.
        State.User u = new State.User();
        u.pid = "L0009";
        u.userName = "13800000009";
        u.password = "123456";
        u.userType = 1;
        u.lawyerType = 1;
        u.cityId = "100101";
        u.lawFirms = "湖北明理律师事务所";
        u.auditStatus = 3;
        u.certificateAuditStatus = 3;
        s.state.users.add(u);
        return u;
    }

    /** Basic info → certification: name, date, three photos; the status then reads 认证中. */
    @Test
    public void licensedLawyerCertification() {
        Server s = Harness.server();
        State.User u = uncertified(s);
        Harness.login(u.userName, "123456");
        // Built directly, so the screen loads for the user logged in above rather than through the
        // home screen.
        LawyerInformationActivity info = Robolectric.buildActivity(LawyerInformationActivity.class).setup().get();
        assertEquals("未认证", text(info, R.id.act_lawyer_name_validate));
        info.findViewById(R.id.act_lawyer_name_validate_layout).performClick();
        Intent toAuthen = shadowOf(info).peekNextStartedActivity();
        LawyerAuthenActivity authen = next(info, LawyerAuthenActivity.class);
        name(authen, R.id.act_lawyer_authen_name_layout, "赵律");
        authen.findViewById(R.id.act_lawyer_authen_time_layout).performClick();
        // The date row opens a DatePickerDialog. updateDate takes a zero-based month, so 2 is
        // shown as month 3, unpadded on this screen.
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2015, 2, 5);
        date.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        Harness.waitFor(() -> true);
        assertEquals("2015-3-5", text(authen, R.id.act_lawyer_authen_start_time));
        photos(authen, R.id.comp_upload_iv1, R.id.comp_upload_iv2, R.id.comp_upload_iv3);
        authen.findViewById(R.id.act_lawyer_authen_submit).performClick();
        // The screen finishes only once its submit succeeds, so waiting on isFinishing covers both
        // the uploads and the request.
        Harness.waitFor(authen::isFinishing);
        // Submitting sets certificateAuditStatus to 0 and stores the name; the info screen shows 0
        // as in review, as checked after the result below.
        assertEquals(0, u.certificateAuditStatus);
        assertEquals("赵律", u.realName);
        // validations holds each lawyer's submitted form as JSON, keyed by pid; the certificate
        // field must be an uploaded file's URL, not a local URI.
        assertTrue(s.state.validations.get("L0009").get("lawyerCertificatePicture").getAsString().startsWith("http://files.lawapp.example/"));
        // Only the replayed result makes the info screen refresh its status label.
        result(info, toAuthen, authen);
        assertEquals("认证中", text(info, R.id.act_lawyer_name_validate));

        // the status as the certification screen reads it back
        info.findViewById(R.id.act_lawyer_name_validate_layout).performClick();
        LawyerAuthenActivity view = next(info, LawyerAuthenActivity.class);
        Harness.waitFor(() -> text(view, R.id.act_lawyer_authen_name).equals("赵律"));
        assertEquals("认证中", text(view, R.id.act_lawyer_authen_descri));
        // The server's copy comes back zero-padded, so the same date reads differently here than
        // it did right after the pick.
        assertEquals("2015-03-05", text(view, R.id.act_lawyer_authen_start_time));
    }

    /** Types a name through the name editor the screen opens for that row. */
    static void name(Activity a, int row, String value) {
        // The right button is what ends the editor with the typed value; result then delivers it
        // to the row's screen.
        a.findViewById(row).performClick();
        Intent sent = shadowOf(a).peekNextStartedActivity();
        UpdateInformationActivity edit = next(a, UpdateInformationActivity.class);
        ((EditText) edit.findViewById(R.id.act_update_information_et)).setText(value);
        navigationBar(edit).rightBtn.performClick();
        result(a, sent, edit);
    }

    /**
     * Taps each upload slot and then answers its picker, one slot at a time, since each tap queues
     * the pick intent that pickPicture expects next.
     */
    static void photos(Activity a, int... slots) {
        for (int slot : slots) {
            a.findViewById(slot).performClick();
            pickPicture(a);
        }
    }

    /** Certification → trainee with a supervising lawyer: six photos, auditStatus in review. */
    @Test
    public void traineeCertification() {
        Server s = Harness.server();
        State.User u = uncertified(s);
        Harness.login(u.userName, "123456");
        LawyerInformationActivity info = Robolectric.buildActivity(LawyerInformationActivity.class).setup().get();
        info.findViewById(R.id.act_lawyer_name_validate_layout).performClick();
        LawyerAuthenActivity authen = next(info, LawyerAuthenActivity.class);
        // The trainee form is reached from the certification screen, not from basic info.
        authen.findViewById(R.id.act_lawyer_authen_to_practice).performClick();
        PracticeLawyerAuthenActivity trainee = next(authen, PracticeLawyerAuthenActivity.class);
        name(trainee, R.id.act_practice_lawyer_authen_name_layout, "钱实习");
        // With no instructor name, the submit is refused with a toast before any request, so no
        // wait comes before the assert.
        trainee.findViewById(R.id.act_practice_lawyer_submit).performClick();
        assertEquals("请输入指导律师的姓名", ShadowToast.getTextOfLatestToast());
        name(trainee, R.id.act_practice_lawyer_authen_master_layout, "孙导师");
        // The two upload groups reuse the same slot ids, so each slot is looked up inside its own
        // group; a lookup on the activity would only find the first group's slots.
        android.view.View c1 = trainee.findViewById(R.id.act_practice_lawyer_upload_layout1);
        android.view.View c2 = trainee.findViewById(R.id.act_practice_lawyer_upload_layout2);
        for (android.view.View c : Arrays.asList(c1, c2)) {
            for (int slot : new int[]{R.id.comp_upload_iv1, R.id.comp_upload_iv2, R.id.comp_upload_iv3}) {
                c.findViewById(slot).performClick();
                pickPicture(trainee);
            }
        }
        trainee.findViewById(R.id.act_practice_lawyer_submit).performClick();
        Harness.waitFor(trainee::isFinishing);
        // A trainee submission sets auditStatus to 0 and authType to 1, while the licensed path
        // changes certificateAuditStatus instead.
        assertEquals(0, u.auditStatus);
        assertEquals(1, u.authType);
        assertEquals("孙导师", s.state.validations.get("L0009").get("instructorName").getAsString());
        assertTrue(s.state.validations.get("L0009").get("instructorLawyerCertificatePicture").getAsString().startsWith("http://"));
    }

    /** Own page → introduction editor → saved and shown. */
    @Test
    public void editIntroduction() {
        Server s = Harness.server();
        LawyerActivity page = ownPage("13800000001");
        page.findViewById(R.id.act_lawyer_introduce_edit).performClick();
        // Peeked before next so the same intent can be replayed to the page afterwards.
        Intent sent = shadowOf(page).peekNextStartedActivity();
        EditIntroduceActivity edit = next(page, EditIntroduceActivity.class);
        ((EditText) edit.findViewById(R.id.act_edit_introduce_et)).setText("专注劳动争议二十年。");
        navigationBar(edit).rightBtn.performClick();
        // The save finishes before the editor closes, so the server holds the text once
        // isFinishing is true.
        Harness.waitFor(edit::isFinishing);
        assertEquals("专注劳动争议二十年。", s.state.user("13800000001").lawyerInfo);
        result(page, sent, edit);
        // The page's introduction label changes only after the result is replayed.
        assertEquals("专注劳动争议二十年。", text(page, R.id.ft_lawyer_introduce_tv));
    }

    /** Own page → specialties by parent type → pick two sub types → saved. */
    @Test
    public void editSpecialties() {
        Server s = Harness.server();
        LawyerActivity page = ownPage("13800000001");
        // Parent and sub types come from the local base data, so the sync has to happen before the
        // list opens.
        syncBase(page);
        page.findViewById(R.id.act_lawyer_special_edit).performClick();
        SpecialParentActivity parents = next(page, SpecialParentActivity.class);
        // Five parent types are listed after the sync; index 4 counts from the first row below any
        // list headers.
        ListView l = listWithRows(parents, 5);
        clickRowAfterHeaders(l, 4); // sorted by sortNum, last: 民事案件
        Intent sent = shadowOf(parents).peekNextStartedActivity();
        EditSpecialActivity subs = next(parents, EditSpecialActivity.class);
        // The chosen parent has three sub types; rows 0 and 1 are ticked.
        ListView sl = listWithRows(subs, 3);
        clickRowAfterHeaders(sl, 0);
        clickRowAfterHeaders(sl, 1);
        // Leaving by the left button hands the ticks back to the parent screen; nothing is saved
        // until the parent's right button.
        navigationBar(subs).leftBtn.performClick();
        result(parents, sent, subs);
        navigationBar(parents).rightBtn.performClick();
        Harness.waitFor(parents::isFinishing);
        // Compared as sets, so only which ids were saved counts, not their order; row 1 maps to
        // the same id the case test below gets from that row.
        assertEquals(new java.util.HashSet<>(Arrays.asList("2003", "2002")), new java.util.HashSet<>(s.state.expertise.get("L0001")));
    }

    /** The lawyer backs out of a sub type list, then picks sub types and leaves the specialties unsaved: the page keeps its own. */
    @Test
    public void leaveSpecialtiesWithoutSaving() {
        Server s = Harness.server();
        // Seeds one saved specialty, so the page has something to keep.
        s.state.expertise.put("L0001", new java.util.ArrayList<>(Arrays.asList("2001")));
        LawyerActivity page = ownPage("13800000001");
        syncBase(page);
        page.findViewById(R.id.act_lawyer_special_edit).performClick();
        SpecialParentActivity parents = next(page, SpecialParentActivity.class);
        ListView l = listWithRows(parents, 5);
        clickRowAfterHeaders(l, 4); // 民事案件
        Intent sent = shadowOf(parents).peekNextStartedActivity();
        EditSpecialActivity subs = next(parents, EditSpecialActivity.class);
        // Backing out of the first sub list must leave the parent unchanged.
        subs.onBackPressed();
        result(parents, sent, subs);
        clickRowAfterHeaders(l, 4);
        Intent again = shadowOf(parents).peekNextStartedActivity();
        EditSpecialActivity picks = next(parents, EditSpecialActivity.class);
        // A second visit ticks one sub type and returns it by the left button, just as the saving
        // flow does.
        clickRowAfterHeaders(listWithRows(picks, 3), 1);
        navigationBar(picks).leftBtn.performClick();
        result(parents, again, picks);
        // Leaving the parent by back instead of its right button throws the picks away.
        parents.onBackPressed();

        cn.solriren.lawyer.ui.view.DragGridLayout grid = page.findViewById(R.id.act_lawyer_special);
        assertEquals(1, grid.getItems().size());
        // The grid still holds only the seeded type, so neither the ticks nor the back presses
        // reached the page.
        assertEquals("2001", grid.getItems().get(0).caseTypeId);
    }

    /** Own page → add a case (type from the case-type chooser, dates from the picker), edit it, delete it. */
    @Test
    public void addEditAndDeleteACase() {
        Server s = Harness.server();
        LawyerActivity page = ownPage("13800000001");
        syncBase(page);
        page.findViewById(R.id.act_lawyer_eg_add).performClick();
        Intent toAdd = shadowOf(page).peekNextStartedActivity();
        AddCaseActivity add = next(page, AddCaseActivity.class);
        ((EditText) add.findViewById(R.id.act_add_case_title)).setText("劳动仲裁胜诉");
        add.findViewById(R.id.act_add_case_type_layout).performClick();
        Intent toType = shadowOf(add).peekNextStartedActivity();
        EntrustTypeActivity types = next(add, EntrustTypeActivity.class);
        // The case-type chooser is opened with the isConsult extra set to true.
        assertTrue(types.getIntent().getBooleanExtra("isConsult", false));
        clickRowAfterHeaders(listWithRows(types, 5), 4); // 民事案件
        Intent toDetail = shadowOf(types).peekNextStartedActivity();
        CaseTypeDetailActivity detail = next(types, CaseTypeDetailActivity.class);
        clickRowAfterHeaders(listWithRows(detail, 3), 1); // 劳动纠纷
        // Results are replayed innermost first: detail to type list, then type list to the add
        // screen, in the order the screens would close.
        result(types, toDetail, detail);
        result(add, toType, types);
        assertEquals("劳动纠纷", text(add, R.id.act_add_case_type));
        for (int row : new int[]{R.id.act_add_case_start_time_layout, R.id.act_add_case_end_time_layout}) {
            add.findViewById(row).performClick();
            DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
            // Months are zero-based in updateDate, so 0 and 5 are stored as months 1 and 6,
            // unpadded, as the asserts below show.
            d.updateDate(2020, row == R.id.act_add_case_start_time_layout ? 0 : 5, 1);
            d.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
            Harness.waitFor(() -> true);
        }
        ((EditText) add.findViewById(R.id.act_add_case_descri)).setText("代理员工追讨欠薪。");
        navigationBar(add).rightBtn.performClick();
        Harness.waitFor(add::isFinishing);
        // c is the server's stored object, so the edit asserts below read its updated fields
        // directly.
        State.LawyerCase c = s.state.cases.get(0);
        assertEquals("2002", c.caseTypeId);
        assertEquals("2020-1-1", c.beginDt);
        assertEquals("2020-6-1", c.endDt);
        result(page, toAdd, add);

        // tap the case: edit
        ListView cases = listWithRows(page, 1);
        // Tapping a case row shows its edit and delete actions on the page.
        clickRowAfterHeaders(cases, 0);
        page.findViewById(R.id.case_operate_edit_tv).performClick();
        AddCaseActivity edit = next(page, AddCaseActivity.class);
        ((EditText) edit.findViewById(R.id.act_add_case_title)).setText("劳动仲裁二审胜诉");
        navigationBar(edit).rightBtn.performClick();
        Harness.waitFor(edit::isFinishing);
        // The title is stored as expertise, and the type, which is not chosen again, keeps its
        // name.
        assertEquals("劳动仲裁二审胜诉", c.expertise);
        assertEquals("劳动纠纷", c.caseType);

        // tap the case: delete, confirmed
        clickRowAfterHeaders(cases, 0);
        page.findViewById(R.id.case_operate_delete_tv).performClick();
        // The delete asks for confirmation; button2 of the message dialog confirms it, and the
        // wait covers the delete request.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message_button2).performClick();
        Harness.waitFor(() -> s.state.cases.isEmpty());
    }
}
