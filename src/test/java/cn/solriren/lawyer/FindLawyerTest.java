/*
 * Checks the lawyer search and the nearby list in two ways. Screen tests go from HomeActivity to
 * SearchLawyerActivity or NearbyLawyerActivity and read list rows and filter popups. Service tests
 * call SearchLawyerService and NearByLawyerService directly to check filtering, sorting, paging
 * and session codes. start() seeds specialties and reviews into the server state, and every
 * praise-based order depends on them. Screen tests must run startAsCustomer before home(), so that
 * base data and the customer login exist.
 */
package cn.solriren.lawyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static cn.solriren.lawyer.Harness.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.request.lawyer.LawyerNearByRequest;
import cn.solriren.lawyer.model.request.lawyer.LawyerSearchRequest;
import cn.solriren.lawyer.model.result.lawyer.LawyerResult;
import cn.solriren.lawyer.model.result.lawyer.LawyerResultWrapper;
import cn.solriren.lawyer.model.service.lawyer.NearByLawyerService;
import cn.solriren.lawyer.model.service.lawyer.SearchLawyerService;
import cn.solriren.lawyer.server.Server;
import cn.solriren.lawyer.server.State;
import cn.solriren.lawyer.ui.customer.lawyer.NearbyLawyerActivity;
import cn.solriren.lawyer.ui.customer.lawyer.SearchLawyerActivity;
import cn.solriren.lawyer.ui.home.HomeActivity;
import cn.solriren.lawyer.ui.lawyer.mine.LawyerActivity;

/** Search lawyers, nearby lawyers. */
@RunWith(RobolectricTestRunner.class)
public class FindLawyerTest {

    private Server server;
    private State state;

    @Before
    public void start() {
        server = Harness.server();
        state = server.state;
        // The lawyers' specialties and reviews, as they set them and customers left them.
        state.expertise.put("L0001", Arrays.asList("2001", "2002"));
        state.expertise.put("L0003", Arrays.asList("2007"));
        // Review means: L0001 gets (5 + 4) / 2 = 4.5, L0003 gets 2, and the third lawyer gets
        // none. The praise sorts and the default order below follow these.
        review("L0001", 5);
        review("L0001", 4);
        review("L0003", 2);
    }

    private void review(String lawyer, int stars) {
        // Every review comes from customer C0001 with the same text; only the lawyer and the stars
        // vary.
        state.evaluations.add(new State.Evaluation(lawyer, "C0001", stars, "评价"));
    }

    /** The app's start (base data into the local database), then a customer signs in. */
    static void startAsCustomer(State state) {
        Harness.launch();
        // The customer is created in state with its password, and that password is used for the
        // screen login.
        State.User c = user(state, "C0001", "13900000001", "123456");
        c.likeName = "小李";
        Harness.login(c.userName, c.password);
    }

