// Stand-in for the back-end server's STS token endpoint and for the object storage (Aliyun OSS)
// the app puts pictures to and loads them back from (see Server); plus the head-photo endpoint.
package cn.solriren.lawyer.server;

import cn.solriren.lawyer.server.Server.Req;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.UUID;

final class FilesApi {

    static void register() {
        Server.route("/api/aliyun/stsToken.shtml", FilesApi::stsToken);
        Server.route("/api/user/setHeadPhoto", FilesApi::setHeadPhoto);
    }

    /** A token made up per request, valid for an hour; its access key id is remembered. */
    static Object stsToken(Req r) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        JsonObject c = new JsonObject();
        String ak = "STS." + UUID.randomUUID().toString().replace("-", "");
        r.state.stsKeys.add(ak);
        c.addProperty("accessKeyId", ak);
        c.addProperty("accessKeySecret", UUID.randomUUID().toString());
        c.addProperty("securityToken", UUID.randomUUID().toString());
        c.addProperty("expiration", f.format(new Date(System.currentTimeMillis() + 3600_000)));
        JsonObject token = new JsonObject(), res = new JsonObject();
        token.add("credentials", c);
        res.add("token", token);
        return res;
    }

    static Object setHeadPhoto(Req r) {
        r.user().photoUrl = r.get("photoUrl");
        return new JsonObject();
    }

    /**
     * A path outside /api/ is an object: PUT (signed "OSS &lt;access key id&gt;:...", with a key
     * handed out by stsToken) stores the body under the path, GET gives it back.
     */
    static void serveFile(Server s, HttpExchange ex) throws IOException {
        String key = ex.getRequestURI().getPath().substring(1);
        byte[] body = null;
        int status = 200;
        synchronized (s.state) {
            if (ex.getRequestMethod().equals("PUT")) {
                String auth = String.valueOf(ex.getRequestHeaders().getFirst("Authorization"));
                int colon = auth.indexOf(':');
                if (auth.startsWith("OSS ") && colon > 0 && s.state.stsKeys.contains(auth.substring(4, colon))) {
                    s.state.files.put(key, Server.readAll(ex.getRequestBody()));
                    body = new byte[0];
                } else {
                    status = 403;
                }
            } else {
                body = s.state.files.get(key);
                if (body == null) status = 404;
            }
        }
        ex.sendResponseHeaders(status, body == null || body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            if (body != null) out.write(body);
        }
    }
}
