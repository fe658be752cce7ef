/*
 * Static launch helper that passes the intent through SplashIntentHelper.handleIntent before
 * calling activity.startActivity. This order means the helper sees the intent before the activity
 * starts, and a patch reached through changeQuickRedirect may replace both steps.
 */
package com.ss.android.ugc.aweme.services;

import android.app.Activity;
import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.splash.intent.SplashIntentHelper;

public class LoginService$_lancet {
    public static ChangeQuickRedirect changeQuickRedirect;

    private LoginService$_lancet() {
    }

    static void com_ss_android_ugc_aweme_splash_hook_StartLaunchActivityLancet_startActivity(Activity activity, Intent intent) {
        if (!PatchProxy.proxy(new Object[]{activity, intent}, null, changeQuickRedirect, true, 165021).isSupported) {
            SplashIntentHelper.handleIntent(intent);
            activity.startActivity(intent);
        }
    }
}