    static HomeActivity home() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Waits until the customer home layout holding the search button exists, since clicks on
        // it are made right after.
        Harness.waitFor(() -> home.findViewById(R.id.act_customer_search_lawyer) != null);
        return home;
    }

    /** The texts of one list row's view with this id, row by row. */
    static List<String> rows(Activity a, int textId) {
        // Takes the first ListView in the window. Rows come from getView with no recycled view, so
        // each one is built fresh whether or not it is on screen.
        ListView lv = find(a.getWindow().getDecorView(), ListView.class);
        List<String> res = new ArrayList<>();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            View row = lv.getAdapter().getView(i, null, lv);
            TextView tv = row == null ? null : (TextView) row.findViewById(textId);
            // Rows without a view of this id are skipped, so the result can be shorter than the
            // adapter count.
            if (tv != null) res.add(tv.getText().toString());
        }
        return res;
    }

    /** Taps the row showing this text. */
    private static void pick(ListView lv, String text) {
        // Matches only on the first TextView found in each row; it throws if no row shows the
        // text.
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            View row = lv.getAdapter().getView(i, null, lv);
            TextView tv = find(row, TextView.class);
            if (tv != null && tv.getText().toString().equals(text)) {
                clickRow(lv, i);
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static ListView popupList(int index) {
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = pop.getContentView();
        // When the popup content is a LinearLayout, index picks its child list (the case type
        // popup keeps parents at 0 and sub types at 1); otherwise the first ListView is used.
        return content instanceof LinearLayout ? (ListView) ((LinearLayout) content).getChildAt(index)
                : find(content, ListView.class);
    }

    @Test
    public void customerSearchesFiltersSortsAndOpensALawyer() {
        startAsCustomer(state);
        HomeActivity home = home();
        home.findViewById(R.id.act_customer_search_lawyer).performClick();
        SearchLawyerActivity search = next(home, SearchLawyerActivity.class);
        int name = R.id.search_lawyer_name_tv;
        // Overall order: most reviewed first.
        Harness.waitFor(() -> rows(search, name).size() == 3);
        assertEquals(Arrays.asList("王明", "张华", "李静"), rows(search, name));

        // Search box: by name or firm.
        View searchBtn = find(search.getWindow().getDecorView(), cn.android_mobile.core.ui.NavigationBar.class).rightBtn;
        searchBtn.performClick();
        ((EditText) search.findViewById(R.id.act_graphic_consult_key)).setText("衡信");
        search.findViewById(R.id.act_graphic_consult_search).performClick();
        Harness.waitFor(() -> rows(search, name).size() == 1);
        assertEquals("张华", rows(search, name).get(0));
        searchBtn.performClick();
        search.findViewById(R.id.act_graphic_consult_clear).performClick();

        // Sort by praise, lowest first (the cleared search box no longer narrows the list).
        search.findViewById(R.id.menu_filter_sort_rl).performClick();
        // Praise ascending puts the unreviewed lawyer first, then mean 2, then mean 4.5.
        pick(popupList(0), "好评升序");
        assertEquals("好评升序", ((TextView) search.findViewById(R.id.menu_filter_sort_tv)).getText().toString());
        Harness.waitFor(() -> rows(search, name).equals(Arrays.asList("李静", "张华", "王明")));

        // Case type filter: 民事案件 → 婚姻家庭.
        search.findViewById(R.id.menu_filter_case_type_rl).performClick();
        // A parent type is picked first, then a sub type. Only L0001 has the 婚姻家庭 specialty (2001;
        // see searchRules).
        pick(popupList(0), "民事案件");
        pick(popupList(1), "婚姻家庭");
        Harness.waitFor(() -> rows(search, name).equals(Arrays.asList("王明")));
        assertEquals("婚姻家庭", ((TextView) search.findViewById(R.id.menu_filter_case_type_tv)).getText().toString());

        // A row opens the lawyer's page with that lawyer.
        clickRow(find(search.getWindow().getDecorView(), ListView.class), 0);
        // The row starts LawyerActivity with the LawyerResult serialized under extra.param.obj.key
        // and type 1.
        Intent it = shadowOf(search).getNextStartedActivity();
        assertEquals(LawyerActivity.class.getName(), it.getComponent().getClassName());
        assertEquals("L0001", ((LawyerResult) it.getSerializableExtra("extra.param.obj.key")).getLawyerId());
        assertEquals(1, it.getIntExtra("extra.param.type.key", 0));
    }

    @Test
    public void customerSeesNearbyLawyersNearestFirst() {
        startAsCustomer(state);
        // Where the device is (the location stand-in's setting, or the fix the app already holds).
        double lat = Double.parseDouble(System.getProperty("baidu.location.lat", "22.543099"));
        double lng = Double.parseDouble(System.getProperty("baidu.location.lng", "114.057868"));
        // A fix the app already holds overrides the property values, so the offsets below are
        // taken from wherever the app places the device.
        if (InformationModel.getInstance().latlng != null) {
            lat = InformationModel.getInstance().latlng.latitude;
            lng = InformationModel.getInstance().latlng.longitude;
        }
        // Positions the lawyers reported (/lawyer/saveGrid): 1.1 km, 55 km, 555 km away; L0001 none.
        put("L0002", lat + 0.01, lng);
        put("L0003", lat + 0.5, lng);
        // A lawyer copied from an existing one is added with a far position. L0001 has no
        // position, which leaves exactly three rows.
        state.users.add(copyOf("L0009", "赵远", lat + 5, lng));
        HomeActivity home = home();
        home.findViewById(R.id.act_customer_near_lawyer).performClick();
        // Waits for the nearby screen to be started, since the click does not start it at once.
        Harness.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        NearbyLawyerActivity near = next(home, NearbyLawyerActivity.class);
        Harness.waitFor(() -> rows(near, R.id.search_lawyer_name_tv).size() == 3);
        assertEquals(Arrays.asList("李静", "张华", "赵远"), rows(near, R.id.search_lawyer_name_tv));
        assertEquals(Arrays.asList("1km", "55km", "555km"), rows(near, R.id.search_lawyer_location_tv));
    }

    /**
     * Updates every user with this pid; positions are stored as strings.
     */
    private void put(String pid, double lat, double lng) {
        for (State.User u : state.users) {
            if (u.pid.equals(pid)) {
                u.latitude = String.valueOf(lat);
                u.longitude = String.valueOf(lng);
            }
        }
    }

    private State.User copyOf(String pid, String name, double lat, double lng) {
        // A Gson round trip gives an independent copy, so the edits below leave the original
        // lawyer unchanged; the copy also gets its own user name.
        State.User u = Server.GSON.fromJson(Server.GSON.toJson(state.user("13800000003")), State.User.class);
        u.pid = pid;
        u.userName = "13800000009";
        u.realName = name;
        u.latitude = String.valueOf(lat);
        u.longitude = String.valueOf(lng);
        return u;
    }

    private static List<String> names(LawyerResultWrapper res) {
        List<String> names = new ArrayList<>();
        for (LawyerResult l : res.result.data) names.add(l.getLawyerName());
        return names;
    }

    /**
     * sortType values as searchRules uses them: 1 is default, 2 is fewest working years, 3 is most
     * working years, 4 is praise ascending, and 5 is praise descending.
     */
    private static LawyerResultWrapper search(String city, String caseType, String key, int sort) {
        LawyerSearchRequest req = new LawyerSearchRequest();
        req.page = 1;
        req.limit = 10;
        req.city = city;
        req.caseTypeId = caseType;
        req.search = key;
        req.sortType = sort;
        return (LawyerResultWrapper) new SearchLawyerService().doExecute(req);
    }

    @Test
    public void searchRules() {
        // With both audit statuses at 2, the lawyer is left out. Restoring only
        // certificateAuditStatus to 1 lists them again, and the sorts below return all three.
        state.user("13800000002").auditStatus = 2;
        state.user("13800000002").certificateAuditStatus = 2;
        assertEquals("unverified lawyers are not listed", Arrays.asList("王明", "张华"), names(search("", "", "", 1)));
        state.user("13800000002").certificateAuditStatus = 1;
        assertEquals(Arrays.asList("张华"), names(search("100301", "", "", 1)));
        assertEquals("a parent case type matches its sub types",
                Arrays.asList("张华"), names(search("", "8aa1d8c6d6f011e58f900242ac110020", "", 1)));
        assertEquals(Arrays.asList("王明"), names(search("", "", "明理", 1)));
        // A city and a specialty that no lawyer shares give an empty list, not an error.
        assertEquals(Arrays.asList(), names(search("100101", "2007", "", 1)));
        // Working years from the licence date: 王明 2006, 李静 2010, 张华 2013.
        assertEquals(Arrays.asList("张华", "李静", "王明"), names(search("", "", "", 2)));
        assertEquals(Arrays.asList("王明", "李静", "张华"), names(search("", "", "", 3)));
        // Mean stars: 王明 4.5, 张华 2, 李静 none.
        assertEquals(Arrays.asList("李静", "张华", "王明"), names(search("", "", "", 4)));
        LawyerResultWrapper best = search("", "", "", 5);
        assertEquals(Arrays.asList("王明", "张华", "李静"), names(best));
        // The top lawyer carries the mean score 4.5, and its specialty ids are resolved to case
        // type names.
        assertEquals(4.5, best.result.data.get(0).getValuateScore(), 1e-9);
        assertEquals(2, best.result.data.get(0).getExpertise().size());
        assertEquals("婚姻家庭", best.result.data.get(0).getExpertise().get(0).caseTypeName);
        // Paging: page 2 of one per page.
        LawyerSearchRequest req = new LawyerSearchRequest();
        req.page = 2;
        req.limit = 1;
        req.sortType = 5;
        // With one per page on sortType 5, page 2 holds the second-best lawyer.
        assertEquals(Arrays.asList("张华"), names((LawyerResultWrapper) new SearchLawyerService().doExecute(req)));
    }

    @Test
    public void nearbyListsOnlyLawyersWithAPositionAndFollowsNeedASession() {
        // Only L0003 is given a position, so the nearby list has exactly one row.
        put("L0003", 23.13, 113.26);
        LawyerNearByRequest req = new LawyerNearByRequest();
        req.latitude = 22.54;
        req.longitude = 114.05;
        req.page = 1;
        req.limit = 10;
        LawyerResultWrapper res = (LawyerResultWrapper) new NearByLawyerService(2).doExecute(req);
        assertEquals(Arrays.asList("张华"), names(res));
        // The distance comes back as metres in a string. From (22.54, 114.05) to (23.13, 113.26),
        // it is about 65.6 km north and about 81 km west, or about 104 km overall, hence the 100
        // to 110 km range.
        long metres = Long.parseLong(res.result.data.get(0).getDisstance());
        assertTrue(metres > 100000 && metres < 110000);
        assertEquals(23.13, res.result.data.get(0).getLatitude(), 1e-9);

        LawyerNearByRequest watched = new LawyerNearByRequest();
        // With argument 1, a request with no session gets code "401", and an unknown session id
        // gets "905".
        LawyerResultWrapper none = (LawyerResultWrapper) new NearByLawyerService(1).doExecute(watched);
        assertEquals("401", none.code);
        watched.sessionID = "gone";
        assertEquals("905", ((LawyerResultWrapper) new NearByLawyerService(1).doExecute(watched)).code);
    }
}
