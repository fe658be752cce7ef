/*
 * Offers three checks that compare the im_unfollow_profile_dm_entrance value with ONLINE, EXP1 and
 * EXP2. Each check makes a fresh b.a().a call with a literal 0 as the last argument.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest

import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.b

@ABKey(a = "im_unfollow_profile_dm_entrance")
object IMDidNotFollowDmEntranceExperiment {
    @Group(a = true)
    val ONLINE = 0

    @Group
    val EXP1 = 1

    @Group
    val EXP2 = 2

    fun isExpGroup1(): Boolean {
        return b.a().a(IMDidNotFollowDmEntranceExperiment::class.java, true, "im_unfollow_profile_dm_entrance", 31744, 0) == EXP1
    }

    fun isExpGroup2(): Boolean {
        return b.a().a(IMDidNotFollowDmEntranceExperiment::class.java, true, "im_unfollow_profile_dm_entrance", 31744, 0) == EXP2
    }

    /**
     * Values other than 0, 1 or 2 make all three checks false, so none of them is guaranteed to
     * hold.
     */
    fun isOnlineGroup(): Boolean {
        return b.a().a(IMDidNotFollowDmEntranceExperiment::class.java, true, "im_unfollow_profile_dm_entrance", 31744, 0) == ONLINE
    }
}
