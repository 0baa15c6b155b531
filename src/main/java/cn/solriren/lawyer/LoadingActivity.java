/*
 * Splash screen that routes the user after loading startup data. initComp first starts a location
 * upload, then 1.5 seconds later updateInitData requests base data changed since the last stored
 * update time. The callback saves the returned data and version info, then always calls
 * showFlipper. showFlipper opens the guide screen until it has been seen, and otherwise
 * selectModel opens the home or identity screen based on the stored login flag. The location
 * upload runs only for userType 1 with a session ID, and its reply is not awaited or read.
 */
package cn.solriren.lawyer;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.Toast;

import cn.android_mobile.core.enums.RequestType;
import cn.android_mobile.core.net.IBasicAsyncTask;
import cn.android_mobile.core.net.http.Service;
import cn.android_mobile.core.net.http.ServiceRequest;
import cn.android_mobile.toolkit.CacheUtil;
import cn.android_mobile.toolkit.Lg;
import cn.solriren.lawyer.app.SharedPrefManager;
import cn.solriren.lawyer.dao.BaseDataDao;
import cn.solriren.lawyer.db.table.CityTb;
import cn.solriren.lawyer.helper.locate.BaiDuLocateHelper;
import cn.solriren.lawyer.helper.locate.LocationListener;
import cn.solriren.lawyer.helper.server.ServiceCallBack;
import cn.solriren.lawyer.helper.server.ServiceHelper;
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.request.InitDataRequest;
import cn.solriren.lawyer.model.request.lawyer.LawyerSaveGridRequest;
import cn.solriren.lawyer.model.response.BaseResponse;
import cn.solriren.lawyer.model.response.InitDataResponse;
import cn.solriren.lawyer.model.service.InitDataService;
import cn.solriren.lawyer.model.service.NullResultService;
import cn.solriren.lawyer.ui.home.FlipperActivity;
import cn.solriren.lawyer.ui.home.HomeActivity;
import cn.solriren.lawyer.ui.home.IdentityActivity;
import cn.solriren.lawyer.utils.StringUtils;
import cn.solriren.lawyer.utils.Utils;

