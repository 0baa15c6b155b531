/*
 * Wraps the Baidu LocationClient as a lazily created process-wide singleton that finds the current
 * city. init must run before getInstance. startLocation stores one listener and reports a cached
 * city at once; otherwise it starts the client. LocateListener then caches the city and stores its
 * coordinates in InformationModel, or goes through onError. onError retries until MAX_REPEAT_COUNT
 * is reached and then reports failure. The client is stopped after a success or a final failure.
 */
package cn.solriren.lawyer.helper.locate;

import android.content.Context;
import android.text.TextUtils;

import cn.android_mobile.toolkit.Lg;
import cn.solriren.lawyer.db.table.CityTb;
import cn.solriren.lawyer.model.entry.InformationModel;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;

public final class BaiDuLocateHelper {
  /**
   * Set once by init; getInstance throws until then.
   */
  static BaiDuLocateHelper mBaiDuLocateHelper;
  private LocationClient mLocationClient;
  /**
   * Filled by the first result with a non-empty city; later startLocation calls return it without
   * a new query.
   */
  private CityTb mLocateCity;
  Context mContext;
  /**
   * With 2, the first two failed results each request again and the third resets the count and
   * reports failure.
   */
  private static int MAX_REPEAT_COUNT = 2;
  private static final String TAG = "BaiDuLocateHelper";

  private int mRepeatCount = 0;

  /**
   * Holds a single listener; each startLocation call replaces the previous one.
   */
  private LocationListener mLocationListener;

  public BaiDuLocateHelper(Context context) {
    mContext = context;
    mLocationClient = new LocationClient(mContext);
    initLocation();
    mLocationClient.registerLocationListener(new LocateListener());
  }

  public static void init(Context context) {
    if (mBaiDuLocateHelper == null) {
      synchronized (BaiDuLocateHelper.class) {
        // The second check inside the lock stops two threads from each building a client.
        if (mBaiDuLocateHelper == null) {
          mBaiDuLocateHelper = new BaiDuLocateHelper(context);
        }
      }
    }
  }

  public static BaiDuLocateHelper getInstance() {
    if (mBaiDuLocateHelper == null) {
      throw new IllegalStateException("BaiDuLocateHelper is not initialize!");
    }
    return mBaiDuLocateHelper;
  }

  private void initLocation() {
    SDKInitializer.initialize(mContext);
    LocationClientOption option = new LocationClientOption();
    option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式为高精度
    option.setCoorType("bd09ll");//设置返回的定位结果坐标系
    option.setIsNeedAddress(true);
    option.setOpenGps(true);
    // Requests repeat every 1000 ms while the client runs, which is why both success and final
    // failure stop it.
    int span = 1000;
    option.setScanSpan(span);//设置发起定位请求的间隔
    option.setIsNeedAddress(true);//设置需要地址信息
    option.setOpenGps(true);//设置使用gps
    option.setLocationNotify(true);//设置gps有效时输出GPS结果
    option.setIgnoreKillProcess(true);//设置stop时不杀死定位进程
    option.setEnableSimulateGps(false);//设置不使用GPS仿真结果
    option.setIsNeedLocationDescribe(true);//设置需要位置语义化结果
    option.setIsNeedLocationPoiList(true);//设置需要POI结果
    mLocationClient.setLocOption(option);
  }

  public CityTb getLocateCity() {
    return mLocateCity;
  }

  public void startLocation(LocationListener locationListener) {
    // A null listener makes the call do nothing.
    if (locationListener != null) {
      this.mLocationListener = locationListener;
      this.mLocationListener.onStartLocation();
      if (mLocateCity != null) {
        // isCache true tells the listener this city was not freshly located.
        onSuccess(mLocateCity, true);
        Lg.print(TAG, mLocateCity.getName());
      } else {
        mLocationClient.start();
      }
    }
  }

  /**
   * 重定位
   */
  synchronized void onError(Throwable e, String msg) {
    Lg.print(TAG, "重定位...");
    if (mLocationListener != null) {
      if (mRepeatCount < MAX_REPEAT_COUNT) {
        requestLocation();
        mRepeatCount++;
      } else {
        mRepeatCount = 0;
        mLocationListener.onLocationFailure(e, msg);
        mLocationClient.stop();
      }
    }
  }

  /**
   * 定位成功
   *
   * @param cityTb
   * @param isCache 是否是缓存数据
   */
  void onSuccess(CityTb cityTb, boolean isCache) {
    // Resets the retry count so the next session gets its full retries.
    mRepeatCount = 0;
    mLocationClient.stop();
    if (mLocationListener != null) {
      mLocationListener.onReceiveLocation(cityTb, isCache);
    }
  }

  public void requestLocation() {
    mLocationClient.requestLocation();
  }

  public void stopLocation() {
    Lg.print(TAG, "stopLocation");
    mLocationClient.stop();
  }

  class LocateListener implements BDLocationListener {

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
      try {
        String cityName = bdLocation.getCity();
        Lg.print(TAG, "回调");
        // An empty city name counts as a failure even when coordinates came back.
        if (!TextUtils.isEmpty(cityName)) {
          mLocateCity = new CityTb(bdLocation.getCityCode(), bdLocation.getCity(), bdLocation.getLatitude(), bdLocation.getLongitude());
          LatLng latlng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
          InformationModel.getInstance().setLatlng(latlng);
          // 定位成功
          onSuccess(mLocateCity, false);
        } else {
          Throwable e = new Throwable();
          String errorMsg = "定位失败!";
          int errorCode = bdLocation.getLocType();
          // Location type 62 gets its own hint; any other type keeps the generic message.
          if (errorCode == 62) {
            errorMsg = "定位失败，一般是由于手机的原因，可以试着重启手机";
          }
          onError(e, errorMsg);
        }
      } catch (Exception e) {
        // Exceptions while handling a result go through the same retry path.
        onError(e, e.getLocalizedMessage());
      }
    }
  }
}
