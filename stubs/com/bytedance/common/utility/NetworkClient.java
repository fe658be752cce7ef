/*
 * Stand-in for the utility library com.bytedance.common.utility (not served by the registry):
 * the app's plain HTTP client. The default one posts over HttpURLConnection; the app may set
 * its own.
 */
package com.bytedance.common.utility;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPOutputStream;

public class NetworkClient {
    private static volatile NetworkClient sDefault = new NetworkClient();

    public static NetworkClient getDefault() {
        return sDefault;
    }

    public static void setDefault(NetworkClient client) {
        sDefault = client;
    }

    /** Posts the bytes (gzipped if asked) and returns the response body. */
    public String post(String url, byte[] data, boolean gzip, String contentType, boolean addCommonParams)
            throws CommonHttpException {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            if (contentType != null) {
                conn.setRequestProperty("Content-Type", contentType);
            }
            byte[] body = data == null ? new byte[0] : data;
            if (gzip) {
                ByteArrayOutputStream zipped = new ByteArrayOutputStream();
                try (GZIPOutputStream out = new GZIPOutputStream(zipped)) {
                    out.write(body);
                }
                body = zipped.toByteArray();
                conn.setRequestProperty("Content-Encoding", "gzip");
            }
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body);
            }
            int code = conn.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new CommonHttpException(code, conn.getResponseMessage());
            }
            ByteArrayOutputStream result = new ByteArrayOutputStream();
            try (InputStream in = conn.getInputStream()) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    result.write(buf, 0, n);
                }
            }
            return new String(result.toByteArray(), StandardCharsets.UTF_8);
        } catch (CommonHttpException e) {
            throw e;
        } catch (IOException | RuntimeException e) {
            throw new CommonHttpException(-1, String.valueOf(e.getMessage()));
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
