// Stands in for the forked retrofit (com.bytedance.retrofit2), which the registry does not serve;
// the work is handed on to com.squareup.retrofit2 by com.bytedance.retrofit2.Retrofit.
package com.bytedance.retrofit2.client;

/** The request a Call sends. */
public final class Request {
    private final String url;

    public Request(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
