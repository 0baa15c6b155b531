/*
 * Holds the payment request parameters from the server, all kept as strings that start empty
 * rather than null, timestamp included.
 */
package cn.solriren.lawyer.model.result;

import cn.android_mobile.core.net.http.ServiceResponse;

public class WxOrderInfoResult extends ServiceResponse {

   public String appid = "";
   public String sign= "";
   public String partnerid= "";
   public String prepayid= "";
   public String noncestr= "";
   public String timestamp= "";
}
