package com.ss.android.ugc.aweme.user.trusted

import android.content.Context
import com.ss.android.ugc.aweme.UserModuleStore

/** The accounts that may sign in again on this trusted device, kept on the device by secUid. */
object TrustedEnvCache {
    @JvmStatic
    fun removeUser(secUid: String) {
        UserModuleStore.getApplication().getSharedPreferences("trusted_env_users", Context.MODE_PRIVATE)
                .edit().remove(secUid).apply()
    }
}
