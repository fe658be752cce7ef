/*
 * isTopNewStyle reports true only when the lookup for "find_friends_strategy" yields NEW_STYLE
 * (1), with DEFAULT (0) passed as the last argument.
 */
package com.ss.android.ugc.aweme.friends.experiment

import com.bytedance.ies.abmock.b
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@ABKey(a = "find_friends_strategy")
object FindFriendsStrategyExperiment {
    @Group(a = true)
    const val DEFAULT = 0
    @Group
    const val NEW_STYLE = 1

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * A supported patch result is returned as a Boolean. Otherwise, a looked-up 0, or any value
     * other than 1, yields false.
     */
    @JvmStatic
    fun isTopNewStyle(): Boolean {
        val result = PatchProxy.proxy(emptyArray(), null, changeQuickRedirect, true, 111917)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return b.a().a(FindFriendsStrategyExperiment::class.java, true,
            "find_friends_strategy", 31744, DEFAULT) == NEW_STYLE
    }
}
