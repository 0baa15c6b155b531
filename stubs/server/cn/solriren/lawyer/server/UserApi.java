// Stand-in for the back-end server's account endpoints (see Server): SMS codes, registration,
// passwords, phone number, logout and the personal and company profiles.
package cn.solriren.lawyer.server;

import cn.solriren.lawyer.server.Server.ApiError;
import cn.solriren.lawyer.server.Server.Req;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Random;

/**
 * Account endpoints here act only on the in-memory State, and no message ever leaves the process.
 * emitCode stores a random six-digit code in smsCodes under mobile + "/" + purpose, so a test must
 * read the code from that map before calling register, resetPwd or modifyMobile. Those three check
 * the code and then remove it, while checkCode only checks it. Passwords are compared and stored
 * as the plain strings the request gives.
 */
final class UserApi {

    private static final Random RANDOM = new Random();

    static void register() {
        Server.route("/api/user/emitCode", UserApi::emitCode);
        Server.route("/api/user/checkCode", UserApi::checkCode);
        Server.route("/api/user/register", UserApi::register);
        Server.route("/api/user/resetPwd", UserApi::resetPwd);
        Server.route("/api/user/modifyPwd", UserApi::modifyPwd);
        Server.route("/api/user/validateUser", UserApi::validateUser);
        Server.route("/api/user/modifyMobile", UserApi::modifyMobile);
        Server.route("/api/user/setHeadPhoto", UserApi::setHeadPhoto);
        Server.route("/api/logout", UserApi::logout);
        Server.route("/api/personal/modifyUser", UserApi::modifyUser);
        Server.route("/api/company/modifyUser", UserApi::modifyUser);
    }

    /** The account as the app reads it, without password and device id. */
    static JsonObject profile(State.User u) {
        JsonObject o = Server.GSON.toJsonTree(u).getAsJsonObject();
        o.remove("password");
        o.remove("deviceId");
        return o;
    }

    /** "Sends" a new 6-digit code to the mobile for a purpose (code 0 register, 1 new phone, 2 reset password). */
    static Object emitCode(Req r) {
        String mobile = r.get("mobile") != null ? r.get("mobile") : r.tail;
        String purpose = r.get("code");
        boolean known = r.state.user(mobile) != null;
        if (known && !"2".equals(purpose)) throw new ApiError("400", "该手机号已注册");
        if (!known && "2".equals(purpose)) throw new ApiError("400", "该手机号尚未注册");
        r.state.smsCodes.put(mobile + "/" + purpose, String.format("%06d", RANDOM.nextInt(1000000)));
        return new JsonObject();
    }

    private static void checkCode(Req r, String mobile, String purpose, String code) {
        String sent = r.state.smsCodes.get(mobile + "/" + purpose);
        if (sent == null || !sent.equals(code)) throw new ApiError("400", "验证码错误");
    }

    static Object checkCode(Req r) {
        checkCode(r, r.get("mobile"), "2", r.get("code"));
        return new JsonObject();
    }

    /** A new account of type 0, 1 or 2; the app logs in afterwards. */
    static Object register(Req r) {
        String mobile = r.get("userName");
        checkCode(r, mobile, "0", r.get("verificationCode"));
        if (r.state.user(mobile) != null) throw new ApiError("400", "该手机号已注册");
        State.User u = new State.User();
        u.pid = r.state.newId();
        u.userName = mobile;
        u.password = r.get("password");
        u.userType = r.getInt("userType", 0);
        if (u.userType == 1) {
            u.lawyerType = 1;
            u.auditStatus = 3;
            u.certificateAuditStatus = 3;
        }
        r.state.users.add(u);
        r.state.smsCodes.remove(mobile + "/0");
        return profile(u);
    }

    static Object resetPwd(Req r) {
        String mobile = r.get("mobile");
        checkCode(r, mobile, "2", r.get("code"));
        State.User u = r.state.user(mobile);
        if (u == null) throw new ApiError("400", "该手机号尚未注册");
        u.password = r.get("password");
        r.state.smsCodes.remove(mobile + "/2");
        return new JsonObject();
    }

    /** A new password ends the account's sessions: the app asks for a new login. */
    static Object modifyPwd(Req r) {
        State.User u = r.user();
        if (!u.password.equals(r.get("oldPwd"))) throw new ApiError("400", "原密码错误");
        u.password = r.get("newPwd");
        r.state.sessions.values().removeIf(s -> s == u);
        return new JsonObject();
    }

    static Object validateUser(Req r) {
        State.User u = r.user();
        JsonObject res = new JsonObject();
        res.addProperty("isExist", u.userName.equals(r.get("mobile")) && u.password.equals(r.get("password")));
        return res;
    }

    static Object modifyMobile(Req r) {
        State.User u = r.user();
        String mobile = r.get("mobile");
        if (!u.password.equals(r.get("password"))) throw new ApiError("400", "密码错误");
        checkCode(r, mobile, "1", r.get("code"));
        if (r.state.user(mobile) != null) throw new ApiError("400", "该手机号已注册");
        u.userName = mobile;
        r.state.smsCodes.remove(mobile + "/1");
        return new JsonObject();
    }

    static Object setHeadPhoto(Req r) {
        r.user().photoUrl = r.get("photoUrl");
        return new JsonObject();
    }

    static Object logout(Req r) {
        r.user();
        r.state.sessions.remove(r.get("sessionID") != null ? r.get("sessionID") : r.tail);
        return new JsonObject();
    }

    /** Personal (likeName) or company (companyName, contact) data and the region, by ids; names from the base data. */
    static Object modifyUser(Req r) {
        State.User u = r.user();
        if (r.get("likeName") != null) u.likeName = r.get("likeName");
        if (r.get("companyName") != null) u.companyName = r.get("companyName");
        if (r.get("contactPerson") != null) u.contactPerson = r.get("contactPerson");
        if (r.get("contactPhone") != null) u.contactPhone = r.get("contactPhone");
        if (r.get("province") != null) u.provinceName = name(r, "provinces", "province", u.provinceId = r.get("province"));
        if (r.get("city") != null) u.cityName = name(r, "cities", "city", u.cityId = r.get("city"));
        if (r.get("county") != null) u.countyName = name(r, "counties", "county", u.countyId = r.get("county"));
        return profile(u);
    }

    /** The name of a base row (provinces, cities, counties) by id, or "". */
    private static String name(Req r, String table, String prefix, String id) {
        for (JsonElement e : r.state.base.getAsJsonArray(table)) {
            JsonObject row = e.getAsJsonObject();
            if (row.get(prefix + "Id").getAsString().equals(id)) return row.get(prefix + "Name").getAsString();
        }
        return "";
    }
}
