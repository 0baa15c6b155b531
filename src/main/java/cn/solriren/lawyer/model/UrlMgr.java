/*
 * Holds server addresses as string constants, most built by prefixing Server to an /api or /web
 * path. As interface fields they are implicitly public, static and final. Each Server + literal is
 * a constant expression, so classes using them embed the resulting text and must be rebuilt when
 * Server changes. Several names share one path, and a few values are only a path, a query prefix
 * or a bare host.
 */
package cn.solriren.lawyer.model;

public interface UrlMgr {

    /**
     * Base for almost every constant below; its /service path part comes before each /api or /web
     * segment, so URL_Login ends in /service/api/login.
     */
    public static final String Server = "https://api.lawservice.example/service";
    /**
     * Not prefixed by Server and ends with ?url=, so a caller appends the file address as that
     * query value: FILE_BASE_PATH + "a.png" gives /system/file/downloadFile.shtml?url=a.png.
     */
    public static final String FILE_BASE_PATH = "/system/file/downloadFile.shtml?url=";
    /**
     * A bare host name with no scheme or path, unlike the Server-based URLs.
     */
    public static final String ALIYUN_OSS_SERVER = "img-cn-shenzhen.aliyuncs.com";

    public static final String URL_CheckCode = Server + "/api/user/checkCode";
    /**
     * Ends with a slash, so an appended segment becomes a new path element: URL_EditCode + "x"
     * ends in /api/user/emitCode/x.
     */
    public static final String URL_EditCode = Server + "/api/user/emitCode/";
    public static final String URL_Login = Server + "/api/login";
    /**
     * Also ends with a slash; URL_logout + "x" ends in /api/logout/x.
     */
    public static final String URL_logout = Server + "/api/logout/";
    public static final String URL_EditLawyerInfo = Server + "/api/lawyer/modifyUser";
    public static final String URL_Lawyer_Info = Server + "/api/lawyer/findLawyerInfo";
    /**
     * Has a trailing slash, as do URL_Lawyer_Attends_List, URL_Personal_Integral_List and
     * URL_Personal_ticket_List; the lawyer variant on the next line has none.
     */
    public static final String URL_Find_Statistics_Info = Server + "/api/personal/findStatisticsInfo/";
    public static final String URL_Find_Lawyer_Statistics_Info = Server + "/api/lawyer/findStatisticsInfo";
    public static final String URl_Get_Validate = Server + "/api/lawyer/findValistringInfo";
    /**
     * Only the path, without Server, so this value alone is relative. URL_Confirm_Refund holds
     * this same path with Server in front.
     */
    public static final String URL_LAWYER_CONFIRM_REFUND = "/api/requestRefund/confirmRefund";

    public static final String URL_Lawyer_Attends_List = Server + "/api/personal/findWatchInfo/";
    /**
     * Same value as URL_Find_Valuate, so changing one leaves the other pointing at the old path.
     */
    public static final String URL_Lawyer_Comments_List = Server + "/api/lawyer/findValuate";


    public static final String URL_Add_Talk = Server + "/api/order/addExchange";
    public static final String URL_Lawyer_Entrust_Demand = Server + "/api/order/orderDelegateInfo";
    public static final String URL_Entrust_Order = Server + "/api/order/addDelegate";
    /**
     * Identical to URL_Empty_Order; edit both together to keep them in step.
     */
    public static final String URL_Clear_Order = Server + "/api/order/emptyOrder"; // 清空未完成服务为零


    public static final String URL_LAWYER_TEAM_DETAIL = Server + "/api/lawyer/getNiuniuTeamInfo";

    public static final String URL_Register = Server + "/api/user/register";

    public static final String URL_ResetPwd = Server + "/api/user/resetPwd";

    public static final String URL_Find_Valuate = Server + "/api/lawyer/findValuate";

    public static final String URL_Edit_Lawyer_Case = Server + "/api/lawyer/modifyCase";

    public static final String URL_Add_Answer = Server + "/api/order/addAnswer";

    /**
     * The /web pages, this one and the two protocol URLs, are HTML documents under Server rather
     * than /api endpoints.
     */
    public static final String URL_COMMON_QUESTION = Server + "/web/changjianwenti.html";

    public static final String URL_REGISTER_PROTOCOL_1 = Server + "/web/zhucexieyi1.html";

