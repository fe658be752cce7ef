/*
 * Exposes the boolean experiment use_effectcam_key through ABTestManager, listing OFF as the
 * default group and ON as the other.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import kotlin.jvm.JvmStatic

@ABKey("use_effectcam_key")
object UseEffectCam {
    const val KEY = "use_effectcam_key"

    @Group(value = true)
    const val OFF = false

    @Group
    const val ON = true

    /**
     * Queried anew on each read; the trailing false repeats OFF.
     */
    @JvmStatic
    val value: Boolean
        get() = ABTestManager.getInstance()
            .getBooleanValue(
                UseEffectCam::class.java,
                true,
                "use_effectcam_key",
                31744,
                false
            )

}
