/*
 * Entry in a fast consultation list: case type, client, title, order number, times, status,
 * version and images.
 */
package cn.solriren.lawyer.model.result.graphic;

import cn.android_mobile.core.net.http.ServiceResponse;

import java.util.ArrayList;

public class FastListResult extends ServiceResponse {
	public String consultingType = "", consultingTypeID = "", userPhoto,
			barginDttm = "", orderNumber = "", userName = "", title = "";
	public int version;
	public String creDttm;
	public ArrayList<ImagePath> img;
	public int orderStatus;

	/**
	 * Non-static inner class, so each instance needs an enclosing FastListResult.
	 */
	public class ImagePath {
		public String img = "";
	}
}
