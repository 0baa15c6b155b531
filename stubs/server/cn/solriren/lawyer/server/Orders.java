// Stand-in for the back-end server's order table (see Server): one Order for all seven order types,
// with its bids or answers, and the JSON shapes the app parses for them.
package cn.solriren.lawyer.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * Order types: 1 free, 2 fast, 3 phone, 4 contract drafting, 5 contract review, 6 entrust, 7 adviser.
 * Statuses (endpoints.md §4.3): 10 in review, 11 open, 12 refused, 13 to upload, 14 cancelled,
 * 15 payment confirming, 16 to sign, 17 in progress, 18 refund confirming, 19 refunded, 20 delivered,
 * 21 finished, 22 to pay, 23 service ended, 24 refunding.
 */
public final class Orders {

    /** One bid, taking or answer by a lawyer. */
    public static class Bid {
        public final State.User lawyer;
        public String lawyerAmt = "", biddingScheme = "", creDttm = State.now();
        /** Answers (free, fast): the answer id, its text and whether the customer adopted it. */
        public String answerId = "", content = "";
        public int isUsed;
        /** Who liked this answer. */
        public final Set<State.User> thumbups = new HashSet<>();
        /** The talk under this bid/answer: ImText objects {content, time, photoUrl, userName, contentFlag}. */
        public final List<JsonObject> exchanges = new ArrayList<>();

        public Bid(State.User lawyer) {
            this.lawyer = lawyer;
        }
    }

    public static class Order {
        public String orderNumber, creDttm = State.now(), operateTime = creDttm;
        public int orderType, orderStatus, version;
        public State.User owner;
        /** Type-specific fields under the app's JSON names (title, contentDesc, caseTypeId, caseTypeDesc,
         *  parentTypeId, region, quotationMin/Max, consultingId, isUsed...); copied into details as they are. */
        public final JsonObject data = new JsonObject();
        /** Image URLs, served as img:[{img, id}]. */
        public final List<String> images = new ArrayList<>();
        public final List<Bid> bids = new ArrayList<>();
        /** The chosen lawyer, his amount and when he was chosen. */
        public State.User lawyer;
        public String lawyerAmt = "", barginDttm = "";
        public int isPay, paymentStatus, isEvaluate;
        public String couponId;
        /** Users who deleted it (deleteOrder) or cleared it from a list (emptyOrder): hidden from them. */
        public final Set<State.User> deleted = new HashSet<>(), emptied = new HashSet<>();

        /** Sets the status, bumps the version and stamps the operation time. */
        public void change(int status) {
            orderStatus = status;
            version++;
            operateTime = State.now();
        }

        /** This lawyer's bid or answer, or null. */
        public Bid bid(State.User u) {
            for (Bid b : bids) {
                if (b.lawyer == u) return b;
            }
            return null;
        }

        public boolean hiddenFor(State.User u) {
            return deleted.contains(u) || emptied.contains(u);
        }

        /** Finished, cancelled, refused or refunded: shown in the history lists (isHistory=1). */
        public boolean isHistory() {
            return orderStatus == 21 || orderStatus == 14 || orderStatus == 12 || orderStatus == 19;
        }

        /** The caller bid on it and lost: another lawyer was chosen, or it was cancelled. */
        public boolean lostBy(State.User u) {
            return bid(u) != null && (orderStatus == 14 || lawyer != null && lawyer != u);
        }

        /** In a lawyers' hall: open, dealt or finished (ordering 0), else of that status. */
        public boolean inHall(int ordering) {
            return ordering == 0 ? orderStatus == 11 || orderStatus == 17 || orderStatus == 21 : orderStatus == ordering;
        }

        /** Of this parent or sub case type (null or empty: any). */
        public boolean ofCaseType(String ct) {
            return ct == null || ct.isEmpty() || ct.equals(str("caseTypeId")) || ct.equals(str("parentTypeId"));
        }

        public String str(String key) {
            JsonElement e = data.get(key);
            return e == null || e.isJsonNull() ? "" : e.getAsString();
        }
    }

    private Orders() {
    }

    /** A new order of this type for the owner, with a new order number, stored in the state. */
    public static Order create(State s, State.User owner, int type, int status) {
        Order o = new Order();
        o.orderNumber = new SimpleDateFormat("yyyyMMdd").format(new Date()) + s.newId();
        o.owner = owner;
        o.orderType = type;
        o.orderStatus = status;
        s.orders.add(o);
        return o;
    }

