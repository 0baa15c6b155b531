// Stand-in for the back-end server's free (graphic) consultation endpoints: public list, my lists,
// details, the lawyers' hall, answers and their talk, likes and adoption (see Server, Orders).
package cn.solriren.lawyer.server;

import cn.solriren.lawyer.server.Orders.Bid;
import cn.solriren.lawyer.server.Orders.Order;
import cn.solriren.lawyer.server.Server.ApiError;
import cn.solriren.lawyer.server.Server.Req;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class FreeConsultApi {

    static void register() {
        Server.route("/api/order/consultingList", FreeConsultApi::publicList);
        Server.route("/api/order/orderHisMConsulting", FreeConsultApi::myList);
        Server.route("/api/order/orderHisMConsultingInfo", FreeConsultApi::detail);
        Server.route("/api/order/orderMConsulting", FreeConsultApi::hall);
        Server.route("/api/order/orderMConsultingInfo", FreeConsultApi::lawyerDetail);
        Server.route("/api/order/addAnswer", FreeConsultApi::addAnswer);
        Server.route("/api/order/addExchange", FreeConsultApi::addExchange);
        Server.route("/api/order/addThumbup", FreeConsultApi::addThumbup);
        Server.route("/api/order/usedAnswer", FreeConsultApi::usedAnswer);
    }

    /** Published free consultations (open or finished) whose text or case type holds the search words. */
    static Object publicList(Req r) {
        String key = r.get("search") == null ? "" : r.get("search").trim();
        return Orders.page(r, 1, o -> (o.orderStatus == 11 || o.orderStatus == 21)
                && (o.str("consultingDesc").contains(key) || o.str("caseTypeDesc").contains(key)), o -> {
                    JsonObject j = Orders.row(o);
                    j.addProperty("commentNum", String.valueOf(o.bids.size()));
                    return j;
                });
    }

    /** The caller's free consultations (customer) or those he answered (lawyer), current or history. */
    static Object myList(Req r) {
        State.User u = r.user();
        boolean history = r.getInt("isHistory", 0) == 1;
        return Orders.page(r, 1, o -> (o.owner == u || o.bid(u) != null) && !o.hiddenFor(u) && o.isHistory() == history, o -> {
            JsonObject j = Orders.row(o);
            j.remove("img");
            if (!o.images.isEmpty()) j.add("img", Orders.img(o).get(0));
            return j;
        });
    }

    /** One free consultation as its owner or any signed-in reader sees it. */
    static Object detail(Req r) {
        r.user();
        return Orders.row(Orders.find(r, 1, "订单不存在"));
    }

    /** Open free consultations for lawyers: by case type; ordering 0 newest, 1/2 fewest/most answers first. */
    static Object hall(Req r) {
        r.user();
        String type = r.get("caseType");
        List<Order> list = new ArrayList<>();
        for (Order o : r.state.orders) {
            if (o.orderType == 1 && o.orderStatus == 11 && o.ofCaseType(type)) list.add(0, o);
        }
        int ordering = r.getInt("ordering", 0);
        if (ordering == 1) list.sort(Comparator.comparingInt(o -> o.bids.size()));
        if (ordering == 2) list.sort(Comparator.comparingInt(o -> -o.bids.size()));
        List<JsonObject> rows = new ArrayList<>();
        for (Order o : list) rows.add(Orders.row(o));
        return Orders.page(r, rows);
    }

    /** A free consultation as a lawyer sees it: answerStatus 1 once he has answered. */
    static Object lawyerDetail(Req r) {
        State.User u = r.user();
        Order o = Orders.find(r, 1, "订单不存在");
        JsonObject j = Orders.row(o);
        j.addProperty("answerStatus", o.bid(u) != null && !o.bid(u).answerId.isEmpty() ? 1 : 0);
        return j;
    }

    /** The bid holding this answer id, and its order; 400 if none. */
    static Object[] answer(Req r) {
        for (Order o : r.state.orders) {
            for (Bid b : o.bids) {
                if (!b.answerId.isEmpty() && b.answerId.equals(r.get("answerNumber"))) return new Object[] {o, b};
            }
        }
        throw new ApiError("400", "回答不存在");
    }

    /** A lawyer answers a free consultation (once), or the chosen lawyer of a fast one answers it. */
    static Object addAnswer(Req r) {
        State.User u = r.user();
        Order o = null;
        for (Order x : r.state.orders) {
            if (x.str("consultingId").equals(r.get("consultingNumber"))) o = x;
        }
        if (o == null) throw new ApiError("400", "咨询不存在");
        String text = r.get("answerText");
        if (text == null || text.isEmpty()) throw new ApiError("400", "回答内容不能为空");
        Bid b = o.bid(u);
        if (b != null && !b.answerId.isEmpty()) throw new ApiError("400", "已经回答");
        if (o.orderType == 1) {
            if (o.orderStatus != 11) throw new ApiError("400", "该咨询已结束");
            b = new Bid(u);
            o.bids.add(b);
        } else if (o.lawyer != u || o.orderStatus != 17) {
            throw new ApiError("400", "您不能回答该咨询");
        }
        b.answerId = "A" + r.state.newId();
        b.content = text;
        b.creDttm = State.now();
        o.data.addProperty("answerStatus", 1);
        o.version++;
        JsonObject j = new JsonObject();
        j.addProperty("answerID", b.answerId);
        return j;
    }

    /** The owner asks again (flag 0) or the answering lawyer answers again (flag 1) under an answer. */
    static Object addExchange(Req r) {
        State.User u = r.user();
        Object[] ob = answer(r);
        Order o = (Order) ob[0];
        Bid b = (Bid) ob[1];
        if (u != o.owner && u != b.lawyer) throw new ApiError("400", "您不能回复该回答");
        String text = r.get("imContent");
        if (text == null || text.isEmpty()) throw new ApiError("400", "回复内容不能为空");
        JsonObject t = new JsonObject();
        t.addProperty("content", text);
        t.addProperty("time", State.now());
        t.addProperty("photoUrl", u.photoUrl);
        t.addProperty("userName", u == o.owner ? u.userName : u.realName);
        t.addProperty("contentFlag", u == o.owner ? 0 : 1);
        b.exchanges.add(t);
        return new JsonObject();
    }

    /** A signed-in user likes an answer, once. */
    static Object addThumbup(Req r) {
        State.User u = r.user();
        Bid b = (Bid) answer(r)[1];
        if (!b.thumbups.add(u)) throw new ApiError("400", "您已经点过赞了");
        return new JsonObject();
    }

    /** The owner adopts one answer: it and the order are marked used, and the consultation ends (21). */
    static Object usedAnswer(Req r) {
        State.User u = r.user();
        Object[] ob = answer(r);
        Order o = (Order) ob[0];
        if (o.owner != u) throw new ApiError("400", "无权操作该订单");
        if (o.str("isUsed").equals("1")) throw new ApiError("400", "已采纳过回答");
        ((Bid) ob[1]).isUsed = 1;
        o.data.addProperty("isUsed", 1);
        o.change(21);
        return new JsonObject();
    }
}
