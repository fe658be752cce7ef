package com.ss.android.ugc.aweme.recommend

import android.content.Context
import com.bytedance.ies.ugc.appcontext.AppContextManager

/** Keeps when the recommended users' pop-up was last closed. */
object RecommendTracker {

    @JvmStatic
    fun onDismiss() {
        AppContextManager.getApplicationContext()
            .getSharedPreferences("recommend_user_dialog", Context.MODE_PRIVATE)
            .edit().putLong("last_dismiss_time", System.currentTimeMillis()).apply()
    }
}
