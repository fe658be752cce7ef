package com.ss.android.ugc.aweme.app.api;

/**
 * Where the app's server is. Its address is the setting "aweme.api.host" (host:port, a system
 * property), by default port 8080 of this machine.
 */
public final class Api {
    public static final String BASE_URL = serverUrl();
    public static final String API_BASE_URL = BASE_URL;
    public static final String API_HOST = BASE_URL;
    public static final String baseUrl = BASE_URL;
    public static final String c = BASE_URL;

    private Api() {
    }

    /** The server's URL as the setting reads now; requests built on other hosts are sent there too. */
    public static String serverUrl() {
        return "http://" + System.getProperty("aweme.api.host", "localhost:8080");
    }
}
