// Stand-in for the back-end server's base-data and account endpoints (see Server).
package cn.solriren.lawyer.server;

import cn.solriren.lawyer.server.Server.ApiError;
import cn.solriren.lawyer.server.Server.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class AccountApi {

    static void register() {
        Server.route("/api/initData", AccountApi::initData);
        Server.route("/api/login", AccountApi::login);
        Server.route("/api/lawyer/saveGrid", AccountApi::saveGrid);
    }

    /** Base rows changed since the client's time (all on a first sync), fees, version, server time. */
    static Object initData(Req r) {
        String time = r.get("time");
        boolean old = time == null || !time.matches("\\d.*") || time.compareTo(r.state.baseTime) <= 0;
        JsonObject res = new JsonObject();
        for (Map.Entry<String, JsonElement> e : r.state.base.entrySet()) {
            if (!e.getValue().isJsonArray()) {
                res.add(e.getKey(), e.getValue().deepCopy());
                continue;
            }
            JsonArray rows = new JsonArray();
            for (JsonElement row : e.getValue().getAsJsonArray()) {
                if (!old) break;
                JsonObject o = row.getAsJsonObject().deepCopy();
                if (!o.has("isDelete")) o.addProperty("isDelete", false);
                rows.add(o);
            }
            res.add(e.getKey(), rows);
        }
        res.addProperty("time", State.now());
        return res;
    }

    /** Checks mobile and password, keeps the push device id, opens a session: the account plus sessionID. */
    static Object login(Req r) {
        State.User u = r.state.user(r.get("userName"));
        if (u == null) throw new ApiError("400", "该手机号尚未注册");
        if (!u.password.equals(r.get("password"))) throw new ApiError("400", "密码错误");
        if (r.get("deviceId") != null) u.deviceId = r.get("deviceId");
        JsonObject res = Server.GSON.toJsonTree(u).getAsJsonObject();
        res.remove("password");
        res.remove("deviceId");
        res.addProperty("sessionID", r.state.login(u));
        return res;
    }

    /** Keeps the signed-in lawyer's reported position. */
    static Object saveGrid(Req r) {
        State.User u = r.user();
        u.latitude = r.get("latitude");
        u.longitude = r.get("longitude");
        return new JsonObject();
    }
}
