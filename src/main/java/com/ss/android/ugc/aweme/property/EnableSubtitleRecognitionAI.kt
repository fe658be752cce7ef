/*
 * Provides the boolean experiment "enable_subtitle_recognition_ai": getValue prefers a supported
 * PatchProxy result for changeQuickRedirect and otherwise returns ABTestManager's value with
 * fallback false.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

@ABKey(value = "enable_subtitle_recognition_ai")
object EnableSubtitleRecognitionAI {
    /**
     * false is the isDefault group and the same value used as the fallback below.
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
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), null, changeQuickRedirect, true, 161432)
        if (result.isSupported) {
            // The cast requires the supported result to be a non-null Boolean.
            return result.result as Boolean
        } else {
            return ABTestManager.getInstance().getBooleanValue(EnableSubtitleRecognitionAI::class.java, true, "enable_subtitle_recognition_ai", 31744, false)
        }
    }
}
