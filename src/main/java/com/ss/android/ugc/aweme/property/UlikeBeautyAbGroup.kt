/*
 * Exposes the integer experiment studio_recorder_beautify_effects_group through ABTestManager,
 * which is keyed by a string that differs from this object's name; 0 is the default group.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import kotlin.jvm.JvmStatic

@ABKey("studio_recorder_beautify_effects_group")
object UlikeBeautyAbGroup {
    @Group(value = true)
    const val DEFAULT = 0

    /**
     * Declared as a function rather than a property, so Kotlin callers write getValue(); the
     * trailing 0 must keep matching DEFAULT.
     */
    @JvmStatic
    fun getValue(): Int = ABTestManager.getInstance()
        .getIntValue(
            UlikeBeautyAbGroup::class.java,
            true,
            "studio_recorder_beautify_effects_group",
            31744,
            0
        )

}
