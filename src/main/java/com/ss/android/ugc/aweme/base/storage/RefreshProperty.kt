package com.ss.android.ugc.aweme.base.storage

import android.content.Context
import android.content.SharedPreferences
import com.bytedance.ies.ugc.appcontext.AppContextManager

/** Values the app keeps between runs (a SharedPreferences file), such as the default profile covers. */
class RefreshProperty private constructor() {
    /** Looked up on each read, from the application the app runs as now. */
    private val preferences: SharedPreferences
        get() = AppContextManager.getApplicationContext().getSharedPreferences("aweme_refresh_property", Context.MODE_PRIVATE)

    fun getStringSet(key: String, defaultValue: Set<String>): Set<String> =
        preferences.getStringSet(key, defaultValue) ?: defaultValue

    companion object {
        @Volatile
        private var instance: RefreshProperty? = null

        @JvmStatic
        fun getInstance(): RefreshProperty = instance ?: synchronized(this) {
            instance ?: RefreshProperty().also { instance = it }
        }
    }
}
