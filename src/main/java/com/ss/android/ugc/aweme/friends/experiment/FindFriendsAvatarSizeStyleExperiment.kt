/*
 * isBigHeadStyle reports true only when the lookup for "find_friends_avatar_size_style" yields
 * NEW_STYLE (1), with DEFAULT (0) passed as the last argument.
 */
package com.ss.android.ugc.aweme.friends.experiment

import com.bytedance.ies.abmock.b
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@ABKey(a = "find_friends_avatar_size_style")
object FindFriendsAvatarSizeStyleExperiment {
    @Group(a = true)
    const val DEFAULT = 0
    @Group
    const val NEW_STYLE = 1

    const val SIZE_BIG_HEAD = 56F

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Returns a patch's result when one is supported. Otherwise, any looked-up value other than 1,
     * including 0, gives false.
     */
    @JvmStatic
    fun isBigHeadStyle(): Boolean {
        val result = PatchProxy.proxy(emptyArray(), null, changeQuickRedirect, true, 111913)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return b.a().a(FindFriendsAvatarSizeStyleExperiment::class.java, true,
            "find_friends_avatar_size_style", 31744, DEFAULT) == NEW_STYLE
    }
}