    public static final String URL_REGISTER_PROTOCOL_2 = Server + "/web/zhucexieyi2.html";

    public static final String URL_UploadImage = Server + "/api/user/setHeadPhoto";

    public static final String URL_EditUserInfo = Server + "/api/personal/modifyUser";

    public static final String URL_EditCompanyInfo = Server + "/api/company/modifyUser";

    /**
     * Shares /api/user/modifyPwd with URL_Update_Password.
     */
    public static final String URL_ModifyPwd = Server + "/api/user/modifyPwd";

    public static final String URL_ModifyUserTYpe = Server + "/api/user/modifyUserType";

    public static final String URL_Submit_Suggestion = Server + "/api/user/addOpinion";

    public static final String URL_Remove_Case = Server + "/api/lawyer/removeCase";

    public static final String URL_Modify_Expertise = Server + "/api/lawyer/modifyExpertise";

    public static final String URL_Lawyer_End_Service = Server + "/api/order/endService";

    /**
     * Same path as URL_Add_Answer above.
     */
    public static final String URL_Lawyer_Answer = Server + "/api/order/addAnswer";

    /**
     * Same path as URL_Chose_Bargin_Lawyer.
     */
    public static final String URL_Confirm_Lawyer = Server + "/api/order/confirmLawyer";

    public static final String URL_Consult_Order = Server + "/api/order/addConsulting";

    /**
     * Detail paths here add Info to their list path: orderAudit pairs with orderAuditInfo, and
     * orderWrite with orderWriteInfo.
     */
    public static final String URL_Contract_Audit_Demand = Server + "/api/order/orderAuditInfo";

    public static final String URL_Order_His_AuditInfo = Server + "/api/order/orderHisAuditInfo";

    public static final String URL_Contract_Check_Demand_List = Server + "/api/order/orderAudit";

    public static final String URL_Order_HIS_AUDIT_LIST = Server + "/api/order/orderHisAudit";

    public static final String URL_Order_His_Write_Info = Server + "/api/order/orderHisWriteInfo";

    public static final String URL_Order_HIS_WRITE_LIST = Server + "/api/order/orderHisWrite";

    public static final String URL_Contract_Draft_Demand = Server + "/api/order/orderWriteInfo";

    public static final String URL_Contract_Draft_Demand_List = Server + "/api/order/orderWrite";

    /**
     * URL_Check_Contract_Order and URL_Order_Send_Contract_Check hold the same contractReviewNeeds
     * path, just as URL_Draft_Contract_Order and URL_Order_Send_Contract_Draft share contractNeed.
     */
    public static final String URL_Check_Contract_Order = Server + "/api/order/contractReviewNeeds";

    public static final String URL_Draft_Contract_Order = Server + "/api/order/contractNeed";

    public static final String URL_Order_Send_Contract_Draft = Server + "/api/order/contractNeed";

    public static final String URL_Order_Send_Contract_Check = Server + "/api/order/contractReviewNeeds";

    public static final String URL_Sign_Order = Server + "/api/order/sign";

    public static final String URL_Finish_Order = Server + "/api/order/finishOrder";

    public static final String URL_Evaluation_Order = Server + "/api/order/evaluationOrder";

    /**
     * History list and detail pairs follow, with the detail adding Info: orderHisDelegate pairs
     * with orderHisDelegateInfo, and the M, D and K consulting pairs work the same way.
     */
    public static final String URL_Entrust_List = Server + "/api/order/orderHisDelegate";

    public static final String URL_Entrust_Detail = Server + "/api/order/orderHisDelegateInfo";

    public static final String URL_Free_Consult_List = Server + "/api/order/orderHisMConsulting";

    public static final String URL_Free_Consult_Detail = Server + "/api/order/orderHisMConsultingInfo";

    public static final String URL_Tel_Consult_List = Server + "/api/order/orderHisDConsulting";

    public static final String URL_Tel_Consult_Detail = Server + "/api/order/orderHisDConsultingInfo";

    /**
     * Shares orderHisAudit with URL_Order_HIS_AUDIT_LIST, while its detail below uses
     * orderHisWriteInfo, the same as URL_Order_His_Write_Info.
     */
    public static final String URL_Draft_Contract_List = Server + "/api/order/orderHisAudit";

    public static final String URL_Draft_Contract_Detail = Server + "/api/order/orderHisWriteInfo";

