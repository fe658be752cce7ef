/*
 * Supplies the boolean A/B value for key record_release_audio_optimize. The value is recomputed on
 * each read, first from PatchProxy and then from ABTestManager.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import kotlin.jvm.JvmStatic

@ABKey("record_release_audio_optimize")
object AudioRecorderReleaseOptimize {

    @JvmField
    @Group
    val OPTION_FALSE = false

    /**
     * The default group here is true, and the fallback passed to getBooleanValue below is the same
     * true, so keep the two in step.
     */
    @JvmField
    @Group(isDefault = true)
    val OPTION_TRUE = true

    /**
     * This field is public and mutable, so it can be assigned from outside. The getter reads it
     * fresh on every call.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    val value: Boolean
        get() {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), null, changeQuickRedirect, true, 161339)
            if (result.isSupported) {
                return result.result as Boolean
            }
            return ABTestManager.getInstance()
                .getBooleanValue(AudioRecorderReleaseOptimize::class.java, true, "record_release_audio_optimize", 31744, true)
        }
}
