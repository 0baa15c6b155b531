/*
 * Response wrapper carrying a single image reference string in img.
 */
package cn.solriren.lawyer.model.result.graphic;

import cn.android_mobile.core.net.http.ServiceResponse;

public class ConsultImageResult extends ServiceResponse {
	public String img;
}
