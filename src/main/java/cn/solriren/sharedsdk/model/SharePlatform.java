/*
 * Holds one share target: an icon resource id, a display name and the Umeng media it maps to.
 */
package cn.solriren.sharedsdk.model;

import com.umeng.socialize.bean.SHARE_MEDIA;

public final class SharePlatform {
	public int icon;
	public String name;
	public SHARE_MEDIA shareMedia;

	public SharePlatform(int icon, String name, SHARE_MEDIA shareMedia) {
		this.icon = icon;
		this.name = name;
		this.shareMedia = shareMedia;
	}

	/**
	 * The no-argument form leaves icon at 0 and both references null until the public fields are
	 * set.
	 */
	public SharePlatform() {
	}
}
