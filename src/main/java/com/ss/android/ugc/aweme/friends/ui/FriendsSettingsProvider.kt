/*
 * Supplies FriendsSettings on demand, so every call asks SharedPrefFactory for an instance bound
 * to the application context.
 */
package com.ss.android.ugc.aweme.friends.ui

import com.bytedance.ies.ugc.appcontext.AppContextManager
import com.ss.android.ugc.aweme.base.apt.sharedpref.SharedPrefFactory
import com.ss.android.ugc.aweme.friends.FriendsSettings

internal object FriendsSettingsProvider : () -> FriendsSettings {

    override fun invoke(): FriendsSettings = SharedPrefFactory
            .create(AppContextManager.INSTANCE.applicationContext,
                    FriendsSettings::class.java)
}
