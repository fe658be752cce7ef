/*
 * Decides whether the follow-feed adapter checks request ids. Only an eventType exactly equal to
 * "homepage_follow" reads the boolean setting, with ENABLE (true) passed as the default; every
 * other value returns false.
 */
package com.ss.android.ugc.aweme.feed.experiment

import android.text.TextUtils
import com.bytedance.ies.abmock.ABSettings
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey
import kotlin.jvm.JvmStatic

@SettingsKey
object FollowFeedAdapterCheckRequestIdSetting {

    @JvmStatic
    fun enabled(eventType: String?): Boolean {
        // A null eventType fails this comparison, so it also ends in false.
        if (TextUtils.equals(eventType, "homepage_follow")) {
            return ABSettings.getInstance().getBoolean(
                    FollowFeedAdapterCheckRequestIdSetting::class.java,
                    "follow_feed_adapter_check_request_id",
                    ENABLE
            )
        }
        return false
    }

    @Group
    const val ENABLE = true
}
