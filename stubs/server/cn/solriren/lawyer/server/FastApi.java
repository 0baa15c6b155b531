// Stand-in for the back-end server's fast (paid) consultation lists and details (order type 2; see
// Server, Orders): the platform lawyers' hall, the customer's and the lawyer's own lists, the detail and
// the taker's bid detail. Posting, taking, choosing, cancelling and finishing are the common order actions (OrderApi).
package cn.solriren.lawyer.server;

import cn.solriren.lawyer.server.Orders.Order;
import cn.solriren.lawyer.server.Server.ApiError;
import cn.solriren.lawyer.server.Server.Req;

import com.google.gson.JsonObject;


final class FastApi {

    static void register() {
        Server.route("/api/order/orderKConsulting", FastApi::hall);
        Server.route("/api/order/orderHisKConsulting", FastApi::mine);
        Server.route("/api/order/orderHisKConsultingInfo", FastApi::detail);
        Server.route("/api/bidding/bulingKConsultingInfo", FastApi::bidDetail);
    }

    /** The hall of paid fast consultations (11 to take, 17 taken, 21 finished), by case type and status
     *  (ordering 0 all, else that status); isBided marks the caller's own takings. */
    static Object hall(Req r) {
        State.User u = r.user();
        String caseType = r.get("caseType");
        int ordering = r.getInt("ordering", 0);
        return Orders.page(r, 2, o -> o.inHall(ordering) && o.ofCaseType(caseType), o -> Orders.hallRow(o, u, 1));
    }

    /** The customer's own (userType 0) or the lawyer's taken (else) fast orders, current or history. */
    static Object mine(Req r) {
        State.User u = r.user();
        boolean lawyer = !"0".equals(r.get("userType"));
        boolean history = r.getInt("isHistory", 0) == 1;
        return Orders.page(r, 2, o -> !o.hiddenFor(u) && o.isHistory() == history
                && (lawyer ? o.bid(u) != null && !o.lostBy(u) : o.owner == u), Orders::row);
    }

    /** One fast order, for its owner or a lawyer (the platform lawyers see the hall's orders). */
    static Object detail(Req r) {
        State.User u = r.user();
        Order o = Orders.find(r, 2, "订单不存在");
        if (o.owner != u && !u.isLawyer()) throw new ApiError("400", "无权查看该订单");
        return Orders.row(o);
    }

    /** The caller's taking of a fast order: {result:{row}}, the amount being the fast-consult fee. */
    static Object bidDetail(Req r) {
        State.User u = r.user();
        Order o = Orders.find(r.state, r.get("orderNumber"));
        if (o.orderType != 2 || o.bid(u) == null) throw new ApiError("400", "您未接该订单");
        JsonObject row = Orders.row(o);
        row.addProperty("lawyerAmt", r.state.base.get("quickConsultFee").getAsInt());
        JsonObject j = new JsonObject();
        j.add("result", row);
        return j;
    }
}
