/*
 * Exposes the boolean experiment use_contour_slider through ABTestManager, with false tagged as
 * the default group and true listed as the other.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import kotlin.jvm.JvmStatic

@ABKey("use_contour_slider")
object UseContourSlider {
    @Group(value = true)
    const val OPTIOIN_FALSE = false

    @Group
    const val OPTIOIN_TRUE = true

    /**
     * A function, not a property, so Kotlin callers write getValue(); the trailing false mirrors
     * OPTIOIN_FALSE.
     */
    @JvmStatic
    fun getValue(): Boolean =
        ABTestManager.getInstance().getBooleanValue(UseContourSlider::class.java, true, "use_contour_slider", 31744, false)

}
