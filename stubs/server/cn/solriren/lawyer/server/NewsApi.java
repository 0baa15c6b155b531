// Stand-in for the back-end server's news, notice and feedback endpoints and for the web pages the
// app opens in its WebViews (see Server).
package cn.solriren.lawyer.server;

import cn.solriren.lawyer.server.Server.ApiError;
import cn.solriren.lawyer.server.Server.Page;
import cn.solriren.lawyer.server.Server.Req;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class NewsApi {

    static void register() {
        Server.route("/api/news/getNewsList", NewsApi::newsList);
        Server.route("/api/user/getNotice", NewsApi::notices);
        Server.route("/api/user/addOpinion", NewsApi::addOpinion);
        Server.route("/web", r -> page(r, "/web/"));
        Server.route("/app/web", r -> page(r, "/app/web/"));
    }

    /** The news, newest first, one page of them; no sign-in needed. */
    static Object newsList(Req r) {
        return data(r, r.state.news, "deployDt");
    }

    /** The system notices, newest first, one page of them, for a signed-in user. */
    static Object notices(Req r) {
        r.user();
        return data(r, r.state.notices, "sendDttm");
    }

    private static Object data(Req r, List<JsonObject> all, String dateField) {
        List<JsonObject> sorted = new ArrayList<>(all);
        sorted.sort(Comparator.comparing((JsonObject o) -> o.get(dateField).getAsString()).reversed());
        JsonObject res = new JsonObject();
        res.add("data", Server.GSON.toJsonTree(r.page(sorted)));
        return res;
    }

    /** Keeps the signed-in user's opinion for the back office. */
    static Object addOpinion(Req r) {
        State.User u = r.user();
        String content = r.get("content");
        if (content == null || content.trim().isEmpty()) throw new ApiError("400", "请填写意见内容");
        JsonObject o = new JsonObject();
        o.addProperty("pid", r.state.newId());
        o.addProperty("userId", u.pid);
        o.addProperty("content", content);
        o.addProperty("createDt", State.now());
        r.state.opinions.add(o);
        return new JsonObject();
    }

    /** A published page, or a news article's page (its articleTextUrl), as HTML; else 404. */
    static Object page(Req r, String dir) {
        String path = dir + r.tail;
        JsonObject p = r.state.pages.getAsJsonObject(path);
        if (p != null) return html(p.get("title").getAsString(), p.get("body").getAsString());
        for (JsonObject n : r.state.news) {
            if (n.get("articleTextUrl").getAsString().endsWith(".example" + path)) {
                return html(n.get("articleTitle").getAsString(), "<p class=\"source\">"
                        + n.get("articleSource").getAsString() + " " + n.get("deployDt").getAsString()
                        + "</p><p>" + n.get("articleText").getAsString() + "</p>");
            }
        }
        return new Page(404, html("404", "<p>页面不存在</p>").html);
    }

    private static Page html(String title, String body) {
        return new Page(200, "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>" + title + "</title></head>"
                + "<body><h1>" + title + "</h1>" + body + "</body></html>");
    }
}
