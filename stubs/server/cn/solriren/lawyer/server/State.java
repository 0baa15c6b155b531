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

    // ---- Lawyers as customers find them: follows, reviews, cases, specialties, the team ----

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

    /** One case on a lawyer's page. */
    public static class LawyerCase {
        public String pid = "", lawyer = "", caseTypeId = "", parentTypeId = "", caseType = "", expertise = "",
                caseDesc = "", beginDt = "", endDt = "";
    }

    public final List<Evaluation> evaluations = new ArrayList<>();
    public final List<LawyerCase> cases = new ArrayList<>();
    /** Followed lawyers' pids, in the order followed, by the follower's pid. */
    public final Map<String, java.util.LinkedHashSet<String>> watches = new HashMap<>();
    /** A lawyer's specialties, sub case-type ids, by the lawyer's pid. */
    public final Map<String, List<String>> expertise = new HashMap<>();
    /** The platform lawyers' team as the back office describes it (seed.json "team"). */
    public final JsonObject team = readSeed().getAsJsonObject("team");

    private static JsonObject readSeed() {
        try (Reader in = new InputStreamReader(State.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
