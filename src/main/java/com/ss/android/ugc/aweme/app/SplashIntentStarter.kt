/*
 * Passes an intent to SplashIntentHelper before the given activity starts it, so any changes made
 * there are already in place at launch.
 */
package com.ss.android.ugc.aweme.app

import android.app.Activity
import android.content.Intent
import com.ss.android.ugc.aweme.splash.intent.SplashIntentHelper

object SplashIntentStarter {
    @JvmStatic
    fun start(activity: Activity, intent: Intent) {
        SplashIntentHelper.handleIntent(intent)
        activity.startActivity(intent)
    }
}
