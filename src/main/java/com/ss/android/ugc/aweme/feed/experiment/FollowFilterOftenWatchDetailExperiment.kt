/*
 * Reports whether the often-watched detail filter is on for the follow feed. It reads the boolean
 * experiment value on each call, with false passed as the default. DISABLE is the group marked
 * @Group(true), and ENABLE is the other group.
 */
package com.ss.android.ugc.aweme.feed.experiment

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import kotlin.jvm.JvmStatic

@ABKey("follow_filter_often_watch_detail")
object FollowFilterOftenWatchDetailExperiment {

    @JvmStatic
    fun enabled(): Boolean {
        return ABTestManager.getInstance().getValue(
                FollowFilterOftenWatchDetailExperiment::class.java,
                true, "follow_filter_often_watch_detail", 31744, false)
    }

    @Group(true)
    val DISABLE: Boolean = false

    @Group
    val ENABLE: Boolean = true

}
