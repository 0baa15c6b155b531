package cn.solriren.lawyer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import cn.solriren.lawyer.dao.BaseDataDao;
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.response.OrderResponse;
import cn.solriren.lawyer.model.result.message.MsgDataResult;
import cn.solriren.lawyer.model.result.news.NewsDataResult;
import cn.solriren.lawyer.server.Server;
import cn.solriren.lawyer.server.State;
import cn.solriren.lawyer.ui.home.HomeActivity;

/**
 * Every activity of the manifest inflates its layout and binds its views, given what its caller hands it; on each, and
 * on the home's four tabs for a customer and a lawyer, every view the code lets a user tap shows something.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /** Opened by nothing; its six placeholder rows are not the bid rows its adapter draws. */
    private static final String UNREACHED = "cn.solriren.lawyer.ui.lawyer.bid.BidFailedActivity";

    @Test
    @SuppressWarnings("unchecked")
    public void everyScreenOpens() throws Exception {
        Server server = Harness.server();
        Application app = RuntimeEnvironment.getApplication();
        // base data as the launcher syncs it, and a lawyer's and a company's session as the login screen keeps it
        Activity loading = Harness.launch();
        State.User company = Harness.user(server.state, null, "13900000009", "123456");
        company.userType = 2;
        InformationModel.getInstance().latlng = new LatLng(22.54, 114.05);
        BaseDataDao dao = new BaseDataDao(loading);

        ActivityInfo[] activities = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        List<String> failed = new ArrayList<>();
        List<String> blank = new ArrayList<>();
        for (ActivityInfo info : activities) {
            String name = info.targetActivity != null ? info.targetActivity : info.name;
            if (name.equals(UNREACHED)) continue;
            Harness.login(name.endsWith("ComponeyInfoActivity") ? company.userName : "13800000001", "123456");
            Intent intent = new Intent(app, Class.forName(name));
            intent.putExtra("banner_detail", dao.getBannerData().get(0));
            intent.putExtra("parentCase", dao.queryParentCaseType().get(0));
            intent.putExtra("msg_detail", new MsgDataResult());
            if (name.endsWith("OrderPayActivity")) {
                intent.putExtra("order_info", new OrderResponse("1001", "2016-03-09 10:00:00"));
                intent.putExtra("order_type", 3);
            }
            if (name.endsWith("NewsDetailActivity")) intent.putExtra("extra.param.obj.key", new NewsDataResult());
            try {
                ActivityController<? extends Activity> c = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(name), intent).setup();
                blankTaps(name, c.get().getWindow().getDecorView(), blank);
                c.destroy();
                shadowOf(app).clearNextStartedActivities();
            } catch (Throwable e) {
                failed.add(name + ": " + e);
            }
        }
        assertEquals(String.join("\n", failed), 0, failed.size());

        // the home's four tabs, for a customer and for a lawyer
        Harness.customer(server.state, "13900000008", "客户");
        for (String phone : new String[]{"13900000008", "13800000001"}) {
            Harness.login(phone, "123456");
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            for (int tab : new int[]{R.id.home_rb, R.id.news_rb, R.id.order_rb, R.id.mine_rb}) {
                home.findViewById(tab).performClick();
                blankTaps(phone + " " + home.getResources().getResourceEntryName(tab), home.getWindow().getDecorView(), blank);
            }
        }
        assertEquals(String.join("\n", blank), 0, blank.size());
    }

    /** Adds the screen's shown views that have a click listener but measure 0×0 or show nothing, once its answers are in. */
    private static void blankTaps(String screen, View root, List<String> blank) {
        List<String> found = new ArrayList<>();
        try {
            Harness.waitFor(() -> {
                found.clear();
                collectBlank(screen, root, found);
                return found.isEmpty();
            });
        } catch (AssertionError stillBlank) {
            blank.addAll(found);
        }
    }

    private static void collectBlank(String screen, View v, List<String> blank) {
        if (!v.isShown()) return;
        if (v.hasOnClickListeners() && (v.getWidth() == 0 || v.getHeight() == 0 || !showsSomething(v))) {
            blank.add(screen + ": " + (v.getId() == View.NO_ID ? v.toString() : v.getResources().getResourceEntryName(v.getId())));
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            collectBlank(screen, ((ViewGroup) v).getChildAt(i), blank);
        }
    }

    /** A text (or the hint shown in its place), a drawable, a background, or a shown descendant that has one. */
    private static boolean showsSomething(View v) {
        if (v.getVisibility() != View.VISIBLE) return false;
        if (v.getBackground() != null || v instanceof ImageView && ((ImageView) v).getDrawable() != null) return true;
        if (v instanceof TextView && (!TextUtils.isEmpty(((TextView) v).getText()) || !TextUtils.isEmpty(((TextView) v).getHint())
                || Arrays.stream(((TextView) v).getCompoundDrawables()).anyMatch(Objects::nonNull))) return true;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (showsSomething(((ViewGroup) v).getChildAt(i))) return true;
        }
        return false;
    }
}
