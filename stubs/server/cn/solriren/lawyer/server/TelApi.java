// Stand-in for the back-end server's phone consultation endpoints (order type 3; see Server, Orders):
// the platform lawyers' hall, the customer's and the lawyer's lists and details, and the call-back.
package cn.solriren.lawyer.server;

import cn.solriren.lawyer.server.Orders.Order;
import cn.solriren.lawyer.server.Server.ApiError;
import cn.solriren.lawyer.server.Server.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;


final class TelApi {

    /** The talk time a phone consultation buys, in seconds (20 minutes). */
    static final int TALK_SECONDS = 20 * 60;

    static void register() {
        Server.route("/api/order/orderDConsulting", TelApi::hall);
        Server.route("/api/order/orderDConsultingInfo", TelApi::hallInfo);
        Server.route("/api/order/orderHisDConsulting", TelApi::mine);
        Server.route("/api/order/orderHisDConsultingInfo", TelApi::mineInfo);
        Server.route("/api/order/ipPhone", TelApi::ipPhone);
    }

    /** The phone order with this number (400 "订单不存在" for another type). */
    private static Order tel(Req r) {
        return Orders.find(r, 3, "订单不存在");
    }

    /** The hall: paid phone orders (open 11, in progress 17, finished 21), newest first;
     *  ordering 11/17/21 keeps that status only, caseType keeps that case type. */
    static Object hall(Req r) {
        State.User u = r.user();
        int ordering = r.getInt("ordering", 0);
        String caseType = r.get("caseType");
        return Orders.page(r, 3, o -> o.inHall(0) && !o.hiddenFor(u) && (ordering == 0 || o.orderStatus == ordering)
                && o.ofCaseType(caseType), o -> Orders.hallRow(o, u, 1));
    }

    /** One hall order as a lawyer sees it before taking it. */
    static Object hallInfo(Req r) {
        return Orders.hallRow(tel(r), r.user(), 1);
    }

    /** Whether the user may see the order in his own lists: the owner, or the lawyer who took it. */
    private static boolean mineFor(Order o, State.User u) {
        return o.owner == u || o.bid(u) != null && !o.lostBy(u);
    }

    /** The caller's phone orders (isHistory 1: finished, cancelled, refunded; else the others), newest first. */
    static Object mine(Req r) {
        State.User u = r.user();
        boolean history = r.getInt("isHistory", 0) == 1;
        return Orders.page(r, 3, o -> mineFor(o, u) && !o.hiddenFor(u) && o.isHistory() == history, Orders::row);
    }

    /** The calls made for the order: {onlineMinutes (seconds), recordingFileUrl, callID, creDttm}. */
    private static JsonArray calls(Order o) {
        if (!o.data.has("consultingPhoneHisList")) o.data.add("consultingPhoneHisList", new JsonArray());
        return o.data.getAsJsonArray("consultingPhoneHisList");
    }

    /** Seconds talked so far. */
    private static int talked(Order o) {
        int sum = 0;
        for (int i = 0; i < calls(o).size(); i++) sum += calls(o).get(i).getAsJsonObject().get("onlineMinutes").getAsInt();
        return sum;
    }

    /** The detail for the owner or the lawyer who took it, with its calls, their total and the last recording. */
    static Object mineInfo(Req r) {
        State.User u = r.user();
        Order o = tel(r);
        if (!mineFor(o, u)) throw new ApiError("400", "无权查看该订单");
        JsonArray calls = calls(o);
        JsonObject j = Orders.row(o);
        j.addProperty("onlineMinutes", String.valueOf(talked(o)));
        j.addProperty("recordingFileUrl", calls.size() == 0 ? ""
                : calls.get(calls.size() - 1).getAsJsonObject().get("recordingFileUrl").getAsString());
        return j;
    }

    /**
     * The chosen lawyer asks the platform to call the customer back (order in progress, 17): the answer is
     * the call's id and the seconds it may last (what is left of the 20 minutes). No phone network is here,
     * so the call is recorded as lasting that long, with its recording's address.
     */
    static Object ipPhone(Req r) {
        State.User u = r.user();
        Order o = tel(r);
        if (o.orderStatus != 17) throw new ApiError("400", "当前订单状态不能通话");
        if (o.lawyer != u) throw new ApiError("400", "无权操作该订单");
        int left = TALK_SECONDS - talked(o);
        if (left <= 0) throw new ApiError("400", "通话时间已用完");
        String callId = "CALL" + r.state.newId();
        JsonObject call = new JsonObject();
        call.addProperty("callID", callId);
        call.addProperty("onlineMinutes", left);
        call.addProperty("recordingFileUrl", "http://files.lawapp.example/record/" + callId + ".mp3");
        call.addProperty("creDttm", State.now());
        calls(o).add(call);
        o.version++;
        JsonObject j = new JsonObject();
        j.addProperty("callID", callId);
        j.addProperty("length", left);
        return j;
    }
}
