// Stand-in for the back-end server's endpoints by which customers find lawyers (see Server):
// search, nearby, a lawyer's page and reviews, following, the platform team.
package cn.solriren.lawyer.server;

import cn.solriren.lawyer.server.Server.ApiError;
import cn.solriren.lawyer.server.Server.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

final class LawyerApi {

    static void register() {
        Server.route("/api/lawyer/findLawyerList", LawyerApi::findLawyerList);
        Server.route("/api/lawyer/lawyerList", LawyerApi::lawyerList);
        Server.route("/api/lawyer/findLawyerInfo", LawyerApi::findLawyerInfo);
        Server.route("/api/lawyer/findValuate", LawyerApi::findValuate);
        Server.route("/api/lawyer/addWatch", r -> watch(r, true));
        Server.route("/api/lawyer/removeWatch", r -> watch(r, false));
        Server.route("/api/personal/findWatchInfo", LawyerApi::findWatchInfo);
        Server.route("/api/lawyer/getTeamInfo", LawyerApi::getTeamInfo);
    }

    /**
     * Verified lawyers by city, case type (a sub type or its parent) and name or firm, sorted by
     * sortType: 1 overall (more reviews, then higher score), 2/3 working years up/down, 4/5 score up/down.
     */
    static Object findLawyerList(Req r) {
        State.User viewer = viewer(r);
        String city = r.get("city"), caseType = r.get("caseTypeId"), search = r.get("search");
        List<State.User> found = new ArrayList<>();
        for (State.User u : lawyers(r.state)) {
            if (!empty(city) && !city.equals(u.cityId)) continue;
            if (!empty(search) && !u.realName.contains(search) && !u.lawFirms.contains(search)) continue;
            if (!empty(caseType) && !hasCaseType(r.state, u, caseType)) continue;
            found.add(u);
        }
        Comparator<State.User> years = Comparator.comparingInt(LawyerApi::workingLife);
        Comparator<State.User> score = Comparator.comparingDouble(u -> score(r.state, u));
        Comparator<State.User> sort;
        switch (r.getInt("sortType", 1)) {
            case 2: sort = years; break;
            case 3: sort = years.reversed(); break;
            case 4: sort = score; break;
            case 5: sort = score.reversed(); break;
            default: sort = Comparator.<State.User>comparingInt(u -> reviews(r.state, u).size()).reversed()
                    .thenComparing(score.reversed());
        }
        found.sort(sort);
        return data(r, found, viewer, null);
    }

    /** Lawyers who have reported a position, nearest to latitude/longitude first, with the distance. */
    static Object lawyerList(Req r) {
        final double lat = Double.parseDouble(r.get("latitude")), lng = Double.parseDouble(r.get("longitude"));
        List<State.User> found = new ArrayList<>();
        for (State.User u : lawyers(r.state)) {
            if (!empty(u.latitude) && !empty(u.longitude)) found.add(u);
        }
        found.sort(Comparator.comparingDouble(u -> distance(lat, lng, u)));
        return data(r, found, viewer(r), new double[] {lat, lng});
    }

    /** The lawyers the caller follows, last followed first. */
    static Object findWatchInfo(Req r) {
        State.User me = r.user();
        List<State.User> found = new ArrayList<>();
        for (String pid : watchesOf(r.state, me)) found.add(0, lawyer(r.state, pid));
        return data(r, found, me, null);
    }

    static Object watch(Req r, boolean add) {
        State.User me = r.user();
        String pid = lawyer(r.state, r.get("lawyerId")).pid;
        Set<String> mine = r.state.watches.computeIfAbsent(me.pid, k -> new LinkedHashSet<>());
        if (add) mine.add(pid);
        else mine.remove(pid);
        return new JsonObject();
    }

    /** One lawyer's page: profile, counts, specialties, cases, and whether the caller follows him. */
    static Object findLawyerInfo(Req r) {
        State.User me = r.user();
        return lawyerJson(r.state, lawyer(r.state, r.get("lawyerId")), me, null);
    }

