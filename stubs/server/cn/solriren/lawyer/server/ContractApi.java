// Stand-in for the back-end server's contract endpoints (drafting 4, review 5; see Server, Orders):
// posting, the lawyers' halls, the order lists and details, reminders, and the suggested price
// (/order/quotation, for every type that asks: 4-7). The contract files themselves are put on the
// web portal, which can't be had: portalUpload stands in for it.
package cn.solriren.lawyer.server;

import cn.solriren.lawyer.server.Orders.Bid;
import cn.solriren.lawyer.server.Orders.Order;
import cn.solriren.lawyer.server.Server.ApiError;
import cn.solriren.lawyer.server.Server.Req;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.UUID;

public final class ContractApi {

    private static final long DAY = 24 * 3600_000L;

    static void register() {
        Server.route("/api/order/quotation", ContractApi::quotation);
        Server.route("/api/order/contractNeed", r -> post(r, 4));
        Server.route("/api/order/contractReviewNeeds", r -> post(r, 5));
        Server.route("/api/order/orderWrite", r -> hall(r, 4));
        Server.route("/api/order/orderAudit", r -> hall(r, 5));
        Server.route("/api/order/orderWriteInfo", r -> demand(r, 4));
        Server.route("/api/order/orderAuditInfo", r -> demand(r, 5));
        Server.route("/api/order/orderHisWrite", r -> Orders.won(r, 4, ContractApi::detailRow));
        Server.route("/api/order/orderHisAudit", r -> Orders.won(r, 5, ContractApi::detailRow));
        Server.route("/api/order/orderHisWriteInfo", r -> detailRow(Orders.forParty(r, 4)));
        Server.route("/api/order/orderHisAuditInfo", r -> detailRow(Orders.forParty(r, 5)));
        Server.route("/api/order/reminder", ContractApi::reminder);
    }

    private ContractApi() {
    }

    /** The platform's suggested lowest price for an order type (seed base "quotation"). */
    static Object quotation(Req r) {
        JsonElement q = r.state.base.getAsJsonObject("quotation").get(String.valueOf(r.getInt("orderType", 0)));
        if (q == null) throw new ApiError("400", "订单类型错误");
        JsonObject j = new JsonObject();
        j.add("quotation", q.deepCopy());
        return j;
    }

    /** A draft need (contract type) or a review need (title): 10 when sent for review (isAudit 1), else 11. */
    static Object post(Req r, int type) {
        State.User u = r.user();
        String desc = r.get("contractDesc"), date = r.get("completeDt"), title = r.get("contractTitle");
        if (desc == null || desc.trim().isEmpty()) throw new ApiError("400", "请输入问题描述");
        if (type == 4) {
            JsonObject t = r.state.baseRow("contractType", "pid", r.get("contractType"));
            if (t == null) throw new ApiError("400", "请选择合同类型");
            title = t.get("type").getAsString();
        } else if (title == null || title.trim().isEmpty()) {
            throw new ApiError("400", "请输入标题");
        }
        if (date == null || !date.matches("\\d{4}-\\d{1,2}-\\d{1,2}( .*)?")) throw new ApiError("400", "请选择日期");
        long[] q = Orders.quotation(r, "报价范围错误");
        Order o = Orders.create(r.state, u, type, r.getInt("isAudit", 0) == 1 ? 10 : 11);
        o.data.addProperty("title", title);
        o.data.addProperty("contentDesc", desc);
        o.data.addProperty("contractType", type == 4 ? r.get("contractType") : "");
        o.data.addProperty("completeDt", date.contains(" ") ? date : date + " 00:00:00");
        o.data.addProperty("quotationMin", q[0]);
        o.data.addProperty("quotationMax", q[1]);
        String[][] region = {{"provinceId", u.provinceId}, {"provinceName", u.provinceName}, {"cityId", u.cityId},
                {"cityName", u.cityName}, {"countyId", u.countyId}, {"countyName", u.countyName}};
        for (String[] f : region) o.data.addProperty(f[0], f[1] == null ? "" : f[1]);
        for (String f : new String[] {"attachmentUrl", "attachmentName", "attaccreDttm", "auditAttachmentUrl",
                "auditAttachmentName", "auditAttaccreDttm"}) o.data.addProperty(f, "");
        for (String f : new String[] {"attachmentSize", "downloadCount", "auditAttachmentSize", "auditDownloadCount",
                "auditDownLoadCount", "reminderNum"}) o.data.addProperty(f, 0);
        Orders.images(o, r.get("attachment"));
        return Orders.resp(o);
    }

