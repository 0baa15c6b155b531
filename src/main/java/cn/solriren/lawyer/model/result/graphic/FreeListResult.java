/*
 * Entry in a free consultation list: case type, client, order number, title, usage flag and count.
 */
package cn.solriren.lawyer.model.result.graphic;

import cn.android_mobile.core.net.http.ServiceResponse;

public class FreeListResult extends ServiceResponse {
	public String consultingType = "", consultingTypeID = "", userPhoto, userName = "", orderNumber = "", creDttm,title="";

	public int isUsed,orderNum;
}
