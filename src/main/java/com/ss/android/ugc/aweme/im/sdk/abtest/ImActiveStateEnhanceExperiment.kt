/*
 * Reads the boolean experiment for the "im_active_state_enhance" key through ABTestManager and
 * says whether the enhancement is on.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import kotlin.jvm.JvmStatic

@ABKey(value = "im_active_state_enhance")
object ImActiveStateEnhanceExperiment {

    @Group(value = true)
    private const val DISABLED = false

    @Group
    private const val ENABLED = true

    @JvmStatic
    fun isEnabled(): Boolean {
        // DISABLED (false) is passed as the fallback, so isEnabled is true only when the
        // experiment itself returns true.
        return ABTestManager.getInstance().getBooleanValue(ImActiveStateEnhanceExperiment::class.java, true, "im_active_state_enhance", 31744, DISABLED)
    }

}
