/*
 * Builds an intent that opens PushLoginActivity, carrying the optional follow-up intent as
 * next_step and the uid as multi_account_push_uid. When AppContextHolder is not yet initialized,
 * it first launches a client-info intent through SplashIntentStarter, then returns the same kind
 * of intent.
 */
package com.ss.android.ugc.aweme.app

import android.app.Activity
import android.content.Intent
import com.bytedance.ies.ugc.appcontext.AppContextHolder
import com.bytedance.ies.ugc.appcontext.AppContextManager

class PushLoginIntentFactory {
    companion object {
        @JvmStatic
        fun createIntent(activity: Activity, intent: Intent?, uid: String?) =
                if (!AppContextHolder.isInitialized()) {
                    val clientIntent = Intent().apply {
                        FeedPlayHandler.addClientInfo(this, activity, AppContextManager.getClientType())
                    }
                    // This start happens as a side effect, before the returned intent is built.
                    SplashIntentStarter.start(activity, clientIntent)
                    Intent(activity, PushLoginActivity::class.java).apply {
                        if (intent != null) {
                            putExtra("next_step", intent)
                        }
                        // Added even when uid is null.
                        putExtra("multi_account_push_uid", uid)
                    }
                } else {
                    Intent(activity, PushLoginActivity::class.java).apply {
                        if (intent != null) {
                            putExtra("next_step", intent)
                        }
                        putExtra("multi_account_push_uid", uid)
                    }
                }
    }
}
