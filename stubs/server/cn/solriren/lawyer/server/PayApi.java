// Stand-in for the back-end server's payment side (see Server): prepay answers for the WeChat and
// Alipay SDKs, the client's payment notice, coupons and rewards. No money moves: an order or reward
// is paid when the app reports the SDK's success (updatePaymentStatus 1) for a prepay it asked for.
package cn.solriren.lawyer.server;

import cn.solriren.lawyer.server.Orders.Bid;
import cn.solriren.lawyer.server.Orders.Order;
import cn.solriren.lawyer.server.Server.ApiError;
import cn.solriren.lawyer.server.Server.Req;
import cn.solriren.lawyer.server.State.Coupon;
import cn.solriren.lawyer.server.State.Payment;
import cn.solriren.lawyer.server.State.Refund;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class PayApi {

    /** Order type names, as the app shows them (1..7). */
    static final String[] TYPES = {"", "免费咨询", "快速咨询", "电话咨询", "合同起草", "合同审核", "委托事务", "法律顾问"};
    /** The coupons the back office gives every new customer or company account (seed.json couponGifts). */
    private static final JsonArray GIFTS = State.seed("couponGifts").getAsJsonArray();

    static void register() {
        Server.route("/api/payment/checkCoupon", PayApi::checkCoupon);
        Server.route("/api/personal/findCouponInfo", PayApi::coupons);
        Server.route("/api/payment/getAlipaymentInfo", r -> prepay(r, 1));
        Server.route("/api/payment/getWeixinPaymentInfo", r -> prepay(r, 2));
        Server.route("/api/payment/getAlipayRewardInfo", r -> reward(r, 1));
        Server.route("/api/payment/getWeixinRewardInfo", r -> reward(r, 2));
        Server.route("/api/payment/updatePaymentStatus", PayApi::updatePaymentStatus);
        Server.route("/api/requestRefund/applyRefund", PayApi::applyRefund);
        Server.route("/api/requestRefund/confirmRefund", PayApi::confirmRefund);
        Server.route("/api/requestRefund/getRefundList", PayApi::refundList);
        Server.route("/api/requestRefund/getRefundDetail", PayApi::refundDetail);
        Server.route("/api/order/evaluationOrder", PayApi::evaluate);
    }

    // ---- coupons ----

    /** The user's coupons; a customer or company gets the welcome coupons on first sight. */
    public static List<Coupon> coupons(State s, State.User u) {
        if ((u.userType == 0 || u.userType == 2) && s.gifted.add(u)) {
            for (JsonElement e : GIFTS) {
                JsonObject g = e.getAsJsonObject();
                grant(s, u, g.get("couponName").getAsString(), g.get("couponAmt").getAsFloat(),
                        g.get("orderAmtLimit").getAsFloat(), g.get("businessType").getAsInt(),
                        g.get("couponType").getAsInt(), g.get("days").getAsInt());
            }
        }
        List<Coupon> res = new ArrayList<>();
        for (Coupon c : s.coupons) {
            if (c.owner == u) res.add(c);
        }
        return res;
    }

    /** Gives the user a coupon valid from now for the given days (what the back office does). */
    public static Coupon grant(State s, State.User u, String name, float amt, float limit, int businessType,
            int type, int days) {
        Coupon c = new Coupon();
        c.couponId = "Q" + s.newId();
        c.owner = u;
        c.couponName = name;
        c.couponAmt = amt;
        c.orderAmtLimit = limit;
        c.businessType = businessType;
        c.couponType = type;
        c.effectivedt = State.now();
        c.expirydttm = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()
                + days * 86400000L));
        s.coupons.add(c);
        return c;
    }

    static boolean usable(Coupon c) {
        return c.useStatus == 0 && c.expirydttm.compareTo(State.now()) > 0;
    }

    /** {data:[Ticket], totalCount}: unused coupons; for an order (lockStatus 0) only the free ones of its type. */
    static Object coupons(Req r) {
        State.User u = r.user();
        int type = r.getInt("businessType", 0);
        boolean choosing = r.getInt("lockStatus", 3) != 3;
        List<JsonObject> rows = new ArrayList<>();
        for (Coupon c : coupons(r.state, u)) {
            if (!usable(c)) continue;
            if (choosing && (c.lockedOrder != null || c.businessType != 0 && c.businessType != type)) continue;
            if (!choosing && type != 0 && type != 8 && c.businessType != 0 && c.businessType != type) continue;
            rows.add(Server.GSON.toJsonTree(c).getAsJsonObject());
        }
        JsonObject j = Orders.page(r, rows);
        j.addProperty("totalCount", rows.size());
        return j;
    }

    /** The unused coupon held for this order, or a Ticket with a null couponId. */
    static Object checkCoupon(Req r) {
        String number = r.get("orderNumber");
        for (Coupon c : r.state.coupons) {
            if (number != null && number.equals(c.lockedOrder) && usable(c)) return c;
        }
        return new JsonObject();
    }

    // ---- prepay ----

    /** What the order costs: the consult fee (fast, phone), else the chosen bid's amount. */
    static double price(State s, Order o, Bid bid) {
        if (o.orderType == 2) return s.base.get("quickConsultFee").getAsDouble();
        if (o.orderType == 3) return s.base.get("phoneConsultFee").getAsDouble();
        return Double.parseDouble(bid.lawyerAmt.isEmpty() ? "0" : bid.lawyerAmt);
    }

    /**
     * Prepay of an order: fast and phone at 22; types 4-7 at 11 for a bidder (lawyerId). A coupon
     * (couponsID) of the payer, unused, for this type and price, is held for the order.
     */
    static Object prepay(Req r, int channel) {
        Order o = OrderApi.own(r);
        Bid bid = null;
        if (o.orderType == 2 || o.orderType == 3) {
            if (o.orderStatus != 22) throw new ApiError("400", "该订单无需支付");
        } else {
            if (o.orderStatus != 11 || o.isPay == 1) throw new ApiError("400", "该订单无需支付");
            for (Bid b : o.bids) {
                if (b.lawyer.pid.equals(r.get("lawyerId"))) bid = b;
            }
            if (bid == null) throw new ApiError("400", "该律师未接单");
        }
        double price = price(r.state, o, bid);
        Coupon coupon = null;
        String cid = r.get("couponsID");
        for (Coupon c : r.state.coupons) {
            if (o.orderNumber.equals(c.lockedOrder)) c.lockedOrder = null;
            if (c.couponId.equals(cid)) coupon = c;
        }
        if (cid != null && !cid.isEmpty()) {
            if (coupon == null || coupon.owner != o.owner || !usable(coupon)
                    || coupon.lockedOrder != null) throw new ApiError("400", "优惠券不可用");
            if (coupon.businessType != 0 && coupon.businessType != o.orderType) throw new ApiError("400", "该优惠券不适用于此订单");
            if (price < coupon.orderAmtLimit) throw new ApiError("400", "订单金额未达到优惠券使用条件");
            coupon.lockedOrder = o.orderNumber;
        }
        Payment p = payment(r.state, o, channel, false);
        p.lawyerId = bid == null ? "" : bid.lawyer.pid;
        p.couponId = coupon == null ? null : coupon.couponId;
        p.amount = Math.max(0.01, price - (coupon == null ? 0 : coupon.couponAmt));
        JsonObject res = new JsonObject();
        res.add("orderInfo", sdkOrder(p, TYPES[o.orderType]));
        return res;
    }

    /** A new waiting payment for the order; earlier waiting ones of it lapse. */
    static Payment payment(State s, Order o, int channel, boolean reward) {
        for (Payment p : s.payments) {
            if (p.orderNumber.equals(o.orderNumber) && p.status == 0) p.status = 2;
        }
        Payment p = new Payment();
        p.id = "P" + s.newId();
        p.orderNumber = o.orderNumber;
        p.payer = o.owner;
        p.channel = channel;
        p.reward = reward;
        s.payments.add(p);
        return p;
    }

    /** The SDK's order: Alipay's signed order string, or WeChat's prepay fields. */
    static JsonElement sdkOrder(Payment p, String subject) {
        String amt = String.format("%.2f", p.amount);
        String sign = Integer.toHexString((p.id + amt).hashCode());
        if (p.channel == 1) {
            return new com.google.gson.JsonPrimitive("partner=\"2088000000000000\"&out_trade_no=\"" + p.id
                    + "\"&subject=\"" + subject + "\"&total_fee=\"" + amt + "\"&sign=\"" + sign + "\"");
        }
        JsonObject w = new JsonObject();
        w.addProperty("appid", "YOUR_WX_APP_ID");
        w.addProperty("partnerid", "1300000000");
        w.addProperty("prepayid", p.id);
        w.addProperty("noncestr", Integer.toHexString(p.hashCode()));
        w.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        w.addProperty("sign", sign);
        return w;
    }

    /** Reward (tip) for the lawyer of a consultation: the adopted answer's (free) or the chosen one. */
    static Object reward(Req r, int channel) {
        Order o = OrderApi.own(r);
        double amt = r.getInt("paymentAmt", 0);
        if (amt <= 0) throw new ApiError("400", "打赏金额错误");
        if (rewarded(o) == null) throw new ApiError("400", "没有可打赏的律师");
        Payment p = payment(r.state, o, channel, true);
        p.lawyerId = rewarded(o).pid;
        p.amount = amt;
        JsonObject res = new JsonObject();
        res.add("RewardInfo", sdkOrder(p, "打赏"));
        return res;
    }

    /** Who a reward goes to: the lawyer of the adopted answer, else the chosen lawyer. */
    static State.User rewarded(Order o) {
        for (Bid b : o.bids) {
            if (b.isUsed == 1) return b.lawyer;
        }
        return o.lawyer;
    }

    // ---- the payment notice ----

    /**
     * The app's notice of the SDK's answer for the order's waiting payment: "0" leaves it unpaid,
     * "1" pays it. A paid order: fast and phone 22 → 11; a chosen bidder's order → 17 (4), 13 (5),
     * 16 (6, 7); its coupon is used; the lawyer's pending money gets the amount. A reward goes to
     * the lawyer's pending money.
     */
    static Object updatePaymentStatus(Req r) {
        State.User u = r.user();
        Payment p = null;
        for (Payment x : r.state.payments) {
            if (x.orderNumber.equals(r.get("orderNumber")) && x.payer == u && x.status == 0) p = x;
        }
        if (p == null) throw new ApiError("400", "没有待支付的订单");
        if (!"1".equals(r.get("paymentStatus"))) {
            p.status = 2;
            return new JsonObject();
        }
        p.status = 1;
        Order o = Orders.find(r.state, p.orderNumber);
        State.User lawyer = null;
        for (State.User x : r.state.users) {
            if (x.pid.equals(p.lawyerId)) lawyer = x;
        }
        if (p.reward) {
            o.data.addProperty("rewardAmt", (long) p.amount);
            o.version++;
            credit(r.state, lawyer, "打赏", o.orderNumber, p.amount);
            return new JsonObject();
        }
        o.isPay = 1;
        o.paymentStatus = 1;
        o.couponId = p.couponId;
        for (Coupon c : r.state.coupons) {
            if (c.couponId.equals(p.couponId)) c.useStatus = 1;
        }
        if (lawyer == null) {
            o.change(11);
        } else {
            o.lawyer = lawyer;
            o.lawyerAmt = o.bid(lawyer).lawyerAmt;
            o.barginDttm = State.now();
            o.change(o.orderType == 4 ? 17 : o.orderType == 5 ? 13 : 16);
            credit(r.state, lawyer, TYPES[o.orderType], o.orderNumber, Double.parseDouble(o.lawyerAmt));
        }
        return new JsonObject();
    }

    /** Puts an income into the lawyer's pending money, or his balance when the order is finished. */
    public static void credit(State s, State.User lawyer, String type, String orderNumber, double amount) {
        State.Ledger l = new State.Ledger();
        l.lawyer = lawyer.pid;
        l.type = type;
        l.orderNumber = orderNumber;
        l.amount = amount;
        l.settled = Orders.find(s, orderNumber).orderStatus == 21;
        s.ledger.add(l);
    }

    // ---- refunds ----

    /** The paid payment of the order (not a reward), or null. */
    static Payment paid(State s, String orderNumber) {
        for (Payment p : s.payments) {
            if (p.orderNumber.equals(orderNumber) && p.status == 1 && !p.reward) return p;
        }
        return null;
    }

    /**
     * The owner asks for his money back on a paid order not yet finished, with no request open:
     * the chosen lawyer is asked first (order 24); with none yet, the platform (order 18).
     */
    static Object applyRefund(Req r) {
        Order o = OrderApi.own(r);
        Payment p = paid(r.state, o.orderNumber);
        if (o.isPay != 1 || p == null) throw new ApiError("400", "该订单未支付");
        if (o.orderStatus == 14 || o.orderStatus >= 18 && o.orderStatus <= 21 || o.orderStatus == 24) {
            throw new ApiError("400", "当前订单状态不能申请退款");
        }
        refundRequest(r, o, p);
        o.change(o.lawyer == null ? 18 : 24);
        return Orders.op(o);
    }

    /** A refund request for the order's payment: to its lawyer first, with none to the platform (auditStatus -1). */
    static void refundRequest(Req r, Order o, Payment p) {
        Refund f = new Refund();
        f.refundId = "R" + r.state.newId();
        f.orderNumber = o.orderNumber;
        f.orderType = o.orderType;
        f.refundReason = r.get("refundReason") == null ? "" : r.get("refundReason");
        f.refundAmt = String.format("%.2f", p.amount);
        f.actRefundChannel = p.channel;
        f.prevStatus = o.orderStatus;
        f.auditStatus = o.lawyer == null ? -1 : 0;
        r.state.refunds.add(f);
    }

    static Refund refund(Req r) {
        for (Refund f : r.state.refunds) {
            if (f.refundId.equals(r.get("refundId"))) return f;
        }
        throw new ApiError("400", "退款申请不存在");
    }

    /** The order's lawyer agrees (isAccept 1: the platform checks next, order 18) or refuses (back as it was). */
    static Object confirmRefund(Req r) {
        State.User u = r.user();
        Refund f = refund(r);
        Order o = Orders.find(r.state, f.orderNumber);
        if (o.lawyer != u) throw new ApiError("400", "无权处理该退款申请");
        if (f.auditStatus != 0) throw new ApiError("400", "该退款申请已处理");
        f.auditDttm = State.now();
        if (r.getInt("isAccept", 0) == 1) {
            f.auditStatus = 1;
            o.change(18);
        } else {
            f.auditStatus = 2;
            o.change(f.prevStatus);
        }
        return new JsonObject();
    }

    /**
     * What the back office does with a refund the lawyer agreed to (or that had no lawyer): ok pays
     * the money back (order 19, the lawyer's pending income of it is taken back), else the order
     * goes back as it was.
     */
    public static void platformAudit(State s, Refund f, boolean ok) {
        Order o = Orders.find(s, f.orderNumber);
        f.platformAauditDttm = State.now();
        if (!ok) {
            f.platformAuditStatus = 2;
            o.change(f.prevStatus);
            return;
        }
        f.platformAuditStatus = 1;
        f.actRefundFlg = 1;
        f.actRefundDttm = State.now();
        o.change(19);
        s.ledger.removeIf(l -> l.orderNumber.equals(o.orderNumber) && !l.settled && !"打赏".equals(l.type));
    }

    static JsonObject refundRow(State s, Refund f) {
        JsonObject j = Server.GSON.toJsonTree(f).getAsJsonObject();
        j.addProperty("orderStatus", Orders.find(s, f.orderNumber).orderStatus);
        return j;
    }

    /** The customer's requests, or the lawyer's: those on his orders; newest first. */
    static Object refundList(Req r) {
        State.User u = r.user();
        List<JsonObject> rows = new ArrayList<>();
        for (Refund f : r.state.refunds) {
            Order o = Orders.find(r.state, f.orderNumber);
            if (o.owner == u || o.lawyer == u) rows.add(0, refundRow(r.state, f));
        }
        return Orders.page(r, rows);
    }

    /** One request, with the name and photo of the other side (the lawyer for the customer). */
    static Object refundDetail(Req r) {
        State.User u = r.user();
        Refund f = refund(r);
        Order o = Orders.find(r.state, f.orderNumber);
        if (o.owner != u && o.lawyer != u) throw new ApiError("400", "无权查看该退款申请");
        State.User other = o.owner == u ? o.lawyer : o.owner;
        JsonObject j = refundRow(r.state, f);
        j.addProperty("realName", other == null ? "" : name(other));
        j.addProperty("headPhoto", other == null ? "" : other.photoUrl);
        return j;
    }

    /** Real name (lawyer), company name, nickname, else the mobile. */
    static String name(State.User u) {
        for (String n : new String[] {u.realName, u.companyName, u.likeName}) {
            if (n != null && !n.isEmpty()) return n;
        }
        return u.userName;
    }

    // ---- evaluation ----

    /** The owner rates the lawyer of his finished order once (starScore 1-5); the review shows on the lawyer's page. */
    static Object evaluate(Req r) {
        Order o = OrderApi.own(r);
        if (o.orderStatus != 21) throw new ApiError("400", "订单完成后才能评价");
        if (o.isEvaluate == 1) throw new ApiError("400", "您已评价过该订单");
        if (o.lawyer == null || !o.lawyer.pid.equals(r.get("lawyerId"))) throw new ApiError("400", "该律师不是此订单的律师");
        int star = r.getInt("starScore", 0);
        if (star < 1 || star > 5) throw new ApiError("400", "请为律师打分");
        State.Evaluation e = new State.Evaluation(o.lawyer.pid, o.owner.pid, star,
                r.get("evaluationDesc") == null ? "" : r.get("evaluationDesc"));
        e.pid = r.state.newId();
        e.orderId = o.orderNumber;
        e.businessType = String.valueOf(o.orderType);
        r.state.evaluations.add(e);
        o.isEvaluate = 1;
        o.version++;
        return new JsonObject();
    }
}
