/*
 * Holds only a launcher hook. StartActivityHook.startActivity lets SplashIntentHelper prepare the
 * intent, then starts it from the given activity. If PatchProxy reports the call as handled,
 * nothing is launched.
 */
package com.ss.android.ugc.aweme.services

import android.app.Activity
import android.content.Intent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.splash.intent.SplashIntentHelper

class VerificationService {

    // Passes the intent to the splash helper before launching the activity.
    class StartActivityHook private constructor() {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null

            @JvmStatic
            fun startActivity(activity: Activity, intent: Intent) {
                if (PatchProxy.proxy(arrayOf<Any?>(activity, intent), null, changeQuickRedirect, true, 165188).isSupported) {
                    return
                }
                // The helper runs first so that the intent it prepares is the one actually
                // launched.
                SplashIntentHelper.beforeStartActivity(intent)
                activity.startActivity(intent)
            }
        }
    }
}