    /** A lawyer's reviews, newest first; type 0 all, 1 good, 2 bad; counts and score over all of them. */
    static Object findValuate(Req r) {
        r.user();
        State.User l = lawyer(r.state, r.get("lawyerId"));
        int type = r.getInt("type", 0), good = 0;
        List<State.Evaluation> all = reviews(r.state, l), shown = new ArrayList<>();
        for (State.Evaluation e : all) {
            if (e.starScore >= 3) good++;
            if (type == 0 || (type == 1) == (e.starScore >= 3)) shown.add(0, e);
        }
        JsonArray list = new JsonArray();
        for (State.Evaluation e : r.page(shown)) {
            State.User u = byPid(r.state, e.user);
            JsonObject o = new JsonObject();
            o.addProperty("pid", e.pid);
            o.addProperty("evaluationUserPhotoUrl", u == null ? "" : u.photoUrl);
            o.addProperty("evaluationUserMobile", u == null ? "" : u.userName);
            o.addProperty("evaluationUserName", u == null ? "" : name(u));
            o.addProperty("creDttm", String.valueOf(e.creDttm));
            o.addProperty("evaluationDesc", e.evaluationDesc);
            o.addProperty("businessType", e.businessType);
            o.addProperty("starScore", e.starScore);
            list.add(o);
        }
        JsonObject res = new JsonObject();
        res.addProperty("praiseCount", String.valueOf(good));
        res.addProperty("badCount", String.valueOf(all.size() - good));
        res.addProperty("allValuateCount", String.valueOf(all.size()));
        res.addProperty("valuateScore", String.format(Locale.ROOT, "%.1f", score(r.state, l)));
        res.add("valuate", list);
        return res;
    }

    /** The platform lawyers' team: the back office's description, counts over its lawyers. */
    static Object getTeamInfo(Req r) {
        JsonObject res = r.state.team.deepCopy();
        int orders = 0, stars = 0, count = 0;
        for (State.User u : lawyers(r.state)) {
            if (u.userType != 4) continue;
            orders += orderCount(r.state, u);
            for (State.Evaluation e : reviews(r.state, u)) {
                stars += e.starScore;
                count++;
            }
        }
        res.addProperty("teamOrderQuantities", String.valueOf(orders));
        res.addProperty("teamEvaluates", String.valueOf(count));
        res.addProperty("teamStarLevel", count == 0 ? 0f : (float) stars / count);
        return res;
    }

    // ---- lawyers as the app's LawyerResult reads them ----

    private static JsonObject data(Req r, List<State.User> found, State.User viewer, double[] from) {
        JsonArray list = new JsonArray();
        for (State.User u : r.page(found)) list.add(lawyerJson(r.state, u, viewer, from));
        JsonObject res = new JsonObject();
        res.add("data", list);
        return res;
    }

    static JsonObject lawyerJson(State s, State.User u, State.User viewer, double[] from) {
        JsonObject o = new JsonObject();
        o.addProperty("lawyerId", u.pid);
        o.addProperty("lawyerMobile", u.userName);
        o.addProperty("lawyerName", u.realName);
        o.addProperty("headPhoto", u.photoUrl);
        o.addProperty("photoUrl", u.photoUrl);
        o.addProperty("provinceName", u.provinceName);
        o.addProperty("cityId", u.cityId);
        o.addProperty("cityName", u.cityName);
        o.addProperty("lawFirms", u.lawFirms);
        o.addProperty("lawyerDescription", u.lawyerInfo);
        o.addProperty("workingLife", workingLife(u));
        o.addProperty("lawyerCertificateStartDt", u.lawyerCertificateStartDt);
        int fans = 0;
        for (Set<String> w : s.watches.values()) if (w.contains(u.pid)) fans++;
        o.addProperty("fansCount", fans);
        o.addProperty("orderCount", orderCount(s, u));
        o.addProperty("valuateCount", reviews(s, u).size());
        o.addProperty("valuateScore", score(s, u));
        o.addProperty("attentionStatus", viewer != null && watchesOf(s, viewer).contains(u.pid) ? 1 : 0);
        o.addProperty("auditStatus", u.auditStatus);
        o.addProperty("certificateAuditStatus", u.certificateAuditStatus);
        o.addProperty("authType", u.authType);
        o.addProperty("lawyerType", u.lawyerType);
        o.addProperty("isPlatformLawyer", u.isPlatformLawyer);
        o.addProperty("latitude", empty(u.latitude) ? 0 : Double.parseDouble(u.latitude));
        o.addProperty("longitude", empty(u.longitude) ? 0 : Double.parseDouble(u.longitude));
        if (from != null) o.addProperty("disstance", String.valueOf(Math.round(distance(from[0], from[1], u))));
        JsonArray expertise = new JsonArray();
        for (String id : s.expertise.getOrDefault(u.pid, Collections.emptyList())) {
            JsonObject t = s.baseRow("subCaseType", "caseTypeId", id);
            if (t != null) expertise.add(t.deepCopy());
        }
        o.add("expertise", expertise);
        JsonArray cases = new JsonArray();
        for (State.LawyerCase c : s.cases) {
            if (u.pid.equals(c.lawyerId)) {
                JsonObject j = Server.GSON.toJsonTree(c).getAsJsonObject();
                j.remove("lawyer");
                cases.add(j);
            }
        }
        o.add("cases", cases);
        return o;
    }

