/*
 * Reads the boolean experiment "enable_live_publish_back_to_cut" through getValue: a supporting
 * Robust patch answers first, otherwise ABTestManager supplies the value with true as fallback.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@ABKey("enable_live_publish_back_to_cut")
object EnableLivePublishBackToCut {
    @Group
    const val OPTIOIN_FALSE = false

    /**
     * The group flagged true here holds true, matching the fallback true passed below, so both
     * must change together.
     */
    @Group(true)
    const val OPTIOIN_TRUE = true


    @JvmStatic
    fun getValue(): Boolean {
        val changeQuickRedirect = EnableLivePublishBackToCut.changeQuickRedirect
        val patchProxyResult = PatchProxy.proxy(emptyArray(), null, changeQuickRedirect, true, 161393)
        return if (patchProxyResult.isSupported) {
            patchProxyResult.result as Boolean
        } else ABTestManager.getInstance().getValueOrDefault(
            EnableLivePublishBackToCut::class.java,
            true,
            "enable_live_publish_back_to_cut",
            31744,
            true
        )
    }

    /**
     * This is the only state in the object, the patch hook read on each getValue call.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
