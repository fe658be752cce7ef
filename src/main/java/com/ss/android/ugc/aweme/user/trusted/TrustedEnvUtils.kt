package com.ss.android.ugc.aweme.user.trusted

import android.content.Context
import com.ss.android.ugc.aweme.UserModuleStore

/** Whether each account's environment (this device) was found trusted, kept on the device by secUid. */
object TrustedEnvUtils {
    @JvmStatic
    fun setTrusted(secUid: String, trusted: Boolean) {
        UserModuleStore.getApplication().getSharedPreferences("trusted_env", Context.MODE_PRIVATE)
                .edit().putBoolean(secUid, trusted).apply()
    }

    /** The device ticket kept for [secUid]'s sign-in on this device; empty when there is none. */
    @JvmStatic
    fun getDTicket(secUid: String?): String =
            UserModuleStore.getApplication().getSharedPreferences("trusted_env_d_ticket", Context.MODE_PRIVATE)
                    .getString(secUid, "").orEmpty()
}
