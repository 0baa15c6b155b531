/*
 * Extends the demand entry with quote, requester, description, completion date and region fields.
 * From these it builds display strings: a price range, a province-city address and a delivery
 * date.
 */
package cn.solriren.lawyer.model.result.contract;

import cn.solriren.lawyer.model.response.business.BaseDemandResult;
import cn.solriren.lawyer.utils.StringUtils;
import cn.solriren.lawyer.utils.TimerUtils;

public class LawContractDemandResult extends BaseDemandResult {

    public long lawyerQuote; //合同版本的技术服务费
    public String userName = "";
    public String userPhoto = "";
    public String contentDesc = "";
    public String completeDt = "";
    /**
     * The quotation bounds are strings here, unlike the long fields in the order detail classes,
     * and they pass through StringUtils.formatDoubleStr2IntStr before display.
     */
    public String quotationMin = "";
    public String quotationMax = "";

    public String provinceName = "";
    public String provinceId = "";
    public String cityId = "";
    public String cityName = "";
    public String countyId = "";
    public String countyName = "";

    /**
     * With formatted bounds A and B, this yields ¥A - B.
     */
    public String getDetailPrice() {
        return "¥" + getFormatQuotationMin() + " - " + getFormatQuotationMax();
    }

    /**
     * An empty province gives an empty address; otherwise the result is province · city, with
     * cityName added without any check.
     */
    public String getAddress() {
        return StringUtils.isEmpty(provinceName) ? "" : (provinceName + " · " + cityName);
    }

    /**
     * When detail is true, it formats the date as yyyy年M月d日 and appends 交付; when false, it gives
     * yyyy-MM-dd with no suffix.
     */
    public String getBargainDate(boolean detail) {
        StringBuilder sb = new StringBuilder();
        long bargainDate = TimerUtils.format(completeDt, "yyyy-MM-dd HH:mm:ss");
        sb.append(TimerUtils.timestampFormat(bargainDate, detail ? "yyyy年M月d日" : "yyyy-MM-dd"));
        if (detail) {
            sb.append("交付");
        }
        return sb.toString();
    }

    /**
     * Returns the inherited creDttm unchanged.
     */
    public String getFormatCreDt() {
        return creDttm;
    }

    public String getFormatQuotationMin() {
        return StringUtils.formatDoubleStr2IntStr(quotationMin);
    }

    public String getFormatQuotationMax() {
        return StringUtils.formatDoubleStr2IntStr(quotationMax);
    }

}
