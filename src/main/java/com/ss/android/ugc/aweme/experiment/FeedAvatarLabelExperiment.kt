/*
 * Reads the should_show_avatar_friend_label experiment as a Boolean, where DISABLED (false) is the
 * group marked true.
 */
package com.ss.android.ugc.aweme.experiment

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

@ABKey("should_show_avatar_friend_label")
object FeedAvatarLabelExperiment {

    @Group(true)
    val DISABLED = false

    @Group
    val ENABLED = true

    val isEnabled: Boolean
        /**
         * Queried on each read, and the trailing false equals DISABLED.
         */
        @JvmStatic get() = ABTestManager.getInstance().getBooleanValue(FeedAvatarLabelExperiment::class.java, true, "should_show_avatar_friend_label", 31744, false)
}
