/*
 * Supplies the lazy initializer behind AtFriendStyleAlignSettings.isEnabled.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest

import com.bytedance.ies.abmock.SettingsManager

internal object AtFriendStyleAlignSettingsEnabledLookup : () -> Boolean {
    /**
     * The fallback 1 equals ENABLED, so it reads as enabled.
     */
    override fun invoke() = SettingsManager.getInstance().getIntValue(AtFriendStyleAlignSettings::class.java, "im_enable_at_friend_style_align", 1) == AtFriendStyleAlignSettings.ENABLED
}
