/*
 * Holds one message's title, body text and send time as plain strings behind getters and setters,
 * and extends BaseResponse, so it also carries whatever that base type adds.
 */
package cn.solriren.lawyer.model.result.message;

import cn.solriren.lawyer.model.response.BaseResponse;

public class MsgDataResult extends BaseResponse {
    private String messageTitle;
    private String messageText;
    private String sendDttm;

    public String getMessageTitile() {
        return messageTitle;
    }

    public void setMessageTitile(String messageTitile) {
        this.messageTitle = messageTitile;
    }

    public String getMessageText() {
        return messageText;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public String getSendDttm() {
        return sendDttm;
    }

    public void setSendDttm(String sendDttm) {
        this.sendDttm = sendDttm;
    }
}