    /** A hall row or demand detail as this lawyer sees it (ContractDemand). */
    static JsonObject demandRow(Order o, State.User viewer) {
        JsonObject j = Orders.hallRow(o, viewer, 0);
        Bid b = o.bid(viewer);
        j.addProperty("lawyerQuote", b == null || b.lawyerAmt.isEmpty() ? 0 : (long) Double.parseDouble(b.lawyerAmt));
        return j;
    }

    /** The lawyers' hall: open needs of the type (and those already dealt or done), newest first, filtered by
     *  contract type, price band "min-max" (0 = no upper bound) and deadline (1 within 3 days, 2 later). */
    static Object hall(Req r, int type) {
        State.User u = r.user();
        String ct = r.get("contractType"), money = r.get("contractMoney"), due = r.get("completeDt");
        return Orders.page(r, type, o -> {
            if (!o.inHall(0) || ct != null && !ct.isEmpty() && !ct.equals(o.str("contractType"))) return false;
            if (money != null && money.contains("-")) {
                String[] band = money.split("-");
                long lo = Long.parseLong(band[0]), hi = Long.parseLong(band[1]);
                if (o.data.get("quotationMax").getAsLong() < lo || hi > 0 && o.data.get("quotationMin").getAsLong() > hi) return false;
            }
            return !"1".equals(due) && !"2".equals(due) || (deadline(o) - System.currentTimeMillis() <= 3 * DAY) == "1".equals(due);
        }, o -> demandRow(o, u));
    }

    /** One need as the hall shows it. */
    static Object demand(Req r, int type) {
        State.User u = r.user();
        return demandRow(Orders.find(r, type, "订单类型错误"), u);
    }

    /** A list row or detail for the owner, the bidders and the lawyer (the union of the customer's and lawyer's views). */
    static JsonObject detailRow(Order o) {
        JsonObject j = Orders.row(o);
        j.addProperty("isOverdue", o.orderStatus == 17 && System.currentTimeMillis() > deadline(o) ? 1 : 0);
        j.addProperty("isServiceEnd", o.orderStatus == 23);
        j.addProperty("caseType", "");
        return j;
    }

    /** End of the delivery day. */
    static long deadline(Order o) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(o.str("completeDt")).getTime() + DAY;
        } catch (ParseException e) {
            return Long.MAX_VALUE;
        }
    }

    /** The owner reminds the lawyer of an order in progress; the server counts the reminders. */
    static Object reminder(Req r) {
        Order o = OrderApi.own(r);
        if (o.orderStatus != 17) throw new ApiError("400", "当前订单状态不能催单");
        o.data.addProperty("reminderNum", o.data.get("reminderNum").getAsInt() + 1);
        o.data.addProperty("reminderDttm", State.now());
        return new JsonObject();
    }

    /**
     * The web portal: the customer puts the contract to review (type 5, 13 → 17), or the lawyer delivers the
     * drafted or reviewed contract (17 → 20). The file is stored where the app downloads it; returns its key.
     */
    public static String portalUpload(State s, Order o, boolean byLawyer, String name, byte[] bytes) {
        String key = new SimpleDateFormat("yyyyMMdd").format(new java.util.Date()) + "_" + UUID.randomUUID()
                + name.substring(Math.max(0, name.lastIndexOf('.')));
        String p = byLawyer ? "attachment" : "auditAttachment";
        if (o.orderStatus != (byLawyer ? 17 : 13)) throw new IllegalStateException("status " + o.orderStatus);
        s.files.put("/" + key, bytes);
        o.data.addProperty(p + "Url", key);
        o.data.addProperty(p + "Name", name);
        o.data.addProperty(p + "Size", bytes.length);
        o.data.addProperty(byLawyer ? "attaccreDttm" : "auditAttaccreDttm", State.now());
        o.change(byLawyer ? 20 : 17);
        return key;
    }
}
