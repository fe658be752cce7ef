package com.ss.android.ugc.aweme.app

import android.app.Activity
import android.content.Intent

/** Fills in the intent that restarts the feed: it points at the main activity and carries the client type. */
object FeedPlayHandler {
    const val EXTRA_CLIENT_TYPE = "client_type"

    @JvmStatic
    fun addClientInfo(intent: Intent, activity: Activity, clientType: Int) {
        MainActivityLauncher.launchMainActivity(intent, activity, clientType)
        intent.putExtra(EXTRA_CLIENT_TYPE, clientType)
    }
}
