/*
 * A time string and an int platform value, neither with a default.
 */
package cn.solriren.lawyer.model.request;

import cn.android_mobile.core.net.http.ServiceRequest;

public class InitDataRequest extends ServiceRequest {

	public String time;
	
	public int platform;
}