    /**
     * Shares orderHisWrite with URL_Order_HIS_WRITE_LIST; its detail uses orderHisAuditInfo, as
     * URL_Order_His_AuditInfo does.
     */
    public static final String URL_Check_Contract_List = Server + "/api/order/orderHisWrite";

    public static final String URL_Check_Contract_Detail = Server + "/api/order/orderHisAuditInfo";

    public static final String URL_Fast_Consult_List = Server + "/api/order/orderHisKConsulting";

    public static final String URL_Fast_Consult_Detail = Server + "/api/order/orderHisKConsultingInfo";

    public static final String URL_Notice_List = Server + "/api/user/getNotice";

    /**
     * orderDConsulting here and orderDConsultingInfo in URL_Lawyer_Tel_Consult_Demand form a list
     * and detail pair.
     */
    public static final String URL_Tel_Consult_Demand_List = Server + "/api/order/orderDConsulting";

    public static final String URL_News_List = Server + "/api/news/getNewsList";

    public static final String URL_News_Detail = Server + "/api/news/getNewsDetail";

    /**
     * orderMConsulting and URL_Lawyer_Free_Detail's orderMConsultingInfo pair the same way;
     * URL_Lawyer_Fast's orderKConsulting has no Info path in this interface.
     */
    public static final String URL_Lawyer_Free = Server + "/api/order/orderMConsulting";

    public static final String URL_Lawyer_Free_Detail = Server + "/api/order/orderMConsultingInfo";

    public static final String URL_Lawyer_Fast = Server + "/api/order/orderKConsulting";

    public static final String URL_Lawyer_Advisor_Demand = Server + "/api/order/orderLegalInfo";

    public static final String URL_InitData = Server + "/api/initData";

    public static final String URL_Order_Number = Server + "/api/order/lawyerHisToryTask";

    /**
     * Payment paths come in Ali and Wx pairs for reward info, payment info and payment notify;
     * URL_Pay_Notify is a separate status update.
     */
    public static final String URL_AliReward = Server + "/api/payment/getAlipayRewardInfo";

    public static final String URL_WxReward = Server + "/api/payment/getWeixinRewardInfo";

    public static final String URL_AliPay = Server + "/api/payment/getAlipaymentInfo";

    public static final String URL_WxPay = Server + "/api/payment/getWeixinPaymentInfo";

    /**
     * Refund paths all sit under /api/requestRefund: apply, confirm, list and detail.
     */
    public static final String URL_Apply_Refund = Server + "/api/requestRefund/applyRefund";

    public static final String URL_Pay_Notify = Server + "/api/payment/updatePaymentStatus";

    public static final String URL_Ali_Pay_Notify = Server + "/api/payment/alipayPayNotifyUrl";

    public static final String URL_WX_Pay_Notify = Server + "/api/payment/weiXinPayNotifyUrl";

    public static final String URL_Confirm_Refund = Server + "/api/requestRefund/confirmRefund";

    public static final String URL_Suggest_Price = Server + "/api/order/quotation";

    public static final String URL_Reminder_Order = Server + "/api/order/reminder";

    public static final String URL_Used_Answer = Server + "/api/order/usedAnswer";

    public static final String URL_Search_Lawyer_List = Server + "/api/lawyer/findLawyerList";

    public static final String URL_NearBy_Lawyer_List = Server + "/api/lawyer/lawyerList";

    /**
     * Same confirmLawyer path as URL_Confirm_Lawyer.
     */
    public static final String URL_Chose_Bargin_Lawyer = Server + "/api/order/confirmLawyer";

    /**
     * Bidding paths live under /api/bidding rather than /api/order: competitive,
     * bulingKConsultingInfo and addBidding.
     */
    public static final String URL_Bid_List = Server + "/api/bidding/competitive";

    public static final String URL_Bid_Fast = Server + "/api/bidding/bulingKConsultingInfo";

    public static final String URL_Lawyer_Receiver = Server + "/api/order/lawyer";

    public static final String URL_User_Reward = Server + "/api/order/userReward";

    /**
     * Equals Server itself with no path appended, so it addresses the service root.
     */
    public static final String URL_Demand_List = Server;

    /**
     * orderHisLegal and orderHisLegalInfo form a list and detail pair; orderLegal and
     * orderLegalInfo, the latter in URL_Lawyer_Advisor_Demand, form another.
     */
    public static final String URL_Advisor_List = Server + "/api/order/orderHisLegal";

