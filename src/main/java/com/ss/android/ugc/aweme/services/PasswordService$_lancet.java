/*
 * Launches an activity after first giving the intent to SplashIntentHelper.handleIntent, so that
 * step always comes before activity.startActivity. A patch reached through changeQuickRedirect
 * with its own id may handle the call instead, in which case neither step runs.
 */
package com.ss.android.ugc.aweme.services;

import android.app.Activity;
import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.splash.intent.SplashIntentHelper;

public class PasswordService$_lancet {
    public static ChangeQuickRedirect changeQuickRedirect;

    private PasswordService$_lancet() {
    }

    static void com_ss_android_ugc_aweme_splash_hook_StartLaunchActivityLancet_startActivity(Activity activity, Intent intent) {
        if (!PatchProxy.proxy(new Object[]{activity, intent}, null, changeQuickRedirect, true, 165103).isSupported) {
            SplashIntentHelper.handleIntent(intent);
            activity.startActivity(intent);
        }
    }
}
