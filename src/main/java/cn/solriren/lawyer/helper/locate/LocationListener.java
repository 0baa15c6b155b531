/*
 * Callbacks through which BaiDuLocateHelper reports a request starting, a city fix with its cache
 * flag, or failure.
 */
package cn.solriren.lawyer.helper.locate;

import cn.solriren.lawyer.db.table.CityTb;

public interface LocationListener {
  void onReceiveLocation(CityTb cityTb, boolean isCache);

  void onStartLocation();

  void onLocationFailure(Throwable e, String msg);
}