    /** The order with this number; 400 "订单不存在" if none. */
    public static Order find(State s, String orderNumber) {
        for (Order o : s.orders) {
            if (o.orderNumber.equals(orderNumber)) return o;
        }
        throw new Server.ApiError("400", "订单不存在");
    }

    /** The order of the request's orderNumber, which must be of this type (else 400 with the message). */
    public static Order find(Server.Req r, int type, String msg) {
        Order o = find(r.state, r.get("orderNumber"));
        if (o.orderType != type) throw new Server.ApiError("400", msg);
        return o;
    }

    /** The order of the type for its owner or a bidder (400 "无权查看该订单" for others). */
    public static Order forParty(Server.Req r, int type) {
        State.User u = r.user();
        Order o = find(r, type, "订单类型错误");
        if (o.owner != u && o.bid(u) == null) throw new Server.ApiError("400", "无权查看该订单");
        return o;
    }

    /** The price range quotationMin..quotationMax asked for: 400 if not numbers, else badRange if not 0 < min <= max. */
    public static long[] quotation(Server.Req r, String badRange) {
        long min, max;
        try {
            min = Long.parseLong(r.get("quotationMin"));
            max = Long.parseLong(r.get("quotationMax"));
        } catch (NumberFormatException e) {
            throw new Server.ApiError("400", "请填写您的报价");
        }
        if (min <= 0 || max < min) throw new Server.ApiError("400", badRange);
        return new long[] {min, max};
    }

    /** Puts caseTypeId, caseTypeDesc and parentTypeId for a parent or sub case-type id into the data. */
    public static void caseType(State s, Order o, String id) {
        o.data.addProperty("caseTypeId", id == null ? "" : id);
        o.data.addProperty("parentTypeId", id == null ? "" : id);
        o.data.addProperty("caseTypeDesc", "");
        for (String list : new String[] {"caseType", "subCaseType"}) {
            for (JsonElement e : s.base.getAsJsonArray(list)) {
                JsonObject t = e.getAsJsonObject();
                if (!t.get("caseTypeId").getAsString().equals(id)) continue;
                o.data.addProperty("caseTypeDesc", t.get("caseTypeName").getAsString());
                if (t.has("parentTypeId")) o.data.add("parentTypeId", t.get("parentTypeId"));
            }
        }
    }

    /** Keeps the comma-joined image URLs of an attachment field. */
    public static void images(Order o, String attachment) {
        if (attachment == null) return;
        for (String url : attachment.split(",")) {
            if (!url.trim().isEmpty()) o.images.add(url.trim());
        }
    }

    /** OrderResp: {orderNumber, creDttm, orderStatus}. */
    public static JsonObject resp(Order o) {
        JsonObject j = new JsonObject();
        j.addProperty("orderNumber", o.orderNumber);
        j.addProperty("creDttm", o.creDttm);
        j.addProperty("orderStatus", o.orderStatus);
        return j;
    }

    /** OrderOp: {operateTime, orderStatus}. */
    public static JsonObject op(Order o) {
        JsonObject j = new JsonObject();
        j.addProperty("operateTime", o.operateTime);
        j.addProperty("orderStatus", o.orderStatus);
        return j;
    }

    /** img:[{img, id}]. */
    public static JsonArray img(Order o) {
        JsonArray a = new JsonArray();
        for (int i = 0; i < o.images.size(); i++) {
            JsonObject j = new JsonObject();
            j.addProperty("img", o.images.get(i));
            j.addProperty("id", i + 1);
            a.add(j);
        }
        return a;
    }

    /** The fields every list row and detail shares, plus the order's data and images. */
    public static JsonObject row(Order o) {
        JsonObject j = resp(o);
        j.addProperty("version", o.version);
        j.addProperty("isEvaluate", o.isEvaluate);
        j.addProperty("isPay", o.isPay);
        j.addProperty("paymentStatus", o.paymentStatus);
        j.addProperty("userName", o.owner.userName);
        j.addProperty("userPhoto", o.owner.photoUrl);
        j.addProperty("photoUrl", o.owner.photoUrl);
        j.addProperty("lawyerAmt", o.lawyerAmt);
        j.addProperty("barginDttm", o.barginDttm);
        j.addProperty("biddingNum", o.bids.size());
        j.addProperty("orderNum", o.bids.size());
        j.addProperty("businessType", o.orderType);
        for (Map.Entry<String, JsonElement> e : o.data.entrySet()) j.add(e.getKey(), e.getValue().deepCopy());
        j.add("img", img(o));
        return j;
    }

