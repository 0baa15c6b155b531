/*
 * Graphic consultation order summary with case type, category, description, client, comment count
 * and photo; all fields start as empty strings.
 */
package cn.solriren.lawyer.model.result.graphic;

import cn.android_mobile.core.net.http.ServiceResponse;

public class GraphicOrderResult extends ServiceResponse {
	public String caseTypeDesc = "", caseTypeId = "", creDttm = "",commentNum="",photoUrl="";
	public String userName = "";
	public String consultingDesc = "";
	public String case_category = "";
	public String parentTypeId = "";
	public String orderNumber = "";
}
