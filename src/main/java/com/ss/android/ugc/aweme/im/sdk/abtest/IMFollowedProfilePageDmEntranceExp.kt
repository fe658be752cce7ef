/*
 * Offers checks for EXP1 and EXP2 of im_enhance_followed_profile. Each call runs b.a().a again
 * with a literal 0 as the last argument.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest

import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.b

@ABKey(a = "im_enhance_followed_profile")
object IMFollowedProfilePageDmEntranceExp {
    @Group(a = true)
    val ONLINE = 0

    @Group
    val EXP1 = 1

    @Group
    val EXP2 = 2

    fun isExpGroup1(): Boolean {
        // There is no ONLINE check. A value of 0, or anything outside 1 and 2, makes both
        // functions false.
        return b.a().a(IMFollowedProfilePageDmEntranceExp::class.java, true, "im_enhance_followed_profile", 31744, 0) == EXP1
    }

    fun isExpGroup2(): Boolean {
        return b.a().a(IMFollowedProfilePageDmEntranceExp::class.java, true, "im_enhance_followed_profile", 31744, 0) == EXP2
    }
}
