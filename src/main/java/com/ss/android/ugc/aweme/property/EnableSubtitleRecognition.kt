/*
 * Reads the boolean experiment "enable_subtitle_recognition", letting a supported PatchProxy
 * result for changeQuickRedirect take precedence over the ABTestManager lookup, whose fallback is
 * false.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

@ABKey(value = "enable_subtitle_recognition")
object EnableSubtitleRecognition {
    /**
     * Marked isDefault; getValue's fallback argument of false matches it.
     */
    @JvmField
    @Group(isDefault = true)
    val OPTIOIN_FALSE = false
    @JvmField
    @Group
    val OPTIOIN_TRUE = true

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun getValue(): Boolean{
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), null, changeQuickRedirect, true, 161431)
        if (result.isSupported) {
            return result.result as Boolean
        } else {
            // Reached only when PatchProxy reports unsupported; the key string repeats the @ABKey
            // value, so both must change together.
            return ABTestManager.getInstance().getBooleanValue(EnableSubtitleRecognition::class.java, true, "enable_subtitle_recognition", 31744, false)
        }
    }
}
