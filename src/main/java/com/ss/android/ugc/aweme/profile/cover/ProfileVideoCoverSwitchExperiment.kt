/*
 * Declares the groups of the aweme_user_cover_video A/B key, with OFF, value 0, as the default
 * group.
 */
package com.ss.android.ugc.aweme.profile.cover

import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

/**
 * 开关实验
 */
@ABKey(value = "aweme_user_cover_video")
object ProfileVideoCoverSwitchExperiment {
    @Group(isDefault = true)
    const val OFF = 0

    @Group
    const val ON = 1
}
