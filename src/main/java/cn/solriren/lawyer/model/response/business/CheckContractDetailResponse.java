/*
 * Detail response for a contract review order. Its result adds the completion time and an overdue
 * flag. It also adds two parallel attachment sets, each with upload time, path, size and download
 * count: one prefixed audit for the reviewed contract, one for the submitted contract.
 */
package cn.solriren.lawyer.model.response.business;

import cn.solriren.lawyer.model.response.BaseResponse;

public class CheckContractDetailResponse extends BaseResponse {

	public CheckContractDetailResult result = new CheckContractDetailResult();
	public class CheckContractDetailResult extends OrderDetailResult {
		//完成时间
		public String completeDt = "";
		//审核的合同上传时间
		public String auditAttaccreDttm = "";
		//审核合同路径
		public String auditAttachmentUrl = "";
		//文件大小  k
		public String auditAttachmentSize = "";
		//审核合同下载次数
		public int auditDownloadCount;
		//合同上传时间
		public String attaccreDttm = "";
		//合同路径
		public String attachmentUrl = "";
		//文件大小  k
		public String attachmentSize = "";
		//合同下载次数
		public int downloadCount;
		//是否到期
		public int isOverdue;
	}
}