    public static final String URL_Advisor_Detail = Server + "/api/order/orderHisLegalInfo";

    public static final String URL_Advisor_Demand_List = Server + "/api/order/orderLegal";

    public static final String URL_Advisor_Order = Server + "/api/order/lawAdviserNeeds";

    public static final String URL_Lawyer_Tel_Consult_Demand = Server + "/api/order/orderDConsultingInfo";

    /**
     * orderDelegate pairs with orderDelegateInfo in URL_Lawyer_Entrust_Demand.
     */
    public static final String URL_Entrust_Demand_List = Server + "/api/order/orderDelegate";

    public static final String URL_Lawyer_Tasks = Server + "/api/lawyer/lawyerTask";

    public static final String URL_Cancel_Order = Server + "/api/order/cancelOrder";

    public static final String URL_Bidding_Order = Server + "/api/bidding/addBidding";

    public static final String URL_Zan = Server + "/api/order/addThumbup";

    public static final String URL_LawyerNameValidate = Server + "/api/lawyer/realnameValistring";

    public static final String URL_Graphic_Consult_List = Server + "/api/order/consultingList";

    public static final String URL_Delete_Order = Server + "/api/order/deleteOrder";

    /**
     * Ends in a slash; URL_Personal_Integral_List + "x" ends in /api/personal/findIntegralInfo/x.
     */
    public static final String URL_Personal_Integral_List = Server + "/api/personal/findIntegralInfo/";

    /**
     * Same value as URL_ModifyPwd.
     */
    public static final String URL_Update_Password = Server + "/api/user/modifyPwd";

    public static final String URL_Update_Phone = Server + "/api/user/modifyMobile";

    public static final String URL_ADVISOR_CONTENT = Server + "/web/guwenneirong.html";

    public static final String URL_Personal_ticket_List = Server + "/api/personal/findCouponInfo/";

    public static final String URL_Update_Case_Status = Server + "/api/order/upstringCaseStatus";

    public static final String URL_Lawyer_Bank_Card_List = Server + "/api/lawyer/findBankCard";

    public static final String URL_Lawyer_BalanceDetail_List = Server + "/api/lawyer/findBalanceDetail";

    public static final String URL_Lawyer_Money_Detail_List = Server + "/api/lawyer/getForthcomingMoneyDetail";

    public static final String URL_Lawyer_Add_Card = Server + "/api/lawyer/addBankCard";

    /**
     * Withdraw paths share /api/lawyerWithdraw: apply and list here, and detail further down.
     */
    public static final String URL_Lawyer_APPLE_WithDraw = Server + "/api/lawyerWithdraw/applyWithdraw";

    public static final String URL_Lawyer_APPLE_WithDraw_List = Server + "/api/lawyerWithdraw/getWithdrawList";

    public static final String URL_Apply_Refund_List = Server + "/api/requestRefund/getRefundList";

    public static final String URL_Lawyer_Remove_Attention = Server + "/api/lawyer/removeWatch";

    public static final String URL_Lawyer_Add_Attention = Server + "/api/lawyer/addWatch";

    public static final String URL_Lawyer_Add_Case = Server + "/api/lawyer/addCase";

    public static final String URL_Check_Coupon = Server + "/api/payment/checkCoupon";

    /**
     * Unlike the other /api constants, this path ends in .shtml, as does the download path in
     * FILE_BASE_PATH.
     */
    public static final String URL_ALIYUN_STS_TOKEN_ = Server + "/api/aliyun/stsToken.shtml";

    public static final String URL_Lawyer_APPLE_WithDraw_Detail = Server + "/api/lawyerWithdraw/getWithdrawDetail";

    public static final String URL_Apply_Refund_DETAIL = Server + "/api/requestRefund/getRefundDetail";

    public static final String URL_Empty_Order = Server + "/api/order/emptyOrder"; // 清空未完成服务为零

    public static final String URL_Validate_User = Server + "/api/user/validateUser"; // 校验用户是否能登录

    public static final String URL_Ip_Phone = Server + "/api/order/ipPhone"; // IP电话服务完成

    public static final String URL_Lawyer_SaveGrid = Server + "/api/lawyer/saveGrid"; // 绑定用户ID跟极光平台ID

}
