package com.ss.android.ugc.aweme;

import android.app.Application;
import android.net.Uri;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.google.gson.Gson;
import com.ss.android.ugc.aweme.app.api.Api;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** What the user module gets from the app: the application and a plain way to call the server. */
public final class UserModuleStore {
    private static final NetworkProxy NETWORK_PROXY = new NetworkProxy();

    private UserModuleStore() {
    }

    public static Application getApplication() {
        return (Application) AppContextManager.INSTANCE.getApplicationContext();
    }

    public static NetworkProxy getNetworkProxy() { return NETWORK_PROXY; }

    /** GET requests to the app's server (the url's own host is replaced by the server's). */
    public static final class NetworkProxy {
        public final Gson gson = new Gson();

        /** The response body, at most maxLength characters; a status other than 2xx throws. */
        public String executeGet(int maxLength, String url) throws IOException {
            Uri given = Uri.parse(url);
            Uri server = Uri.parse(Api.serverUrl());
            Uri target = given.buildUpon().scheme(server.getScheme()).encodedAuthority(server.getEncodedAuthority()).build();
            HttpURLConnection conn = (HttpURLConnection) new URL(target.toString()).openConnection();
            try {
                int code = conn.getResponseCode();
                if (code < 200 || code >= 300) throw new IOException("HTTP " + code + " for " + target.getPath());
                StringBuilder body = new StringBuilder();
                try (InputStream in = conn.getInputStream(); Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    char[] buf = new char[4096];
                    for (int n; body.length() < maxLength && (n = reader.read(buf)) > 0; ) {
                        body.append(buf, 0, Math.min(n, maxLength - body.length()));
                    }
                }
                return body.toString();
            } finally {
                conn.disconnect();
            }
        }

        public String request(int maxLength, String url) throws IOException { return executeGet(maxLength, url); }
    }
}
