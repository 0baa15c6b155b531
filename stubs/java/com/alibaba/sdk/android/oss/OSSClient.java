// Stand-in for the Aliyun OSS SDK's OSSClient. The OSS storage service can't be had here; the
// server stand-in keeps the objects. As the real client does, a put first asks the credential
// provider for a token (none: ClientException), then PUTs the bytes, signed with the token, to
// <scheme>://<bucket>.<endpoint host>/<key>. A host not under .example gets ".example" added, so
// the put reaches the server stand-in (never the real service) at path /<key>, the path the app
// later downloads the object from.
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.common.utils.IOUtils;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class OSSClient implements OSS {
    private final String scheme;
    private final String endpointHost;
    private final OSSCredentialProvider credentialProvider;
    private final ClientConfiguration conf;
    private final ExecutorService executor;

    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider, ClientConfiguration conf) {
        int i = endpoint.indexOf("://");
        this.scheme = i < 0 ? "http" : endpoint.substring(0, i);
        this.endpointHost = i < 0 ? endpoint : endpoint.substring(i + 3);
        this.credentialProvider = credentialProvider;
        this.conf = conf;
        ThreadPoolExecutor pool = new ThreadPoolExecutor(conf.getMaxConcurrentRequest(), conf.getMaxConcurrentRequest(),
                30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), r -> {
                    Thread t = new Thread(r, "oss-request");
                    t.setDaemon(true);
                    return t;
                });
        pool.allowCoreThreadTimeOut(true);
        this.executor = pool;
    }

    /**
     * Runs on a worker thread and calls back there.
     */
    @Override
    public void asyncPutObject(final PutObjectRequest request, final OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        // Nothing is returned to cancel or wait on, unlike the SDK, whose asyncPutObject returns
        // an OSSAsyncTask.
        executor.execute(() -> {
            try {
                callback.onSuccess(request, putObject(request));
            } catch (ClientException e) {
                callback.onFailure(request, e, null);
            } catch (ServiceException e) {
                callback.onFailure(request, null, e);
            }
        });
    }

    /**
     * A network failure is tried again, up to maxErrorRetry more times.
     */
    private PutObjectResult putObject(PutObjectRequest request) throws ClientException, ServiceException {
        OSSFederationToken token = credentialProvider.getFederationToken();
        if (token == null) {
            throw new ClientException("No federation token");
        }
        for (int attempt = 0; ; attempt++) {
            try {
                return send(request, token);
            } catch (IOException e) {
                OSSLog.logDebug("put " + request.getObjectKey() + " failed: " + e);
                if (attempt >= conf.getMaxErrorRetry()) {
                    throw new ClientException(e.toString(), e);
                }
            }
        }
    }

    private PutObjectResult send(PutObjectRequest request, OSSFederationToken token) throws IOException, ServiceException {
        // Bucket name and key are used unchecked; the SDK rejects invalid ones with a
        // ClientException before sending.
        String host = request.getBucketName() + "." + endpointHost;
        if (!host.endsWith(".example")) {
            host += ".example";
        }
        // The key goes into the URL as it is; the SDK URL-encodes it.
        URL url = new URL(scheme + "://" + host + "/" + request.getObjectKey());
        byte[] data = request.getUploadData();
        // With no content type in the metadata, the header is left out; the SDK instead picks one
        // from the key's file extension.
        String contentType = request.getMetadata() == null ? null : request.getMetadata().getContentType();
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        String date = format.format(new Date());
        String tokenHeader = token.getSecurityToken() == null ? "" : "x-oss-security-token:" + token.getSecurityToken() + "\n";
        String toSign = "PUT\n\n" + (contentType == null ? "" : contentType) + "\n" + date + "\n" + tokenHeader
                + "/" + request.getBucketName() + "/" + request.getObjectKey();

        OSSLog.logDebug("PUT " + url);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        try {
            conn.setConnectTimeout(conf.getConnectionTimeout());
            conn.setReadTimeout(conf.getSocketTimeout());
            conn.setRequestMethod("PUT");
            conn.setDoOutput(true);
            conn.setFixedLengthStreamingMode(data.length);
            conn.setRequestProperty("Date", date);
            conn.setRequestProperty("Authorization", "OSS " + token.getTempAK() + ":" + sign(token.getTempSK(), toSign));
            if (contentType != null) {
                conn.setRequestProperty("Content-Type", contentType);
            }
            if (token.getSecurityToken() != null) {
                conn.setRequestProperty("x-oss-security-token", token.getSecurityToken());
            }
            OSSProgressCallback<PutObjectRequest> progress = request.getProgressCallback();
            try (OutputStream out = conn.getOutputStream()) {
                for (int done = 0; done < data.length; ) {
                    int n = Math.min(8192, data.length - done);
                    out.write(data, done, n);
                    done += n;
                    if (progress != null) {
                        progress.onProgress(request, done, data.length);
                    }
                }
            }
            int status = conn.getResponseCode();
            String requestId = conn.getHeaderField("x-oss-request-id");
            if (status / 100 == 2) {
                String eTag = conn.getHeaderField("ETag");
                return new PutObjectResult(eTag == null ? null : eTag.replace("\"", ""), requestId);
            }
            InputStream err = conn.getErrorStream();
            String raw = err == null ? "" : IOUtils.readStreamAsString(err, "utf-8");
            String code = tag(raw, "Code");
            throw new ServiceException(status, tag(raw, "Message"), code == null ? String.valueOf(status) : code,
                    requestId != null ? requestId : tag(raw, "RequestId"), tag(raw, "HostId"), raw);
        } finally {
            conn.disconnect();
        }
    }

    private static String sign(String secret, String text) throws IOException {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return Base64.getEncoder().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.GeneralSecurityException | RuntimeException e) {
            // No usable secret in the token.
            throw new IOException(e);
        }
    }

    /**
     * The text of the first <name> element of an OSS error document, or null.
     */
    private static String tag(String xml, String name) {
        Matcher m = Pattern.compile("<" + name + ">(.*?)</" + name + ">", Pattern.DOTALL).matcher(xml);
        return m.find() ? m.group(1) : null;
    }
}
