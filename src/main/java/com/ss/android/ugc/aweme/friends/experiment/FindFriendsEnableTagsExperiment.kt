/*
 * isEnable returns the lookup result for "enable_find_friends_tags" directly, with ENBALE (true)
 * passed as the last argument, unless a patch answers first.
 */
package com.ss.android.ugc.aweme.friends.experiment

import com.bytedance.ies.abmock.b
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@ABKey(a = "enable_find_friends_tags")
object FindFriendsEnableTagsExperiment {

    @Group
    const val UNENABLE = false
    @Group(a = true)
    const val ENBALE = true

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Passes null as the receiver to PatchProxy.proxy. With no patch, the looked-up Boolean is
     * returned without any comparison.
     */
    @JvmStatic
    fun isEnable(): Boolean {
        val result = PatchProxy.proxy(emptyArray(), null, changeQuickRedirect, true, 111916)
        if (result.isSupported) {
            return result.result as Boolean
        }

        return b.a().a(FindFriendsEnableTagsExperiment::class.java, true,
            "enable_find_friends_tags", 31744, ENBALE)
    }
}
