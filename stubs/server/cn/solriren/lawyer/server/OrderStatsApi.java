// Stand-in for the back-end server's order counts, a lawyer's bid lists, and a customer's header
// counts, points and spending record (see Server, Orders): all computed from the stored orders,
// payments, coupons and follows.
package cn.solriren.lawyer.server;

import cn.solriren.lawyer.server.Orders.Bid;
import cn.solriren.lawyer.server.Orders.Order;
import cn.solriren.lawyer.server.Server.Req;
import cn.solriren.lawyer.server.State.User;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class OrderStatsApi {

    /** lawyerHisToryTask's count names by order type 1..7. */
    private static final String[] COUNTS = {"", "freeConsultation", "fastConsultation", "phoneConsultation",
            "ContractDrafting", "ContractReview", "CommissionMatters", "LegalCounsel"};

    static void register() {
        Server.route("/api/order/lawyerHisToryTask", OrderStatsApi::orderCounts);
        Server.route("/api/lawyer/lawyerTask", OrderStatsApi::lawyerTask);
        Server.route("/api/bidding/competitive", OrderStatsApi::competitive);
        Server.route("/api/personal/findStatisticsInfo", OrderStatsApi::statistics);
        Server.route("/api/personal/findIntegralInfo", OrderStatsApi::integral);
    }

    private OrderStatsApi() {
    }

    /**
     * Whether the order is in the user's own order lists: a customer's own orders; for a lawyer the
     * free consultations he answered, the fast and phone ones he took, the others he won.
     */
    static boolean mine(Order o, User u) {
        if (!u.isLawyer()) return o.owner == u;
        if (o.orderType == 1) return o.bid(u) != null;
        if (o.orderType <= 3) return o.bid(u) != null && !o.lostBy(u);
        return o.lawyer == u;
    }

    /** A bid (types 2-7) still waiting for the customer's choice. */
    static boolean bidding(Order o, User u) {
        return o.orderType > 1 && o.orderStatus == 11 && o.lawyer == null && o.bid(u) != null;
    }

    /** A lost bid (types 2-7; a free consultation's answer is no bid). */
    static boolean lost(Order o, User u) {
        return o.orderType > 1 && o.lostBy(u);
    }

    /** The caller's orders per type, current (isHistory 0) or history (1), as text. */
    static Object orderCounts(Req r) {
        User u = r.user();
        boolean history = r.getInt("isHistory", 0) == 1;
        int[] n = new int[8];
        for (Order o : r.state.orders) {
            if (mine(o, u) && !o.hiddenFor(u) && o.isHistory() == history) n[o.orderType]++;
        }
        JsonObject j = new JsonObject();
        for (int t = 1; t < COUNTS.length; t++) j.addProperty(COUNTS[t], String.valueOf(n[t]));
        return j;
    }

    /** The lawyer's open bids, lost bids, and the open needs of each bidding hall he can still bid on. */
    static Object lawyerTask(Req r) {
        User u = r.user();
        int bids = 0, lost = 0;
        int[] hall = new int[8];
        for (Order o : r.state.orders) {
            if (o.hiddenFor(u)) continue;
            if (bidding(o, u)) bids++;
            else if (lost(o, u)) lost++;
            else if (o.orderStatus == 11 && o.bid(u) == null && o.bids.size() < 5) hall[o.orderType]++;
        }
        JsonObject j = new JsonObject();
        j.addProperty("competitive", bids);
        j.addProperty("notwinning", lost);
        j.addProperty("contractDrafting", hall[4]);
        j.addProperty("contractReview", hall[5]);
        j.addProperty("commissionMatters", hall[6]);
        j.addProperty("legalCounsel", hall[7]);
        return j;
    }

    /** {data:[BidItem]}: the caller's open bids (status 0) or lost ones (1), newest first, with his own amount. */
    static Object competitive(Req r) {
        User u = r.user();
        boolean lostList = r.getInt("status", 0) == 1;
        List<JsonObject> rows = new ArrayList<>();
        for (int i = r.state.orders.size() - 1; i >= 0; i--) {
            Order o = r.state.orders.get(i);
            if (o.hiddenFor(u) || !(lostList ? lost(o, u) : bidding(o, u))) continue;
            JsonObject j = Orders.row(o);
            Bid b = o.bid(u);
            j.addProperty("lawyerAmt", b.lawyerAmt.isEmpty() ? 0 : (int) Double.parseDouble(b.lawyerAmt));
            for (String[] f : new String[][] {{"provinceId", o.owner.provinceId}, {"provinceName", o.owner.provinceName},
                    {"cityId", o.owner.cityId}, {"cityName", o.owner.cityName}, {"countyId", o.owner.countyId},
                    {"countyName", o.owner.countyName}, {"companyName", o.owner.companyName}}) {
                if (!j.has(f[0])) j.addProperty(f[0], f[1]);
            }
            rows.add(j);
        }
        return Orders.page(r, rows);
    }

    /** The customer's paid payments (orders and rewards), newest first. */
    private static List<State.Payment> paid(State s, User u) {
        List<State.Payment> res = new ArrayList<>();
        for (State.Payment p : s.payments) {
            if (p.payer == u && p.status == 1) res.add(0, p);
        }
        return res;
    }

    /** A paid order later refunded (19): its money and points come back. */
    private static Order refunded(State s, State.Payment p) {
        Order o = Orders.find(s, p.orderNumber);
        return !p.reward && o.orderStatus == 19 ? o : null;
    }

    private static String service(State s, State.Payment p) {
        return p.reward ? "打赏" : PayApi.TYPES[Orders.find(s, p.orderNumber).orderType];
    }

    /** The customer's points: one per whole yuan paid, taken back on a refund; newest first. */
    static List<JsonObject> points(State s, User u) {
        List<JsonObject> res = new ArrayList<>();
        for (State.Payment p : paid(s, u)) {
            Order back = refunded(s, p);
            if (back != null) res.add(entry("source", "退款", "date", back.operateTime, "integral", (int) p.amount, "type", 0));
            res.add(entry("source", service(s, p), "date", p.time, "integral", (int) p.amount, "type", 1));
        }
        return res;
    }

    static Object integral(Req r) {
        return Orders.page(r, points(r.state, r.user()));
    }

    /** /lawyer/findBalanceDetail for a customer: his payments (out) and refunds (in), newest first. */
    static Object spending(Req r) {
        State s = r.state;
        List<JsonObject> rows = new ArrayList<>();
        for (State.Payment p : paid(s, r.user())) {
            String money = String.format("%.2f", p.amount);
            Order back = refunded(s, p);
            if (back != null) rows.add(entry("date", back.operateTime, "serviceType", "退款", "money", money, "financialType", 1));
            rows.add(entry("date", p.time, "serviceType", service(s, p), "money", money, "financialType", 0));
        }
        return Orders.page(r, rows);
    }

    /** The customer's header: follows, unused coupons, points. */
    static Object statistics(Req r) {
        User u = r.user();
        int coupons = 0, points = 0;
        for (State.Coupon c : PayApi.coupons(r.state, u)) {
            if (PayApi.usable(c)) coupons++;
        }
        for (JsonObject p : points(r.state, u)) {
            points += (p.get("type").getAsInt() == 1 ? 1 : -1) * p.get("integral").getAsInt();
        }
        java.util.Set<String> watched = r.state.watches.get(u.pid);
        return entry("couponCount", coupons, "integralCount", points, "bankCardCount", 0,
                "watchCount", watched == null ? 0 : watched.size(), "balanceSum", "0.00",
                "forthcomingMoneySum", "0.00", "lawyerName", "");
    }

    private static JsonObject entry(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] instanceof Number) j.addProperty((String) kv[i], (Number) kv[i + 1]);
            else j.addProperty((String) kv[i], (String) kv[i + 1]);
        }
        return j;
    }
}
