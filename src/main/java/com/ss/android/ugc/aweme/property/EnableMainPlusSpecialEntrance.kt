/*
 * Reads the integer experiment "enable_main_plugs_special_entrance" through getValue, which uses a
 * supporting Robust patch's result first and otherwise the ABTestManager value with 0 as fallback.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@ABKey("enable_main_plugs_special_entrance")
object EnableMainPlusSpecialEntrance {
    /**
     * OPTION_0 equals the fallback 0 passed below, and OPTION_1 is the other group.
     */
    @Group(true)
    const val OPTION_0 = 0

    @Group
    const val OPTION_1 = 1


    @JvmStatic
    fun getValue(): Int {
        val changeQuickRedirect = EnableMainPlusSpecialEntrance.changeQuickRedirect
        val patchProxyResult = PatchProxy.proxy(emptyArray(), null, changeQuickRedirect, true, 161396)
        return if (patchProxyResult.isSupported) {
            // A patch must return an Int for this cast.
            patchProxyResult.result as Int
        } else ABTestManager.getInstance().getValueOrDefault(
            EnableMainPlusSpecialEntrance::class.java,
            true,
            "enable_main_plugs_special_entrance",
            31744,
            0
        )
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
