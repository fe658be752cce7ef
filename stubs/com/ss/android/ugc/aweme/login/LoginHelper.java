/*
 * Plain stand-in for the sign-in screens (a sign-in service, not rebuilt here): asking a signed-out
 * user to sign in only logs where the request came from.
 */
package com.ss.android.ugc.aweme.login;

import android.app.Activity;
import android.os.Bundle;

import com.ss.android.ugc.aweme.app.event.EventBuilder;
import com.ss.android.ugc.aweme.base.component.ActivityResultCallback;
import com.ss.android.ugc.aweme.common.EventLogger;

public final class LoginHelper {
    private LoginHelper() {
    }

    public static void login(Activity activity, String enterFrom, String enterMethod) {
        EventLogger.logEvent("login_notify", EventBuilder.create().add("enter_from", enterFrom).add("enter_method", enterMethod).params);
    }

    /** The same, with the sign-in screen's extras and whom to tell once signed in (never: no one signs in here). */
    public static void showLogin(Activity activity, String enterFrom, String enterMethod, Bundle extras, ActivityResultCallback callback) {
        login(activity, enterFrom, enterMethod);
    }
}
