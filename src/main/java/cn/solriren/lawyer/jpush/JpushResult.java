/*
 * Serializable holder for a push message: an int id, a title, alert text and an Extra carrying
 * content plus two int type codes.
 */
package cn.solriren.lawyer.jpush;

import java.io.Serializable;

/**
 * 推送结果实体
 */
public class JpushResult implements Serializable {

	/**
	 * Extra is an inner, non-static class, so each instance holds a reference to an enclosing
	 * JpushResult, which is serialized along with it.
	 */
	public class Extra implements Serializable {

		public String content;// 　消息相关的内容
		public int messageType;// 　消息类型
		public int businessType;// 　业务类型

		@Override
		public String toString() {
			// Quotes the int fields too, so messageType 2 prints as messageType='2'.
			return "Extra{" +
					"content='" + content + '\'' +
					", messageType='" + messageType + '\'' +
					", businessType='" + businessType + '\'' +
					'}';
		}
	}

	public int notifactionId;// 通知栏标示ID
	public String title;// 消息标题
	public String alert;// 消息内容
	public Extra extras;

	@Override
	public String toString() {
		return "JpushResult{" +
				"notifactionId=" + notifactionId +
				", title='" + title + '\'' +
				", alert='" + alert + '\'' +
				", extras=" + extras +
				'}';
	}
}
