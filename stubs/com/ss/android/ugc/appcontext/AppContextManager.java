/*
 * Stand-in for the app-context library under its com.ss.android.ugc.appcontext name (not served by
 * the registry): the application context that the app handed to
 * com.bytedance.ies.ugc.appcontext.AppContextManager at start.
 */
package com.ss.android.ugc.appcontext;

import android.content.Context;

public final class AppContextManager {
    private AppContextManager() {
    }

    public static Context getApplicationContext() {
        return com.bytedance.ies.ugc.appcontext.AppContextManager.getApplicationContext();
    }
}
