/*
 * Adds contract-review fields to the order detail reply: a completion date, a submitted attachment
 * and an audited attachment (each with date, URL, size and download count), and an overdue flag.
 */
package cn.solriren.lawyer.model.result;

import cn.solriren.lawyer.model.response.business.OrderDetailResult;

//审核类型合同返回字段
public class CheckContractDetailResult extends OrderDetailResult {


    public String completeDt = "";
    public String attaccreDttm = "";
    public String attachmentUrl = "";
    public String attachmentSize = "";
    public String auditAttaccreDttm = "";
    public String auditAttachmentUrl = "";
    public String auditAttachmentSize = "";

    public int downloadCount;
    public int auditDownloadCount;
    public int isOverdue;

}