    /** Orders a lawyer has taken: those whose lawyer he is. */
    static int orderCount(State s, State.User u) {
        int n = 0;
        for (Orders.Order o : s.orders) if (o.lawyer == u) n++;
        return n;
    }

    /** Verified lawyers, ordinary (1) and platform (4). */
    static List<State.User> lawyers(State s) {
        List<State.User> res = new ArrayList<>();
        for (State.User u : s.users) {
            if (u.isLawyer() && (u.auditStatus == 1 || u.certificateAuditStatus == 1)) res.add(u);
        }
        return res;
    }

    private static State.User lawyer(State s, String pid) {
        State.User u = byPid(s, pid);
        if (u == null || !u.isLawyer()) throw new ApiError("400", "该律师不存在");
        return u;
    }

    private static State.User byPid(State s, String pid) {
        for (State.User u : s.users) if (u.pid.equals(pid)) return u;
        return null;
    }

    /** The caller when a valid session is sent; these lists are open to visitors too. */
    private static State.User viewer(Req r) {
        String sid = r.get("sessionID");
        return sid == null ? null : r.state.sessions.get(sid);
    }

    private static Set<String> watchesOf(State s, State.User u) {
        return s.watches.getOrDefault(u.pid, new LinkedHashSet<>());
    }

    static List<State.Evaluation> reviews(State s, State.User u) {
        List<State.Evaluation> res = new ArrayList<>();
        for (State.Evaluation e : s.evaluations) if (e.lawyer.equals(u.pid)) res.add(e);
        return res;
    }

    /** Mean stars over a lawyer's reviews, 0 without any. */
    static double score(State s, State.User u) {
        List<State.Evaluation> all = reviews(s, u);
        double sum = 0;
        for (State.Evaluation e : all) sum += e.starScore;
        return all.isEmpty() ? 0 : sum / all.size();
    }

    static int workingLife(State.User u) {
        if (empty(u.lawyerCertificateStartDt)) return 0;
        return Period.between(LocalDate.parse(u.lawyerCertificateStartDt.substring(0, 10)), LocalDate.now()).getYears();
    }

    private static boolean hasCaseType(State s, State.User u, String id) {
        for (String sub : s.expertise.getOrDefault(u.pid, Collections.emptyList())) {
            JsonObject t = s.baseRow("subCaseType", "caseTypeId", sub);
            if (sub.equals(id) || (t != null && id.equals(t.get("parentTypeId").getAsString()))) return true;
        }
        return false;
    }

    private static String name(State.User u) {
        for (String n : new String[] {u.likeName, u.realName, u.companyName}) if (!empty(n)) return n;
        return u.userName;
    }

    /** Metres between a point and a lawyer's reported position (haversine). */
    static double distance(double lat, double lng, State.User u) {
        double la1 = Math.toRadians(lat), la2 = Math.toRadians(Double.parseDouble(u.latitude));
        double a = Math.sin((la2 - la1) / 2), b = Math.sin(Math.toRadians(Double.parseDouble(u.longitude) - lng) / 2);
        return 2 * 6371008.8 * Math.asin(Math.min(1, Math.sqrt(a * a + Math.cos(la1) * Math.cos(la2) * b * b)));
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
