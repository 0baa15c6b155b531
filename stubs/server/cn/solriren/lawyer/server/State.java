// Stand-in for the back-end server's data store (see Server): in memory, seeded from seed.json.
package cn.solriren.lawyer.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** Everything the server holds. Handlers and tests read and change it directly. */
public class State {

    /** One account, under the JSON names the app reads. userName is the mobile number. */
    public static class User {
        public String pid = "", userName = "", password = "", deviceId = "";
        /** 0 customer, 1 lawyer, 2 company, 4 platform lawyer. */
        public int userType;
        public String photoUrl = "", provinceId = "", provinceName = "", cityId = "", cityName = "",
                countyId = "", countyName = "";
        public String likeName = "";
        public String companyName = "", contactPerson = "", contactPhone = "";
        public String realName = "", lawFirms = "", lawyerInfo = "";
        /** Last position a lawyer reported (/lawyer/saveGrid). */
        public String latitude, longitude;
        /** sex 1 male, 2 female; authType 1 intern, 2 practising; audits 0 in review, 1 passed, 2 rejected, 3 none. */
        public int sex, authType, auditStatus, certificateAuditStatus, lawyerType, isPlatformLawyer;
    }

    /** What /api/initData serves: the row lists, the fees and the version. */
    public final JsonObject base;
    /** When the base data last changed; a client synced after it gets no rows. */
    public String baseTime = now();
    public final List<User> users;
    public final List<JsonObject> news, notices;
    /** Session id to account. */
    public final Map<String, User> sessions = new HashMap<>();
    private int seq = 1000;

    State() {
        try (Reader in = new InputStreamReader(State.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            JsonObject seed = JsonParser.parseReader(in).getAsJsonObject();
            base = seed.getAsJsonObject("base");
            users = Server.GSON.fromJson(seed.get("users"), new TypeToken<ArrayList<User>>() {}.getType());
            news = Server.GSON.fromJson(seed.get("news"), new TypeToken<ArrayList<JsonObject>>() {}.getType());
            notices = Server.GSON.fromJson(seed.get("notices"), new TypeToken<ArrayList<JsonObject>>() {}.getType());
            pages = seed.getAsJsonObject("pages");
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The account with this mobile number, or null. */
    public User user(String mobile) {
        for (User u : users) {
            if (u.userName.equals(mobile)) return u;
        }
        return null;
    }

    /** Opens a session for the account and returns its id. */
    public String login(User u) {
        String sid = UUID.randomUUID().toString().replace("-", "");
        sessions.put(sid, u);
        return sid;
    }

    /** A new id, unique within this state. */
    public String newId() {
        return String.valueOf(++seq);
    }

    /** The time now as the app reads it, yyyy-MM-dd HH:mm:ss. */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** SMS codes "sent", by mobile + "/" + purpose (0 register, 1 new phone, 2 reset password). */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** Objects put to the file storage, by path; STS security tokens handed out; web pages by file name. */
    public final Map<String, byte[]> files = new HashMap<>();
    public final java.util.Set<String> stsTokens = new java.util.HashSet<>();
    public JsonObject pages;
    /** Every order of every type (see Orders). */
    public final List<Orders.Order> orders = new ArrayList<>();

    // ---- payment, coupons, refunds, evaluations (PayApi) ----

    /** A coupon of a customer, under TicketResult's names; lockedOrder: the order it is held for. */
    public static class Coupon {
        public String couponId, couponName, effectivedt, expirydttm;
        public float couponAmt, orderAmtLimit;
        public int couponType, businessType, useStatus;
        public transient User owner;
        public transient String lockedOrder;
    }

    public final List<Coupon> coupons = new ArrayList<>();
    /** Customers who have been given the back office's welcome coupons (couponGifts in seed.json). */
    public final java.util.Set<User> gifted = new java.util.HashSet<>();

    /** A payment asked for (prepay): an order's price or a reward; status 0 waiting, 1 paid, 2 failed. */
    public static class Payment {
        public String id, orderNumber, lawyerId, couponId, time = now();
        public User payer;
        public boolean reward;
        /** 1 Alipay, 2 WeChat. */
        public int channel, status;
        public double amount;
    }

    public final List<Payment> payments = new ArrayList<>();

    /**
     * One money entry of a lawyer: a paid order's income (amount &gt; 0; pending until settled,
     * then part of the balance) or a withdrawal (amount &lt; 0, settled). type is the service name.
     */
    public static class Ledger {
        public String lawyer, type, orderNumber, time = now();
        public double amount;
        public boolean settled;
    }

    public final List<Ledger> ledger = new ArrayList<>();
}
