/*
 * isProfileRecommendUserUnread reports true only when the lookup for
 * "profile_recommend_user_unread_strategy" yields STRATEGY_NUMBER (1), with STRATEGY_YELLOW_DOT
 * (0) passed as the last argument.
 */
package com.ss.android.ugc.aweme.friends.experiment

import com.bytedance.ies.abmock.b
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@ABKey(a = "profile_recommend_user_unread_strategy")
object ProfileRecommendUserUnreadStrategy {
    @Group(a = true)
    const val STRATEGY_YELLOW_DOT = 0
    @Group
    const val STRATEGY_NUMBER = 1

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * A supported patch result is returned as a Boolean. Otherwise, 1 gives true, and 0 or any
     * other value gives false.
     */
    @JvmStatic
    fun isProfileRecommendUserUnread(): Boolean {
        val result = PatchProxy.proxy(emptyArray(), null, changeQuickRedirect, true, 111919)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return b.a().a(
            ProfileRecommendUserUnreadStrategy::class.java, true,
            "profile_recommend_user_unread_strategy", 31744, STRATEGY_YELLOW_DOT
        ) == STRATEGY_NUMBER
    }
}
