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
        /** yyyy-MM-dd the practising licence was issued; a lawyer's working years count from it. */
        public String lawyerCertificateStartDt = "";

        public boolean isLawyer() {
            return userType == 1 || userType == 4;
        }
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
        base = seed("base").getAsJsonObject();
        users = Server.GSON.fromJson(seed("users"), new TypeToken<ArrayList<User>>() {}.getType());
        news = Server.GSON.fromJson(seed("news"), new TypeToken<ArrayList<JsonObject>>() {}.getType());
        notices = Server.GSON.fromJson(seed("notices"), new TypeToken<ArrayList<JsonObject>>() {}.getType());
    }

    /** A fresh copy of one part of seed.json. */
    static com.google.gson.JsonElement seed(String name) {
        try (Reader in = new InputStreamReader(State.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject().get(name);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The row of the base data list whose key field has this value, or null. */
    public JsonObject baseRow(String list, String key, String value) {
        for (com.google.gson.JsonElement e : base.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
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
    /** Objects put to the file storage, by path; STS security tokens handed out. */
    public final Map<String, byte[]> files = new HashMap<>();
    public final java.util.Set<String> stsTokens = new java.util.HashSet<>();
    /** Every order of every type (see Orders). */
    public final List<Orders.Order> orders = new ArrayList<>();
    /** Opinions sent through /user/addOpinion: pid, userId, content, createDt. */
    public final List<JsonObject> opinions = new ArrayList<>();
    /** The web pages the back office publishes, by path (e.g. /web/changjianwenti.html): title, body. */
    public final JsonObject pages = seed("pages").getAsJsonObject();

    // ---- lawyer profile, cases and money (LawyerProfileApi) ----

    /** A case on a lawyer's page, under LawyerCaseResult's JSON names; lawyerId is its owner's pid. */
    public static class LawyerCase {
        public String pid, lawyerId, parentTypeId, caseType, caseTypeId, expertise, caseDesc, beginDt, endDt;
    }

    public final List<LawyerCase> cases = new ArrayList<>();
    /** Lawyer pid to his specialties (sub case-type ids). */
    public final Map<String, List<String>> expertise = new HashMap<>();
    /** Lawyer pid to his last certification request, under the findValistringInfo names. */
    public final Map<String, JsonObject> validations = new HashMap<>();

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
     * A refund request, under the app's names. auditStatus (lawyer) 0 pending, 1 agreed, 2 refused,
     * -1 no lawyer to ask; platformAuditStatus 0 pending, 1 ok, 2 refused; actRefundFlg 2 refunding,
     * 1 refunded; actRefundChannel 1 Alipay, 2 WeChat.
     */
    public static class Refund {
        public String refundId, orderNumber, requestRefundDttm = now(), refundReason, refundAmt,
                auditDttm = "", platformAauditDttm = "", actRefundDttm = "";
        public int orderType, auditStatus, platformAuditStatus, actRefundFlg, actRefundChannel;
        /** The order's status before the request, restored when it is refused. */
        public transient int prevStatus;
    }

    public final List<Refund> refunds = new ArrayList<>();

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

    /** A lawyer's bank card; bankOwner is the bank's name. */
    public static class BankCard {
        public String bankId, lawyerId, bankOwner, lawyerBankCardNumber, bankAccountName, bankAccountIdNumber;
        public int sortNum;
        public boolean isRecentlyUsed;
    }

    public final List<BankCard> cards = new ArrayList<>();

    /** A withdrawal request; processStatus 1 in progress, 2 done, 3 failed (set by the back office). */
    public static class Withdraw {
        public String pid, lawyerId, title, requestDttm, withdrawAmt, checkDttm = "", checkText = "", lawyerBankCardNumber;
        public int processStatus = 1;
    }

    public final List<Withdraw> withdrawals = new ArrayList<>();

    // ---- Lawyers as customers find them: follows, reviews, the team (LawyerApi) ----

    /** One review of a lawyer by a customer (/order/evaluationOrder adds them). */
    public static class Evaluation {
        public String pid = "", lawyer = "", user = "", orderId = "", businessType = "", evaluationDesc = "";
        /** 1 to 5 stars; 3 and up counts as good, below 3 as bad. */
        public int starScore;
        /** Milliseconds since the epoch, as the app reads it. */
        public long creDttm = System.currentTimeMillis();

        public Evaluation(String lawyer, String user, int starScore, String evaluationDesc) {
            this.lawyer = lawyer;
            this.user = user;
            this.starScore = starScore;
            this.evaluationDesc = evaluationDesc;
        }
    }

    public final List<Evaluation> evaluations = new ArrayList<>();
    /** Followed lawyers' pids, in the order followed, by the follower's pid. */
    public final Map<String, java.util.LinkedHashSet<String>> watches = new HashMap<>();
    /** The platform lawyers' team as the back office describes it (seed.json "team"). */
    public final JsonObject team = seed("team").getAsJsonObject();
}
