/*
 * Gives static access to the application context held by AppContextManager, which must be
 * initialized first.
 */
package com.ss.android.ugc.aweme.app;

import android.app.Application;
import android.content.Context;
import com.bytedance.ies.ugc.appcontext.AppContextManager;

/** The running application, as handed over at start. */
public final class AppContextProvider {
    private AppContextProvider() {
    }

    public static Application getApplication() {
        // The cast assumes that the stored context is the Application object itself.
        return (Application) AppContextManager.getApplicationContext();
    }

    public static Context getApplicationContext() {
        return AppContextManager.getApplicationContext();
    }
}
