/*
 * Stand-in for the app-context library's com.ss.android.ugc.global.GlobalContext (not served by
 * the registry): the application context handed over at the app's start.
 */
package com.ss.android.ugc.global;

import android.content.Context;

public final class GlobalContext {
    private GlobalContext() {
    }

    public static Context getContext() {
        return com.bytedance.ies.ugc.appcontext.AppContextManager.getApplicationContext();
    }
}
