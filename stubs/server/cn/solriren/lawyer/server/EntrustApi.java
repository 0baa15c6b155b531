// Stand-in for the back-end server's entrust (type 6) and legal adviser (type 7) endpoints (see
// Server, Orders): posting, the lawyers' halls, the order lists and details, signing, case progress
// and the end of the service. Bids, choice, payment, cancel, finish and delete are shared (OrderApi,
// PayApi); the suggested price is ContractApi's quotation.
package cn.solriren.lawyer.server;

import cn.solriren.lawyer.server.Orders.Order;
import cn.solriren.lawyer.server.Server.ApiError;
import cn.solriren.lawyer.server.Server.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public final class EntrustApi {

    static void register() {
        Server.route("/api/order/addDelegate", EntrustApi::addDelegate);
        Server.route("/api/order/lawAdviserNeeds", EntrustApi::lawAdviserNeeds);
        Server.route("/api/order/orderDelegate", r -> hall(r, 6));
        Server.route("/api/order/orderLegal", r -> hall(r, 7));
        Server.route("/api/order/orderDelegateInfo", r -> demand(r, 6));
        Server.route("/api/order/orderLegalInfo", r -> demand(r, 7));
        Server.route("/api/order/orderHisDelegate", r -> Orders.won(r, 6, EntrustApi::listRow));
        Server.route("/api/order/orderHisLegal", r -> Orders.won(r, 7, EntrustApi::listRow));
        Server.route("/api/order/orderHisDelegateInfo", r -> Orders.row(Orders.forParty(r, 6)));
        Server.route("/api/order/orderHisLegalInfo", r -> Orders.row(Orders.forParty(r, 7)));
        Server.route("/api/order/sign", EntrustApi::sign);
        Server.route("/api/order/endService", EntrustApi::endService);
        Server.route("/api/order/upstringCaseStatus", EntrustApi::caseStatus);
    }

    private EntrustApi() {
    }

    // ---- posting ----

    /** A new need of the type: 10 when sent for review (isAudit 1, below the suggested price), else 11. */
    private static Order post(Req r, State.User u, int type, String desc) {
        if (desc == null || desc.trim().isEmpty()) throw new ApiError("400", "请完善需求信息");
        long[] q = Orders.quotation(r, "最高报价不可低于最低价");
        JsonObject city = r.state.baseRow("cities", "cityId", r.get("city"));
        if (city == null) throw new ApiError("400", "请选择期望律师所在的城市");
        Order o = Orders.create(r.state, u, type, r.getInt("isAudit", 0) == 1 ? 10 : 11);
        String pid = city.get("provinceId").getAsString();
        o.data.addProperty("provinceId", pid);
        o.data.addProperty("provinceName", r.state.baseRow("provinces", "provinceId", pid).get("provinceName").getAsString());
        o.data.addProperty("cityId", city.get("cityId").getAsString());
        o.data.addProperty("cityName", city.get("cityName").getAsString());
        o.data.addProperty("countyId", "");
        o.data.addProperty("countyName", "");
        o.data.addProperty("contentDesc", desc.trim());
        o.data.addProperty("quotationMin", q[0]);
        o.data.addProperty("quotationMax", q[1]);
        o.data.addProperty("isPlatform", 0);
        o.data.addProperty("sginDttm", "");
        return o;
    }

    /** Entrust: a sub case type, a city, a title, a text and a price range. */
    static Object addDelegate(Req r) {
        State.User u = r.user();
        String title = r.get("delegateTitle");
        if (title == null || title.trim().isEmpty()) throw new ApiError("400", "请完善需求信息");
        if (r.state.baseRow("subCaseType", "caseTypeId", r.get("caseType")) == null) throw new ApiError("400", "请选择案件类型");
        Order o = post(r, u, 6, r.get("delegateDesc"));
        Orders.caseType(r.state, o, r.get("caseType"));
        o.data.addProperty("title", title.trim());
        o.data.add("caseStatus", new JsonArray());
        return Orders.resp(o);
    }

    /** Legal adviser (companies only): company type, scale, service months, a text and a price range. */
    static Object lawAdviserNeeds(Req r) {
        State.User u = r.user();
        if (u.userType != 2) throw new ApiError("400", "仅企业用户可用");
        JsonObject type = r.state.baseRow("companyType", "pid", r.get("companyType"));
        JsonObject scale = r.state.baseRow("companyScale", "pid", r.get("companyScale"));
        if (type == null || scale == null || r.getInt("serviceMonth", 0) <= 0) throw new ApiError("400", "请完整选择公司信息");
        Order o = post(r, u, 7, r.get("serviceDesc"));
        o.data.addProperty("title", u.companyName);
        o.data.addProperty("companyName", u.companyName);
        o.data.addProperty("companyPhoto", u.photoUrl);
        o.data.addProperty("companyType", type.get("type").getAsString());
        o.data.addProperty("companyScale", scale.get("scale").getAsString());
        o.data.addProperty("serviceMonth", r.getInt("serviceMonth", 0));
        o.data.addProperty("serviceonth", r.getInt("serviceMonth", 0)); // the bid list reads this name
        o.data.addProperty("serviceDate", "");
        o.data.addProperty("serviceEndDttm", "");
        o.data.addProperty("isReject", 0);
        return Orders.resp(o);
    }

    // ---- the lawyers' halls ----

    static JsonObject demandRow(Order o, State.User viewer) {
        JsonObject j = Orders.row(o);
        j.addProperty("isBided", o.bid(viewer) == null ? 0 : 1);
        return j;
    }

    /**
     * Needs of the type in the city (cityId; empty: all), newest first: open, dealt and finished
     * (ordering 0) or one of them (11, 17, 21); entrusts also by case type (parent or sub id) and
     * by a search text in the title or description.
     */
    static Object hall(Req r, int type) {
        State.User u = r.user();
        String city = r.get("cityId"), ct = r.get("caseType"), search = r.get("search");
        int ordering = r.getInt("ordering", 0);
        return Orders.page(r, type, o -> o.inHall(ordering) && (city == null || city.isEmpty() || city.equals(o.str("cityId")))
                && o.ofCaseType(ct) && (search == null || search.isEmpty() || o.str("title").contains(search)
                || o.str("contentDesc").contains(search)), o -> demandRow(o, u));
    }

    /** One need as the hall shows it. */
    static Object demand(Req r, int type) {
        State.User u = r.user();
        return demandRow(Orders.find(r, type, "订单类型错误"), u);
    }

    // ---- lists and details (Orders.won, Orders.forParty) ----

    static JsonObject listRow(Order o) {
        JsonObject j = Orders.row(o);
        j.addProperty("lawyerAtm", o.lawyerAmt);
        return j;
    }

    // ---- signing and serving ----

    /** The chosen lawyer's order of type 6 or 7. */
    private static Order served(Req r) {
        Order o = Orders.find(r.state, r.get("orderNumber"));
        if (o.lawyer != r.user() || o.orderType != 6 && o.orderType != 7) throw new ApiError("400", "无权操作该订单");
        return o;
    }

    /**
     * A paid order (16) is signed. Adviser: the lawyer first proposes the service period
     * (isReject 3, serviceDate "yyyy/MM/dd-yyyy/MM/dd"); then the customer accepts it (1) → 17 or
     * rejects it (0), and the lawyer proposes again. Entrust: the customer signs (1) → 17.
     */
    static Object sign(Req r) {
        State.User u = r.user();
        Order o = Orders.find(r.state, r.get("orderNumber"));
        int answer = r.getInt("isReject", -1);
        if (o.orderType != 6 && o.orderType != 7) throw new ApiError("400", "订单类型错误");
        if (o.orderStatus != 16) throw new ApiError("400", "当前订单状态不能签约");
        if (o.orderType == 7 && u == o.lawyer) {
            if (answer != 3) throw new ApiError("400", "签约参数错误");
            period(r.get("serviceDate"));
            o.data.addProperty("serviceDate", r.get("serviceDate"));
            o.data.addProperty("isReject", 3);
            o.change(16);
            return Orders.op(o);
        }
        if (o.owner != u) throw new ApiError("400", "无权操作该订单");
        if (answer != 0 && answer != 1) throw new ApiError("400", "签约参数错误");
        if (o.orderType == 7 && o.data.get("isReject").getAsInt() != 3) throw new ApiError("400", "请等待律师确认服务时间");
        if (o.orderType == 7) o.data.addProperty("isReject", answer);
        if (answer == 0) {
            o.change(16);
        } else {
            o.change(17);
            o.data.addProperty("sginDttm", o.operateTime);
        }
        return Orders.op(o);
    }

    /** Checks a service period "yyyy/MM/dd-yyyy/MM/dd" that does not end before it starts. */
    private static void period(String p) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy/MM/dd");
        f.setLenient(false);
        try {
            String[] d = p.split("-");
            if (d.length != 2 || f.parse(d[1]).before(f.parse(d[0]))) throw new ParseException(p, 0);
        } catch (ParseException | NullPointerException e) {
            throw new ApiError("400", "服务时间错误");
        }
    }

    /** The lawyer ends the service of an order in progress (17 → 23). */
    static Object endService(Req r) {
        Order o = served(r);
        if (o.orderStatus != 17) throw new ApiError("400", "当前订单状态不能结束服务");
        o.change(23);
        if (o.orderType == 7) o.data.addProperty("serviceEndDttm", o.operateTime);
        return Orders.op(o);
    }

    /**
     * The lawyer reports the next node of an entrust case (caseCode 0 started, 1 accepted, 2 ended;
     * caseStatus 1 when he skipped it), in order, while it is in progress or just ended.
     */
    static Object caseStatus(Req r) {
        Order o = served(r);
        if (o.orderType != 6 || o.orderStatus != 17 && o.orderStatus != 23) throw new ApiError("400", "当前订单状态不能更新进度");
        JsonArray nodes = o.data.getAsJsonArray("caseStatus");
        if (!String.valueOf(nodes.size()).equals(r.get("caseCode")) || nodes.size() >= 3) throw new ApiError("400", "案件进度错误");
        o.change(o.orderStatus);
        JsonObject n = new JsonObject();
        n.addProperty("caseStatusChangeDttm", o.operateTime);
        n.addProperty("caseStatusNode", r.get("caseCode"));
        n.addProperty("caseStatus", r.getInt("caseStatus", 0));
        nodes.add(n);
        return Orders.op(o);
    }
}
