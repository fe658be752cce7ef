/*
 * Reads the boolean experiment "enable_h5_cutsame" through getValue, which returns a supporting
 * Robust patch's result when present and otherwise the ABTestManager value, falling back to false.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@ABKey("enable_h5_cutsame")
object EnableH5CutSame {
    /**
     * DEFAULT holds false, the same value handed to getValueOrDefault as fallback.
     */
    @Group(true)
    const val DEFAULT = false

    @Group
    const val OPTION_1 = true


    @JvmStatic
    fun getValue(): Boolean {
        val changeQuickRedirect = EnableH5CutSame.changeQuickRedirect
        val patchProxyResult = PatchProxy.proxy(emptyArray(), null, changeQuickRedirect, true, 161389)
        return if (patchProxyResult.isSupported) {
            patchProxyResult.result as Boolean
        } else ABTestManager.getInstance().getValueOrDefault(
            EnableH5CutSame::class.java,
            true,
            "enable_h5_cutsame",
            31744,
            false
        )
    }

    /**
     * This is the patch hook passed to PatchProxy, null unless outside code assigns it.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
