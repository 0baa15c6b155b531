/*
 * Detail response for a contract drafting order. Its result adds to OrderDetailResult the
 * completion time, one attachment's upload time, path, size and download count, and an overdue
 * flag.
 */
package cn.solriren.lawyer.model.response.business;

import cn.solriren.lawyer.model.response.BaseResponse;

/**
 * 起草合同详情实体
 */
public class DraftContractDetailResponse extends BaseResponse {

	public DraftContractDetailResult result = new DraftContractDetailResult();
	public class DraftContractDetailResult extends OrderDetailResult {
		//完成时间
		public String completeDt = "";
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
