/*
 * Stand-in for the utility library com.ss.android.common.util (not served by the registry):
 * appends URL-encoded query parameters to a URL.
 */
package com.ss.android.common.util;

import android.net.Uri;

public class UrlBuilder {
    private final StringBuilder url;

    public UrlBuilder(String url) {
        this.url = new StringBuilder(url);
    }

    public void addParam(String name, String value) {
        if (name == null || name.isEmpty()) {
            return;
        }
        int q = url.indexOf("?");
        url.append(q < 0 ? "?" : q == url.length() - 1 || url.charAt(url.length() - 1) == '&' ? "" : "&");
        url.append(Uri.encode(name)).append('=').append(value == null ? "" : Uri.encode(value));
    }

    public String build() {
        return url.toString();
    }
}