public class LoadingActivity extends NActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);
        // Hides the navigation bar so the splash layout fills the screen.
        navigationBar.hidden();
    }

    @Override
    protected void initComp() {
        // The location upload is fired without waiting, so it runs alongside the delayed data
        // request rather than before it.
        lawyerAsynLocation();
        // The Handler is created on the UI thread, so updateInitData runs there once 1500 ms have
        // passed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                updateInitData();
            }
        },1500);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    protected void updateInitData(){
        Utils.getVersionCode(this);
        final BaseDataDao baseDataDao = new BaseDataDao(this);
        InitDataRequest req = new InitDataRequest();
        req.platform=1;
        // The version code cached under this package's key decides whether the request is
        // incremental: a match sends the stored update time, while a mismatch resets the time.
        int versionCode = CacheUtil.getInteger(getPackageName() + ".versionCode");
        if(getPackageInfo().versionCode == versionCode) {
            req.time= String.valueOf(CacheUtil.getObject(getPackageName() + ".updateTime"));
        } else {
            // On first launch or after an upgrade the cached and installed codes differ (for
            // example cached 11, installed 12), so the installed code is stored and the fixed
            // baseline time is both cached and sent.
            CacheUtil.saveInteger(getPackageName() + ".versionCode", getPackageInfo().versionCode);
            CacheUtil.saveObject(getPackageName() + ".updateTime","2012-09-06 13:52:42");
            req.time = "2012-09-06 13:52:42";
        }

        async(new IBasicAsyncTask() {
            @Override
            public void callback(Object result) {
                // A null result means the request produced no response; the user sees a toast
                // saying fetching update data failed, but navigation still goes ahead below.
                if(result == null) {
                    Toast.makeText(LoadingActivity.this,"获取更新数据失败!", Toast.LENGTH_LONG).show();
                } else {
                    InitDataResponse res  = (InitDataResponse) result;
                    // Base data, version fields and the new update time are written only when the
                    // response passes the success check.
                    if(isHttpSuccess(res)) {
                        baseDataDao.updateData(res);
                        InformationModel.getInstance().isForce = res.result.version.isForceUpdate;
                        InformationModel.getInstance().downloadURL = res.result.version.downloadUrl;
                        InformationModel.getInstance().version = res.result.version.appVersion;
                        // The server's own time is cached so the next launch asks only for changes
                        // made after this point.
                        CacheUtil.saveObject(getPackageName()+".updateTime",res.result.time);
                        Lg.print("fwd","更新数据成功!");
                    }
                }
                // Runs after every outcome, including failure, so startup never stalls on the
                // network.
                showFlipper();
            }
        },req, new InitDataService());
    }

    public void showFlipper(){
        // The flag defaults to false, so a fresh install always goes to FlipperActivity first.
        boolean isFlipped = SharedPrefManager.getBoolean(getPackageName() + ".isFlipped", false);
        if(!isFlipped) { // 如果没有指引
            pushActivity(FlipperActivity.class,true);
            return;
        } else {
          selectModel();
        }
    }

    private void selectModel(){
        // A missing login flag reads as false and leads to IdentityActivity.
        boolean loginStatus = SharedPrefManager.getBoolean(getPackageName() + ".loginStatus", false);
        if (loginStatus) {
            pushActivity(HomeActivity.class,true);
        } else {
            pushActivity(IdentityActivity.class, true);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes every key, including Back, so the user cannot leave the splash
        // while it loads.
        return true;
    }

    /**
     *@Description:开始百度地图定位
     */
    private void lawyerAsynLocation() {
        // Only userType 1 with a non-empty session ID starts location; for any other user this
        // method does nothing.
        int userType = SharedPrefManager.getInt(getPackageName() + ".userType", 0);
        if (userType == 1) {
            final String sessionId = InformationModel.getInstance().getSessionID(getPackageName());
            if (!StringUtils.isEmpty(sessionId)) {
                BaiDuLocateHelper.getInstance().startLocation(new LocationListener() {
                    @Override
                    public void onStartLocation() {
                    }
                    @Override
                    public void onReceiveLocation(final CityTb cityTb,boolean isCache) {
                        Lg.print("----cityName:" + cityTb.cityName);
                        Lg.print("----cityCode:" + cityTb.getCode());
                        Lg.print("----cityLatitude:" + cityTb.Latitude);
                        Lg.print("----cityLongtude:" + cityTb.Longitude);
                        // Each location result builds its own ServiceHelper that sends a GET with
                        // the session ID and coordinates; the empty callbacks mean no progress is
                        // shown and the response is not read.
                        ServiceHelper helper = new ServiceHelper(LoadingActivity.this, new ServiceCallBack() {
                            @Override
                            public void translate2responseData(BaseResponse response) {

                            }
                            @Override
                            public Service getService() {
                                return new NullResultService("https://api.service.example/app/api/lawyer/saveGrid", RequestType.GET);
                            }

                            @Override
                            public ServiceRequest getServiceRequest() {
                                LawyerSaveGridRequest rq = new LawyerSaveGridRequest();
                                rq.sessionID = sessionId;
                                // The numeric coordinates are turned into strings with
                                // String.valueOf to fill the request fields.
                                rq.latitude = String.valueOf(cityTb.Latitude);
                                rq.longitude = String.valueOf(cityTb.Longitude);
                                return rq;
                            }
                            @Override
                            public void startProgress() {

                            }

                            @Override
                            public void endProgress() {
                            }
                        });
                        helper.doReqService();
                    }

                    // Location failures are ignored, so startup carries on without an upload.
                    @Override
                    public void onLocationFailure(Throwable error, String msg) {

                    }
                });
            }
        }
    }
}
