// Stand-in for the missing framework class cn.android_mobile.core.net.http.Service (written from its callers).
package cn.android_mobile.core.net.http;

import cn.android_mobile.core.enums.RequestType;
import cn.android_mobile.toolkit.Lg;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * One server call: subclasses build the request in execute(), send it with request() and parse
 * the reply with g. execute() runs off the UI thread (BasicActivity.async).
 */
public abstract class Service {

    public Gson g = new Gson();
    private volatile HttpURLConnection connection;

    protected abstract ServiceResponse execute(ServiceRequest request);

    /** Runs execute; any failure gives null. */
    public final ServiceResponse doExecute(ServiceRequest request) {
        try {
            return execute(request);
        } catch (Exception e) {
            Lg.print(getClass().getSimpleName(), e);
            return null;
        }
    }

    /** Breaks off the request in flight. */
    public void abort() {
        HttpURLConnection c = connection;
        if (c != null) {
            c.disconnect();
        }
    }

    /**
     * Sends the public non-null fields of req (its superclasses' included) as UTF-8 url-encoded
     * name=value pairs, in the query string for GET or as a form body for POST. Returns the body
     * of an HTTP 200 reply, else null.
     */
    protected String request(RequestType type, String url, ServiceRequest req) {
        HttpURLConnection c = null;
        try {
            String params = encode(req);
            if (type == RequestType.GET && params.length() > 0) {
                url += (url.contains("?") ? "&" : "?") + params;
            }
            c = (HttpURLConnection) new URL(url).openConnection();
            connection = c;
            c.setConnectTimeout(20000);
            c.setReadTimeout(30000);
            if (type == RequestType.POST) {
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                OutputStream out = c.getOutputStream();
                out.write(params.getBytes("UTF-8"));
                out.close();
            }
            if (c.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = c.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) {
                body.write(buf, 0, n);
            }
            in.close();
            String result = body.toString("UTF-8");
            Lg.print(getClass().getSimpleName(), url + " -> " + result);
            return result;
        } catch (IOException e) {
            Lg.print(getClass().getSimpleName(), url + " : " + e);
            return null;
        } finally {
            connection = null;
            if (c != null) {
                c.disconnect();
            }
        }
    }

    private static String encode(ServiceRequest req) throws IOException {
        StringBuilder sb = new StringBuilder();
        if (req == null) {
            return "";
        }
        for (Field f : req.getClass().getFields()) {
            if (Modifier.isStatic(f.getModifiers())) {
                continue;
            }
            Object value;
            try {
                value = f.get(req);
            } catch (IllegalAccessException e) {
                continue;
            }
            if (value == null) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(f.getName(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(value), "UTF-8"));
        }
        return sb.toString();
    }
}
