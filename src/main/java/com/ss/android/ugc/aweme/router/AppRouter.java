package com.ss.android.ugc.aweme.router;

import android.app.Activity;
import android.content.Context;
import com.bytedance.ies.ugc.appcontext.ActivityStack;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.bytedance.router.SmartRouter;

/**
 * Opens route urls ("aweme://user/profile/42?sec_user_id=…"): the page whose manifest entry takes
 * the url. Without a context given, from the top activity, else from the application.
 */
public final class AppRouter {
    private static final AppRouter INSTANCE = new AppRouter();

    private AppRouter() {
    }

    public static AppRouter get() { return INSTANCE; }

    public static AppRouter getInstance() { return INSTANCE; }

    /** Whether a page was found and opened. */
    public boolean open(Context context, String url) {
        return context != null && SmartRouter.buildRoute(context, url).open();
    }

    public boolean open(String url) {
        Activity top = ActivityStack.getValidTopActivity();
        return open(top != null ? top : AppContextManager.INSTANCE.getApplicationContext(), url);
    }

    public boolean openUrl(String url) { return open(url); }

    public boolean router(String url) { return open(url); }

    public boolean openFrom(Activity activity, String url) { return open(activity, url); }
}
