/*
 * Wraps the "aweme_sp" preferences file of the application context: typed reads fall back to their
 * default, and the Long write applies in the background.
 */
package com.ss.android.ugc.aweme.base.preferences

import android.content.Context
import android.content.SharedPreferences
import com.bytedance.ies.ugc.appcontext.AppContextManager

/** The app's own preferences file, read with a typed default and written by key. */
class SharedPreferencesManager private constructor(private val sp: SharedPreferences) {
    /**
     * A stored null would come back as null, so the elvis returns the default instead.
     */
    fun get(key: String, default: String): String = sp.getString(key, default) ?: default

    fun get(key: String, default: Int): Int = sp.getInt(key, default)

    fun get(key: String, default: Long): Long = sp.getLong(key, default)

    fun set(key: String, value: Long) = sp.edit().putLong(key, value).apply()

    companion object {
        // Each call builds a new wrapper.
        @JvmStatic
        fun getSP(): SharedPreferencesManager = SharedPreferencesManager(
            AppContextManager.getApplicationContext().getSharedPreferences("aweme_sp", Context.MODE_PRIVATE))
    }
}
