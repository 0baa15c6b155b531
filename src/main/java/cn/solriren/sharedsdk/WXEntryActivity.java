/*
 * Declares an empty subclass of the Umeng WeChat callback activity, inheriting all its behaviour.
 */
package cn.solriren.sharedsdk;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {}
