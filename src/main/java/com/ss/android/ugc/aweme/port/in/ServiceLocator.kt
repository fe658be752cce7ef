package com.ss.android.ugc.aweme.port.`in`

import android.content.Context
import com.bytedance.ies.ugc.appcontext.AppContextManager

/** The host app's services that the recording tools reach. */
object ServiceLocator {
    @JvmStatic
    fun get(): ServiceLocator = this

    fun recommendSettingService(): RecommendSettingService = RecommendSettingService

    /** Whether the account lets its posts be recommended, kept on this device. */
    object RecommendSettingService {
        private val prefs
            get() = AppContextManager.getApplicationContext().getSharedPreferences("recommend_setting", Context.MODE_PRIVATE)

        fun isRecommendAllowed(): Boolean = prefs.getBoolean("recommend_allowed", true)

        fun setRecommendAllowed(allowed: Boolean) {
            prefs.edit().putBoolean("recommend_allowed", allowed).apply()
        }
    }
}
