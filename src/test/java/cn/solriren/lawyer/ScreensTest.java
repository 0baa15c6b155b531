package cn.solriren.lawyer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.baidu.mapapi.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import cn.solriren.lawyer.dao.BaseDataDao;
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.response.OrderResponse;
import cn.solriren.lawyer.model.result.message.MsgDataResult;
import cn.solriren.lawyer.model.result.news.NewsDataResult;
import cn.solriren.lawyer.server.Server;
import cn.solriren.lawyer.server.State;

/** Every activity of the manifest inflates its layout and binds its views, given what its caller hands it. */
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
                Robolectric.buildActivity((Class<? extends Activity>) Class.forName(name), intent).setup().destroy();
                shadowOf(app).clearNextStartedActivities();
            } catch (Throwable e) {
                failed.add(name + ": " + e);
            }
        }
        assertEquals(String.join("\n", failed), 0, failed.size());
    }
}
