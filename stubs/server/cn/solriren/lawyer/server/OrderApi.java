// Stand-in for the back-end server's order actions shared by all order types (see Server, Orders).
package cn.solriren.lawyer.server;

import cn.solriren.lawyer.server.Orders.Bid;
import cn.solriren.lawyer.server.Orders.Order;
import cn.solriren.lawyer.server.Server.ApiError;
import cn.solriren.lawyer.server.Server.Req;

import com.google.gson.JsonObject;

final class OrderApi {

    static void register() {
        Server.route("/api/order/addConsulting", OrderApi::addConsulting);
        Server.route("/api/bidding/addBidding", OrderApi::addBidding);
        Server.route("/api/order/lawyer", OrderApi::receivers);
        Server.route("/api/order/confirmLawyer", OrderApi::confirmLawyer);
        Server.route("/api/order/cancelOrder", OrderApi::cancelOrder);
        Server.route("/api/order/deleteOrder", OrderApi::deleteOrder);
        Server.route("/api/order/finishOrder", OrderApi::finishOrder);
        Server.route("/api/order/emptyOrder", OrderApi::emptyOrder);
    }

    /** The order, which must be the caller's own. */
    static Order own(Req r) {
        Order o = Orders.find(r.state, r.get("orderNumber"));
        if (o.owner != r.user()) throw new ApiError("400", "无权操作该订单");
        return o;
    }

    /** consultingCategory 1 free (type 1, open at once), 2 phone (type 3), 3 fast (type 2): both paid first (22). */
    static Object addConsulting(Req r) {
        State.User u = r.user();
        int cat = r.getInt("consultingCategory", 0);
        if (cat < 1 || cat > 3) throw new ApiError("400", "咨询类型错误");
        String desc = r.get("consultingDesc");
        if (desc == null || desc.trim().isEmpty()) throw new ApiError("400", "请输入咨询内容");
        Order o = Orders.create(r.state, u, new int[] {0, 1, 3, 2}[cat], cat == 1 ? 11 : 22);
        Orders.caseType(r.state, o, r.get("caseType"));
        o.data.addProperty("title", desc);
        o.data.addProperty("contentDesc", desc);
        o.data.addProperty("consultingDesc", desc);
        o.data.addProperty("consultingId", "C" + r.state.newId());
        o.data.addProperty("isUsed", 0);
        o.data.addProperty("answerStatus", 0);
        Orders.images(o, r.get("attachment"));
        return Orders.resp(o);
    }

    /** A lawyer bids on (types 4-7, at most 5 bids) or takes (fast 2 and phone 3, one taker) an open order. */
    static Object addBidding(Req r) {
        State.User u = r.user();
        Order o = Orders.find(r.state, r.get("orderNumber"));
        if (o.orderType != r.getInt("orderType", o.orderType)) throw new ApiError("400", "订单类型错误");
        if (o.orderStatus != 11) throw new ApiError("400", "该订单已不能竞标");
        if (o.bid(u) != null) throw new ApiError("400", "您已竞标过该订单");
        if (o.bids.size() >= (o.orderType == 2 || o.orderType == 3 ? 1 : 5)) throw new ApiError("400", "该订单已满标");
        Bid b = new Bid(u);
        if (r.get("lawyerAmt") != null) b.lawyerAmt = r.get("lawyerAmt");
        if (r.get("biddingScheme") != null) b.biddingScheme = r.get("biddingScheme");
        o.bids.add(b);
        o.version++;
        return new JsonObject();
    }

    /** The bidders or answerers of an order ({data:[OrderReceiver]}). */
    static Object receivers(Req r) {
        State.User u = r.user();
        return Orders.receivers(r.state, Orders.find(r.state, r.get("orderNumber")), u);
    }

    /**
     * The owner chooses a bidder of an open order: it goes to 17 with that lawyer and amount (a paid
     * fast or phone order: the amount goes to his pending money). The app also confirms the lawyer
     * of an order just paid for him (types 4-7): nothing changes then.
     */
    static Object confirmLawyer(Req r) {
        Order o = own(r);
        if (o.isPay == 1 && o.lawyer != null && o.lawyer.pid.equals(r.get("lawyerId"))) return Orders.op(o);
        if (o.orderStatus != 11) throw new ApiError("400", "当前订单状态不能选择律师");
        Bid chosen = null;
        for (Bid b : o.bids) {
            if (b.lawyer.pid.equals(r.get("lawyerId"))) chosen = b;
        }
        if (chosen == null) throw new ApiError("400", "该律师未接单");
        o.lawyer = chosen.lawyer;
        String amt = r.get("orderTotleAmt");
        o.lawyerAmt = amt == null || amt.isEmpty() ? chosen.lawyerAmt : amt;
        o.barginDttm = State.now();
        o.change(17);
        if (o.isPay == 1) PayApi.credit(r.state, o.lawyer, PayApi.TYPES[o.orderType], o.orderNumber, Double.parseDouble(o.lawyerAmt));
        return Orders.op(o);
    }

    /** The owner cancels an order not yet taken (10, 11, 22) → 14; a paid one's payment is asked back. */
    static Object cancelOrder(Req r) {
        Object op = move(r, 14, "当前订单状态不能取消", 10, 11, 22);
        State.Payment p = PayApi.paid(r.state, r.get("orderNumber"));
        if (p != null) PayApi.refundRequest(r, own(r), p);
        return op;
    }

    /** Hides the order from the caller's lists. */
    static Object deleteOrder(Req r) {
        State.User u = r.user();
        Order o = Orders.find(r.state, r.get("orderNumber"));
        o.deleted.add(u);
        o.version++;
        return Orders.op(o);
    }

    /** The owner confirms the service is done (17, 20 or 23) → 21: the lawyer's income of it is settled. */
    static Object finishOrder(Req r) {
        Object op = move(r, 21, "当前订单状态不能完成", 17, 20, 23);
        for (State.Ledger l : r.state.ledger) if (l.orderNumber.equals(r.get("orderNumber"))) l.settled = true;
        return op;
    }

    /** The owner's order goes from one of these statuses to another (else 400 with the message). */
    private static Object move(Req r, int to, String msg, int... from) {
        Order o = own(r);
        if (java.util.Arrays.stream(from).noneMatch(s -> s == o.orderStatus)) throw new ApiError("400", msg);
        o.change(to);
        return Orders.op(o);
    }

    /** Clears the caller's history orders of a type (noBidOrComplete 2) or his lost bids (1). */
    static Object emptyOrder(Req r) {
        State.User u = r.user();
        int type = r.getInt("orderType", 0);
        boolean lost = r.getInt("noBidOrComplete", 2) == 1;
        for (Order o : r.state.orders) {
            if (lost ? OrderStatsApi.lost(o, u)
                    : o.orderType == type && (o.owner == u || o.bid(u) != null) && o.isHistory()) {
                o.emptied.add(u);
            }
        }
        return new JsonObject();
    }
}
