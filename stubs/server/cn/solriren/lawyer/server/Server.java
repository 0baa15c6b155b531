// Stand-in for the app's back-end server (hosts *.example), which can't be had: a local
// com.sun.net.httpserver server holding its state in memory, plus a URL handler that sends the
// app's *.example URLs to it.
package cn.solriren.lawyer.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * {@code Server s = Server.start();} gives a running server with fresh state ({@link #state});
 * {@code s.stop()} ends it. Endpoints are added with {@link #route}; each area registers its own
 * in the static block below.
 */
public class Server {

    /** What an endpoint does: returns the envelope's result (any Gson-serialisable object). */
    public interface Handler {
        Object handle(Req r);
    }

    /** Thrown by a handler: HTTP 200, the envelope carries this code and message. */
    public static class ApiError extends RuntimeException {
        public final String code;
        public Object result = new JsonObject();

        public ApiError(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A handler's result sent as it is, as an HTML page with this HTTP status, not in the envelope. */
    public static class Page {
        public final int status;
        public final String html;

        public Page(int status, String html) {
            this.status = status;
            this.html = html;
        }
    }

    public static final Gson GSON = new Gson();
    private static final Map<String, Handler> ROUTES = new HashMap<>();
    /** Read by the URL handler, which may have been installed from another class loader. */
    private static final String PORT_KEY = "cn.solriren.lawyer.server.port";
    private static Server current;

    static {
        AccountApi.register();
        UserApi.register();
        FilesApi.register();
        OrderApi.register();
        ContractApi.register();
        NewsApi.register();
        LawyerProfileApi.register();
        LawyerApi.register();
        FreeConsultApi.register();
        TelApi.register();
        FastApi.register();
        PayApi.register();
        OrderStatsApi.register();
        EntrustApi.register();
    }

    public final State state = new State();
    private final HttpServer http;

    private Server() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Stops the running server, if any, and starts a new one with fresh state. */
    public static synchronized Server start() {
        if (current != null) current.stop();
        try {
            current = new Server();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty(PORT_KEY, String.valueOf(current.port()));
        installUrlHandler();
        return current;
    }

    public static Server current() {
        return current;
    }

    public void stop() {
        http.stop(0);
        if (current == this) current = null;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /**
     * path is from /api/ on (e.g. "/api/login"), or the whole path for others (e.g. "/web"); it
     * also takes the requests under path + "/". Returns the handler it replaces, or null.
     */
    public static Handler route(String path, Handler h) {
        return ROUTES.put(path, h);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        int api = path.indexOf("/api/");
        if (api >= 0) path = path.substring(api);
        else if (FilesApi.serve(state, ex)) return;
        String key = null;
        for (String k : ROUTES.keySet()) {
            if ((path.equals(k) || path.startsWith(k.endsWith("/") ? k : k + "/"))
                    && (key == null || k.length() > key.length())) key = k;
        }
        if (key == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        Map<String, String> p = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), p);
        parse(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), p);
        JsonObject env = new JsonObject();
        Page page = null;
        synchronized (state) {
            try {
                String tail = path.substring(key.length()).replaceFirst("^/", "");
                Object result = ROUTES.get(key).handle(new Req(state, p, tail));
                if (result instanceof Page) page = (Page) result;
                env.addProperty("code", "200");
                env.addProperty("status", true);
                env.addProperty("message", "");
                env.add("result", GSON.toJsonTree(result == null ? new JsonObject() : result));
            } catch (ApiError e) {
                env.addProperty("code", e.code);
                env.addProperty("status", false);
                env.addProperty("message", e.getMessage());
                env.add("result", GSON.toJsonTree(e.result));
            }
        }
        byte[] body = (page != null ? page.html : GSON.toJson(env)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", (page != null ? "text/html" : "application/json") + ";charset=UTF-8");
        ex.sendResponseHeaders(page != null ? page.status : 200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parse(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    /** One request: its params (query and form body), the state, and the path after the route. */
    public static class Req {
        public final State state;
        public final Map<String, String> params;
        public final String tail;

        Req(State state, Map<String, String> params, String tail) {
            this.state = state;
            this.params = params;
            this.tail = tail;
        }

        public String get(String name) {
            return params.get(name);
        }

        public int getInt(String name, int dflt) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? dflt : Integer.parseInt(v.trim());
        }

        /** The caller's account, by the sessionID field or else the path tail (/api/x/{sid}). */
        public State.User user() {
            String sid = params.get("sessionID");
            if (sid == null || sid.isEmpty()) sid = tail;
            if (sid == null || sid.isEmpty() || sid.equals("null")) throw new ApiError("401", "sessionID不能为空");
            State.User u = state.sessions.get(sid);
            if (u == null) throw new ApiError("905", "登录信息已过期");
            return u;
        }

        /** The page asked for by page (from 1) and limit (10 if absent). */
        public <T> List<T> page(List<T> all) {
            int limit = getInt("limit", 10), from = (getInt("page", 1) - 1) * limit;
            return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + limit, all.size())));
        }
    }

    // ---- *.example URLs go to the current server ----

    private static synchronized void installUrlHandler() {
        if (System.getProperty(PORT_KEY + ".installed") != null) return;
        System.setProperty(PORT_KEY + ".installed", "true");
        try {
            // URLs built on these contexts keep the JDK's own handlers.
            final URL http = new URL("http://127.0.0.1/"), https = new URL("https://127.0.0.1/");
            URL.setURLStreamHandlerFactory(protocol -> {
                if (!protocol.equals("http") && !protocol.equals("https")) return null;
                final URL ctx = protocol.equals("http") ? http : https;
                return new URLStreamHandler() {
                    @Override
                    protected URLConnection openConnection(URL u) throws IOException {
                        return target(u).openConnection();
                    }

                    @Override
                    protected URLConnection openConnection(URL u, Proxy proxy) throws IOException {
                        return target(u).openConnection(proxy);
                    }

                    @Override
                    protected int getDefaultPort() {
                        return ctx.getDefaultPort();
                    }

                    private URL target(URL u) throws IOException {
                        if (u.getHost().endsWith(".example")) {
                            return new URL(http, "http://127.0.0.1:" + System.getProperty(PORT_KEY) + u.getFile());
                        }
                        return new URL(ctx, u.toExternalForm());
                    }
                };
            });
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
