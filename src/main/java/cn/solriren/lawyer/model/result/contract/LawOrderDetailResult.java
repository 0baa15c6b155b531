/*
 * Holds the lawyer's view of one order's detail: requester, version and status codes, quotation
 * range, completion date, submitted and audited attachments, images, payment flag and lawyer
 * amount. Each field has a plain getter and setter, except lawyerAmt, whose getter formats the
 * stored string. getBargainDate and getBargainEndDate derive display strings from completeDt
 * through TimerUtils, and getFormatCreDt returns creDttm as is.
 */
package cn.solriren.lawyer.model.result.contract;

import cn.android_mobile.core.net.http.ServiceResponse;
import cn.solriren.lawyer.utils.StringUtils;
import cn.solriren.lawyer.utils.TimerUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 律师订单详情
 */

public class LawOrderDetailResult extends ServiceResponse {

    public String creDttm = "";

    public String userName = "";

    public int version;

    public String userPhoto = "";

    /**
     * quotationMax and quotationMin are longs that default to 0, so an unset bound reads as 0.
     */
    public long quotationMax;

    public long quotationMin;
    public int orderStatus;

    public String completeDt = "";

    public String attachmentUrl = "";
    public String attachmentName = "";
    public int attachmentSize;
    public int downloadCount;

    /**
     * attaccreDttm has no initializer, so it is null until the reply or setAttaccreDttm fills it.
     */
    public String attaccreDttm;

    public String auditAttachmentUrl = "";
    public String auditAttachmentName = "";

    public int auditAttachmentSize;
    public int auditDownloadCount;
    public String orderNumber = "";
    public int isOverdue;

    public String contentDesc = "";
    public String title = "";
    public String auditAttaccreDttm = "";
    /**
     * auditDownloadCount and auditDownLoadCount differ only in case and are separate fields;
     * getAuditDownloadCount reads the first and getAuditDownLoadCount reads the second.
     */
    public int auditDownLoadCount;
    public List<ImageResult> img = new ArrayList<>();

    public int isPay; //是否支付


    /**
     * lawyerAmt has no initializer and stays null until set, and its getter passes it through
     * StringUtils.formatDoubleStr2IntStr.
     */
    public String lawyerAmt;

    public String getCreDttm() {
        return creDttm;
    }

    public void setCreDttm(String creDttm) {
        this.creDttm = creDttm;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }

    public long getQuotationMax() {
        return quotationMax;
    }

    public void setQuotationMax(long quotationMax) {
        this.quotationMax = quotationMax;
    }

    public long getQuotationMin() {
        return quotationMin;
    }

    public void setQuotationMin(long quotationMin) {
        this.quotationMin = quotationMin;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * Returns the raw completeDt string; getBargainDate and getBargainEndDate parse it with the
     * pattern yyyy-MM-dd HH:mm:ss.
     */
    public String getCompleteDt() {
        return completeDt;
    }

    public void setCompleteDt(String completeDt) {
        this.completeDt = completeDt;
    }

    public String getAttachmentUrl() {
        return attachmentUrl;
    }

    public void setAttachmentUrl(String attachmentUrl) {
        this.attachmentUrl = attachmentUrl;
    }
    public int getDownloadCount() {
        return downloadCount;
    }

    public void setDownloadCount(int downloadCount) {
        this.downloadCount = downloadCount;
    }

    public String getAttaccreDttm() {
        return attaccreDttm;
    }

    public void setAttaccreDttm(String attaccreDttm) {
        this.attaccreDttm = attaccreDttm;
    }

    /**
     * Reads auditDownloadCount, not the differently cased auditDownLoadCount.
     */
    public int getAuditDownloadCount() {
        return auditDownloadCount;
    }

    public void setAuditDownloadCount(int auditDownloadCount) {
        this.auditDownloadCount = auditDownloadCount;
    }

    public int getAttachmentSize() {
        return attachmentSize;
    }

    public void setAttachmentSize(int attachmentSize) {
        this.attachmentSize = attachmentSize;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public int getIsOverdue() {
        return isOverdue;
    }

    public void setIsOverdue(int isOverdue) {
        this.isOverdue = isOverdue;
    }

    public String getContentDesc() {
        return contentDesc;
    }

    public void setContentDesc(String contentDesc) {
        this.contentDesc = contentDesc;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuditAttachmentUrl() {
        return auditAttachmentUrl;
    }

    public void setAuditAttachmentUrl(String auditAttachmentUrl) {
        this.auditAttachmentUrl = auditAttachmentUrl;
    }

    public int getAuditAttachmentSize() {
        return auditAttachmentSize;
    }

    public void setAuditAttachmentSize(int auditAttachmentSize) {
        this.auditAttachmentSize = auditAttachmentSize;
    }

    public String getAuditAttaccreDttm() {
        return auditAttaccreDttm;
    }

    public void setAuditAttaccreDttm(String auditAttaccreDttm) {
        this.auditAttaccreDttm = auditAttaccreDttm;
    }

    public int getAuditDownLoadCount() {
        return auditDownLoadCount;
    }

    /**
     * Writes only auditDownLoadCount, so auditDownloadCount keeps its own value.
     */
    public void setAuditDownLoadCount(int auditDownLoadCount) {
        this.auditDownLoadCount = auditDownLoadCount;
    }

    /**
     * Returns the live list, so changes the caller makes to it show up in this object.
     */
    public List<ImageResult> getImg() {
        return img;
    }

    /**
     * Replaces the list reference itself, so a null argument leaves img null.
     */
    public void setImg(List<ImageResult> img) {
        this.img = img;
    }

    public String getAttachmentName() {
        return attachmentName;
    }

    public void setAttachmentName(String attachmentName) {
        this.attachmentName = attachmentName;
    }

    public int getIsPay() {
        return isPay;
    }

    public void setIsPay(int isPay) {
        this.isPay = isPay;
    }

    /**
     * Unlike the other getters, this returns StringUtils.formatDoubleStr2IntStr(lawyerAmt) rather
     * than the field, so reading it back after setLawyerAmt need not give the same string.
     */
    public String getLawyerAmt() {
        return StringUtils.formatDoubleStr2IntStr(lawyerAmt);
    }

    /**
     * Stores the raw string, and formatting happens only on read.
     */
    public void setLawyerAmt(String lawyerAmt) {
        this.lawyerAmt = lawyerAmt;
    }

    /**
     * Parses completeDt with yyyy-MM-dd HH:mm:ss into a long via TimerUtils.format, then reformats
     * that long as yyyy-MM-dd, keeping only the day.
     */
    public String getBargainDate() {
        long bargainDate = TimerUtils.format(completeDt, "yyyy-MM-dd HH:mm:ss");
        return "" + TimerUtils.timestampFormat(bargainDate, "yyyy-MM-dd");
    }

    /**
     * Gives the same day string as getBargainDate with 23:59:59 appended, so a day D becomes D
     * 23:59:59, the last second of that day.
     */
    public String getBargainEndDate() {
        long bargainDate = TimerUtils.format(completeDt, "yyyy-MM-dd HH:mm:ss");
        return TimerUtils.timestampFormat(bargainDate, "yyyy-MM-dd") + " 23:59:59";
    }

    /**
     * Returns creDttm as stored, the same value as getCreDttm, with no formatting applied.
     */
    public String getFormatCreDt() {
        return creDttm;
    }
}
