/*
 * Declares the boolean groups for the nickname_to_username_on_video_player experiment, with OLD
 * (false) as the default.
 */
package com.ss.android.ugc.aweme.experiment

import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

@ABKey(value = "nickname_to_username_on_video_player")
object TTNickNameToUsernameExperiment {
    @JvmField
    @Group
    val NEW = true

    @JvmField
    @Group(isDefault = true)
    val OLD = false
}
