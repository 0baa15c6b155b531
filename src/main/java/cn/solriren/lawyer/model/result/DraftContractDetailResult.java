/*
 * Adds contract-drafting fields to the order detail reply: a completion date, one attachment's
 * date, URL, size and download count, and an overdue flag.
 */
package cn.solriren.lawyer.model.result;

import cn.solriren.lawyer.model.response.business.OrderDetailResult;

public class DraftContractDetailResult extends OrderDetailResult {

    public String completeDt = "";
    public String attaccreDttm = "";
    public String attachmentUrl = "";
    public String attachmentSize = "";
    public int downloadCount;
    public int isOverdue;
}
