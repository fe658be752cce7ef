/*
 * Reads the is_weak_light_enhance_black experiment as an Int whose declared groups are 0 and 1,
 * and returns OPTION_0 when no group is assigned.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@ABKey("is_weak_light_enhance_black")
object LightEnhanceBlackList {
    @Group(true)
    const val OPTION_0 = 0

    @Group
    const val OPTION_1 = 1

    @JvmStatic
    fun getValue(): Int {
        var PatchRedrect = changeQuickRedirect
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), null, PatchRedrect, true, 161507)
        if (result.isSupported) {
            return result.result as Int
        }
        // The manager's result is returned as is, without being compared to OPTION_0 or OPTION_1.
        return ABTestManager.getInstance().getIntValue(LightEnhanceBlackList::class.java, true, "is_weak_light_enhance_black", 31744,
                OPTION_0)
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
