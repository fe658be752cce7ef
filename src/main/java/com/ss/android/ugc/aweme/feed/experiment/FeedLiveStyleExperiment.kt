/*
 * Reads the feed_live_avatar_style Int group and derives three feature checks from it.
 */
package com.ss.android.ugc.aweme.feed.experiment

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

@ABKey("feed_live_avatar_style")
object FeedLiveStyleExperiment {

    @Group(isDefault = true)
    const val DEFAULT = 0

    @Group
    const val GROUP_1 = 1

    @Group
    const val GROUP_2 = 2

    @Group
    const val GROUP_3 = 3

    /**
     * Uses DEFAULT (0) as the default argument. Exceptions are not caught.
     */
    @JvmStatic
    fun getGroup():Int{
        return ABTestManager.getInstance().getIntValue(FeedLiveStyleExperiment::class.java, true, "feed_live_avatar_style", 31744, DEFAULT)
    }

    /**
     * True for groups 1, 2 or 3, false for 0 and unknown values. Each comparison calls getGroup
     * again, so one call can do up to three lookups.
     */
    @JvmStatic
    fun enableOptimize():Boolean{
        return getGroup() == GROUP_1 || getGroup() == GROUP_2 || getGroup() == GROUP_3
    }

    /**
     * Groups 1 and 2 only.
     */
    @JvmStatic
    fun enableNewStyleAvatar():Boolean{
        return getGroup() == GROUP_1 || getGroup() == GROUP_2
    }

    /**
     * Only group 3, so the avatar and nickname checks never both return true.
     */
    @JvmStatic
    fun enableNewStyleNickName():Boolean{
        return when(getGroup()) {
            GROUP_3 -> true
            else -> false
        }
    }

}
