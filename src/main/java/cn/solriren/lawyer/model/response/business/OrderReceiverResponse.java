package cn.solriren.lawyer.model.response.business;

import cn.android_mobile.core.net.http.ServiceResponse;
import cn.solriren.lawyer.model.result.lawyer.LawyerResult;

import java.util.ArrayList;

/**
 * 订单接收者律师实体
 */
public class OrderReceiverResponse extends ServiceResponse {

	//律师ID
	public String lawyerId = "";
	//律师手机号
	public String lawyerMobile = "";
	/** 律师姓名 */
	public String realName = "";
	// 是否点赞
	public int isThumbup;
	/** 好评 */
	public int thumbupNum;
	/** 是否被采纳 0:否 1:是 */
	public int isUsed;
	/** 律师头像 */
	public String lawyerPhoto = "";
	// 律所
	public String lawFirms = "";
	/** 分数 */
	public float score;
	// 类型 1,甲级律师,2乙级律师,3企业顾问,4:优秀档案,5:待审档案,6:私人律师
	public int lawyerType;
	//报价
	public String lawyerAmt = "";
	//接入时间
	public String barginDttm = "";
	//内容
	public String lawyerSolutionDesc = "";
	/** 聊天内容 */
	public String content = "";
	//*:约谈订单不为空，不约谈订单为空
	public String answerId = "";
	//*：IM不为空，grpcmq和tel为空
	public String consultingId = "";
	/**
	 * This is an inner, non-static class, so each ImText needs an enclosing OrderReceiverResponse
	 * instance to be created.
	 */
	@SuppressWarnings("serial")
	public class ImText extends ServiceResponse{
		/** 聊天内容 */
		public String content = "";
		/** 聊天时间 */
		public String time = "";
		/** 用户头像 */	
		public String photoUrl = "";
		/** 用户名 */	
		public String userName = "";
		/** 内容标志0:律师1:用户2律师自动发送3用户自动发送4:律师发送抽成流程10: 律师上传审核材料 20:律师上传案件材料 30:端IM沟通(第 一个问题) */
		public int contentFlag;
	}
	/** 聊天信息 */
	//*：IM不为空，grpcmq和tel为空
	public ArrayList<ImText> imText = new ArrayList<>();
	
	
	/**
	 * 将当前对象复制到LawyerResult 中
	 * @return LawyerResult
	 */
	public LawyerResult getLawyerResult(){
		// Copies only the id, mobile, photo, name, firm and score. The amount, chat, status and
		// thumbs-up fields are not carried over, and a new LawyerResult is built on every call.
		LawyerResult result = new LawyerResult();
		result.setLawyerId(lawyerId);
		result.setUserName(lawyerMobile);
		result.setHeadPhoto(lawyerPhoto);
		result.setLawyerName(realName);
		result.setLawFirms(lawFirms);
		result.setValuate(score);
		return result;
	}

}