    /** A hall row: the row plus whether the viewer bid on or took it (isBided) and isPlatform. */
    public static JsonObject hallRow(Order o, State.User viewer, int isPlatform) {
        JsonObject j = row(o);
        j.addProperty("isBided", o.bid(viewer) != null ? 1 : 0);
        j.addProperty("isPlatform", isPlatform);
        return j;
    }

    /** OrderReceiver: one bid or answer as the viewer sees it (isThumbup is the viewer's). */
    public static JsonObject receiver(State s, Order o, Bid b, State.User viewer) {
        State.User l = b.lawyer;
        JsonObject j = new JsonObject();
        j.addProperty("lawyerId", l.pid);
        j.addProperty("lawyerMobile", l.userName);
        j.addProperty("realName", l.realName);
        j.addProperty("lawyerPhoto", l.photoUrl);
        j.addProperty("lawFirms", l.lawFirms);
        j.addProperty("lawyerType", l.lawyerType);
        j.addProperty("score", (float) LawyerApi.score(s, l));
        j.addProperty("lawyerAmt", b.lawyerAmt);
        j.addProperty("barginDttm", o.lawyer == l ? o.barginDttm : b.creDttm);
        j.addProperty("lawyerSolutionDesc", b.biddingScheme);
        j.addProperty("content", b.content);
        j.addProperty("answerId", b.answerId);
        j.addProperty("consultingId", o.str("consultingId"));
        j.addProperty("isUsed", b.isUsed);
        j.addProperty("isThumbup", b.thumbups.contains(viewer) ? 1 : 0);
        j.addProperty("thumbupNum", b.thumbups.size());
        JsonArray im = new JsonArray();
        for (JsonObject t : b.exchanges) im.add(t.deepCopy());
        j.add("imText", im);
        return j;
    }

    /** /api/order/lawyer's {data:[OrderReceiver]}: the chosen lawyer first, then the viewer's own, then the rest. */
    public static JsonObject receivers(State s, Order o, State.User viewer) {
        List<Bid> sorted = new ArrayList<>(o.bids);
        sorted.sort((a, b) -> rank(o, a, viewer) - rank(o, b, viewer));
        JsonArray data = new JsonArray();
        for (Bid b : sorted) data.add(receiver(s, o, b, viewer));
        JsonObject j = new JsonObject();
        j.add("data", data);
        return j;
    }

    private static int rank(Order o, Bid b, State.User viewer) {
        return b.lawyer == o.lawyer ? 0 : b.lawyer == viewer ? 1 : 2;
    }

    /** {data:[rows]} of one page. */
    public static JsonObject page(Server.Req r, List<JsonObject> rows) {
        JsonArray data = new JsonArray();
        for (JsonObject j : r.page(rows)) data.add(j);
        JsonObject j = new JsonObject();
        j.add("data", data);
        return j;
    }

    /** {data:[rows]} of one page: the rows of the orders of this type that pass the filter, newest first. */
    public static JsonObject page(Server.Req r, int type, Predicate<Order> keep, Function<Order, JsonObject> row) {
        List<JsonObject> rows = new ArrayList<>();
        for (int i = r.state.orders.size() - 1; i >= 0; i--) {
            Order o = r.state.orders.get(i);
            if (o.orderType == type && keep.test(o)) rows.add(row.apply(o));
        }
        return page(r, rows);
    }

    /** The customer's own orders of the type, or the orders a lawyer won; current (isHistory 0) or history. */
    public static JsonObject won(Server.Req r, int type, Function<Order, JsonObject> row) {
        State.User u = r.user();
        boolean lawyer = u.isLawyer(), history = r.getInt("isHistory", 0) == 1;
        return page(r, type, o -> (lawyer ? o.lawyer == u : o.owner == u) && !o.hiddenFor(u) && o.isHistory() == history, row);
    }
}
