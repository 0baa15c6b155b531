/*
 * Holds the customer's view of one order's detail on top of OrderResponse: case text, quotation
 * range, completion date, submitted and audited attachments, images and payment flags. Its helpers
 * turn completeDt into display strings through TimerUtils.
 */
package cn.solriren.lawyer.model.result.contract;

import cn.android_mobile.toolkit.Lg;
import cn.solriren.lawyer.model.response.OrderResponse;
import cn.solriren.lawyer.utils.TimerUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户端订单详情
 */

public class CusOrderDetailResult extends OrderResponse {

        public String barginDttm = ""; // 议价时间

        public String contentDesc = "";
        public String title = "";
        public String userName = "";
        public String caseType = "";
        public String caseTypeDesc = "";
        public long quotationMin;
        public long quotationMax;
        public String completeDt = "";
        public int isEvaluate;

        public String attachmentUrl = "";
        public String attachmentName = "";
        public int attachmentSize;
        public int downloadCount;

        public String attaccreDttm;

        public String auditAttachmentUrl = "";
        public String auditAttachmentName = "";
        public int auditAttachmentSize;
        public int auditDownloadCount;
        public List<ImageResult> img = new ArrayList<>();

        public int isOverdue; //下载次数是否过期
        /**
         * Boxed Boolean: it is null until set, and unboxing it to a boolean while null throws
         * NullPointerException.
         */
        public Boolean isServiceEnd; //服务是否过期


        public int orderNum;

        public int isPay; //是否支付
        public int paymentStatus; //欠费状态

        /**
         * Parses completeDt with the pattern yyyy-MM-dd HH:mm:ss, logs the resulting long, then
         * reformats it as yyyy-MM-dd, which drops the time part.
         */
        public String getBargainDate() {
            long bargainDate = TimerUtils.format(completeDt, "yyyy-MM-dd HH:mm:ss");
            Lg.print("webber", "L:" + bargainDate);
            return "" + TimerUtils.timestampFormat(bargainDate, "yyyy-MM-dd");
        }

        /**
         * Does the same parse as getBargainDate, then appends 23:59:59 so the string names the
         * last second of that day.
         */
        public String getBargainEndDate() {
            long bargainDate = TimerUtils.format(completeDt, "yyyy-MM-dd HH:mm:ss");
            return TimerUtils.timestampFormat(bargainDate, "yyyy-MM-dd") + " 23:59:59";
        }

        /**
         * Returns the inherited creDttm as stored, with nothing reformatted.
         */
        public String getFormatCreDt() {
            return creDttm;
        }
}
