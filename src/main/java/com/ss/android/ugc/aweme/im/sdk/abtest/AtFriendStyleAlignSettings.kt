/*
 * Exposes whether the at-friend search style alignment is on, computed once on first read.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest

import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey

/**
 * 群聊 at 好友检索样式对齐设置
 */
@SettingsKey
object AtFriendStyleAlignSettings {

    @Group(true)
    val ENABLED = 1

    /**
     * Lazy, so later setting changes are not seen by this property.
     */
    @JvmStatic
    val isEnabled: Boolean by lazy(AtFriendStyleAlignSettingsEnabledLookup)

}
