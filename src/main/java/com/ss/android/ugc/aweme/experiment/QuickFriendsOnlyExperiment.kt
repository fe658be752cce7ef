/*
 * Decides whether the quick friends-only fragment is needed by comparing a boolean experiment
 * value with the enabled group constant.
 */
package com.ss.android.ugc.aweme.experiment

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

import kotlin.jvm.JvmStatic

@ABKey(value = "private_video_quick_transfer_to_friends_in_detail_page")
object QuickFriendsOnlyExperiment {

    @Group(isDefault = true)
    const val NO_QUICK_UNPRIVATE_FRAGMENT = false

    @Group
    const val HAS_QUICK_UNPRIVATE_FRAGMENT = true

    @JvmStatic
    fun needQuickFriendsOnlyFragment(): Boolean {
                    // HAS_QUICK_UNPRIVATE_FRAGMENT is true, so the comparison returns the
                    // looked-up boolean unchanged: true gives true and false gives false.
                    // NO_QUICK_UNPRIVATE_FRAGMENT is passed last.
                    return ABTestManager.getInstance().getBooleanValue(QuickFriendsOnlyExperiment::class.java, true, "private_video_quick_transfer_to_friends_in_detail_page", 31744, NO_QUICK_UNPRIVATE_FRAGMENT) == HAS_QUICK_UNPRIVATE_FRAGMENT
                }


}
