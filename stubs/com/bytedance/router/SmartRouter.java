/*
 * Stand-in for the routing library com.bytedance.router (not served by the registry): a route
 * is a URL ("aweme://user/profile/", or "//webview" for the app's own scheme) that opens the
 * activity whose manifest intent-filter (action VIEW, category DEFAULT) takes that URL.
 */
package com.bytedance.router;

import android.content.Context;

public final class SmartRouter {
    /** The app's own scheme, used by routes written as "//host/path". */
    public static final String SCHEME = "aweme";

    private SmartRouter() {
    }

    public static SmartRoute buildRoute(Context context, String url) {
        return new SmartRoute(context, url != null && url.startsWith("//") ? SCHEME + ":" + url : url);
    }
}
