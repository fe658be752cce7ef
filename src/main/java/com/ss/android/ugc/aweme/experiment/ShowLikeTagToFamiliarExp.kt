/*
 * Holds the groups for the familiar_show_all_user_like_tag experiment, with DISABLE as the default
 * group and ENABLE as the open one.
 */
package com.ss.android.ugc.aweme.experiment

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@ABKey(value = "familiar_show_all_user_like_tag")
object ShowLikeTagToFamiliarExp {
    @JvmField
    @Group(isDefault = true)
    val DISABLE = 0

    @JvmField
    @Group
    val ENABLE = 1
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    val isExpOpen: Boolean
        get() {
            val patch = PatchProxy.proxy(arrayOf<Any>(), null, changeQuickRedirect, true, 94540)
            // Reads the group with 0 as the fallback and returns true only for exactly 1; any
            // other value, including an unknown group, counts as closed.
            return if (patch.isSupported) patch.result as Boolean else ABTestManager.getInstance().getIntValue(ShowLikeTagToFamiliarExp::class.java, true, "familiar_show_all_user_like_tag", 31744, 0) == ENABLE
        }
}
