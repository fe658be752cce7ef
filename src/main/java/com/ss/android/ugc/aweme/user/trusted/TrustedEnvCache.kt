package com.ss.android.ugc.aweme.user.trusted

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.ss.android.ugc.aweme.UserModuleStore

/** The accounts that may sign in again on this trusted device, kept on the device by secUid. */
object TrustedEnvCache {
    private fun prefs(): SharedPreferences =
            UserModuleStore.getApplication().getSharedPreferences("trusted_env_users", Context.MODE_PRIVATE)

    @JvmStatic
    fun removeUser(secUid: String) {
        prefs().edit().remove(secUid).apply()
    }

    /** Every kept account. */
    @JvmStatic
    fun getUsers(): List<TrustedEnvUser> =
            prefs().all.values.mapNotNull { (it as? String)?.let { json -> Gson().fromJson(json, TrustedEnvUser::class.java) } }

    /** The kept account of [secUid], if any. */
    @JvmStatic
    fun getUser(secUid: String): TrustedEnvUser? =
            prefs().getString(secUid, null)?.let { Gson().fromJson(it, TrustedEnvUser::class.java) }

    @JvmStatic
    fun isEmpty(): Boolean = prefs().all.isEmpty()
}
