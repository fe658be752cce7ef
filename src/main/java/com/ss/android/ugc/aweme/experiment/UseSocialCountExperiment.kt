/*
 * Reads the use_social_count integer group, which LabelDisplayMode combines with a second group to
 * pick its display mode.
 */
package com.ss.android.ugc.aweme.experiment

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@ABKey(value = "use_social_count")
object UseSocialCountExperiment {
    @JvmField
    @Group(isDefault = true)
    val DEFAULT = 0

    @JvmField
    @Group
    val OPEN = 1
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    fun get(): Int {
        val patch = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 94580)
        // Returns the raw value, with 0 (DEFAULT) as the fallback. Values other than 0 or 1 pass
        // through unchanged, and LabelDisplayMode maps any unmatched pair to mode 0.
        return if (patch.isSupported) patch.result as Int else ABTestManager.getInstance().getIntValue(UseSocialCountExperiment::class.java, true, "use_social_count", 31744, 0)
    }
}
