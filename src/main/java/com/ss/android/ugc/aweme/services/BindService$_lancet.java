/*
 * Launches an activity from a static helper. Unless a patch installed through changeQuickRedirect
 * takes over the call, it first hands the intent to SplashIntentHelper.handleIntent and only then
 * calls activity.startActivity, so that handling always comes before the launch.
 */
package com.ss.android.ugc.aweme.services;

import android.app.Activity;
import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.splash.intent.SplashIntentHelper;

public class BindService$_lancet {
    public static ChangeQuickRedirect changeQuickRedirect;

    private BindService$_lancet() {
    }

    static void com_ss_android_ugc_aweme_splash_hook_StartLaunchActivityLancet_startActivity(Activity activity, Intent intent) {
        if (!PatchProxy.proxy(new Object[]{activity, intent}, null, changeQuickRedirect, true, 164900).isSupported) {
            SplashIntentHelper.handleIntent(intent);
            activity.startActivity(intent);
        }
    }
}
