// Stand-in for the STS token service and the OSS file storage (see Server), which can't be had:
// /api/aliyun/stsToken.shtml makes up a temporary credential per request; a PUT at any other path
// stores the object there if it carries a token handed out, and a GET serves it back (the app
// downloads from http://files.lawapp.example/<key>, the OSS stand-in puts to /<key>). Other paths
// go on to the routes (web pages).
package cn.solriren.lawyer.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HexFormat;
import java.util.TimeZone;
import java.util.UUID;

final class FilesApi {

    static void register() {
        Server.route("/api/aliyun/stsToken.shtml", FilesApi::stsToken);
    }

    /** A new temporary credential, valid for an hour. */
    static Object stsToken(Server.Req r) {
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        JsonObject cred = new JsonObject();
        cred.addProperty("accessKeyId", "STS." + UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        cred.addProperty("accessKeySecret", UUID.randomUUID().toString().replace("-", ""));
        String token = UUID.randomUUID().toString();
        r.state.stsTokens.add(token);
        cred.addProperty("securityToken", token);
        cred.addProperty("expiration", utc.format(new Date(System.currentTimeMillis() + 3600_000)));
        JsonObject wrap = new JsonObject(), res = new JsonObject();
        wrap.add("credentials", cred);
        res.add("token", wrap);
        return res;
    }

    /** Object storage for every path outside /api/. */
    static boolean serve(State state, HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = null;
        int status = 404;
        String type = "application/octet-stream";
        synchronized (state) {
            if (ex.getRequestMethod().equals("PUT")) {
                byte[] data = Server.readAll(ex.getRequestBody());
                if (!state.stsTokens.contains(ex.getRequestHeaders().getFirst("x-oss-security-token"))) {
                    status = 403;
                    body = "<Error><Code>InvalidAccessKeyId</Code><Message>no valid security token</Message></Error>"
                            .getBytes(StandardCharsets.UTF_8);
                } else {
                    state.files.put(path, data);
                    status = 200;
                    body = new byte[0];
                    try {
                        ex.getResponseHeaders().set("ETag", "\"" + HexFormat.of().formatHex(
                                MessageDigest.getInstance("MD5").digest(data)).toUpperCase() + "\"");
                    } catch (java.security.NoSuchAlgorithmException e) {
                        throw new IllegalStateException(e);
                    }
                }
            } else if (state.files.containsKey(path)) {
                status = 200;
                body = state.files.get(path);
            } else {
                return false;
            }
        }
        ex.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString());
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body == null || body.length == 0 ? -1 : body.length);
        if (body != null && body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
        ex.close();
        return true;
    }
}
