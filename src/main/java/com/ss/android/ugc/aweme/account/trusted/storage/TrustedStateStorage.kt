package com.ss.android.ugc.aweme.account.trusted.storage

import android.content.Context

/** Keeps on the device whether the signed-in user's environment was last found trusted. */
object TrustedStateStorage {
    private const val PREFS = "trusted_state"
    private const val KEY_TRUSTED = "trusted"

    @JvmStatic
    fun save(context: Context, trusted: Boolean) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_TRUSTED, trusted).apply()
    }
}
