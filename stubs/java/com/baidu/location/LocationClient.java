// Stand-in for the Baidu location SDK's LocationClient. The device here has no positioning, so
// the position is a setting: system properties baidu.location.city (default 深圳市; empty means
// no fix, reported as locType 62), baidu.location.citycode (default 340), baidu.location.lat and
// baidu.location.lng (default the centre of Shenzhen). Locations reach the listeners on the main
// thread: one on start, every scan span while started, and one per requestLocation.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = locate();
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
        }
    };

    private final Runnable scan = new Runnable() {
        @Override
        public void run() {
            report.run();
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(scan);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(scan);
    }

    /**
     * 0 when a location is on its way, 1 when the client is not started.
     */
    public int requestLocation() {
        if (!started) {
            return 1;
        }
        handler.post(report);
        return 0;
    }

    private static BDLocation locate() {
        String city = System.getProperty("baidu.location.city", "深圳市");
        if (TextUtils.isEmpty(city)) {
            return new BDLocation(null, null, 0, 0, BDLocation.TypeCriteriaException);
        }
        return new BDLocation(city, System.getProperty("baidu.location.citycode", "340"),
                Double.parseDouble(System.getProperty("baidu.location.lat", "22.543099")),
                Double.parseDouble(System.getProperty("baidu.location.lng", "114.057868")),
                BDLocation.TypeGpsLocation);
    }
}
