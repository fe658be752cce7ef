/*
 * Reads the Boolean experiment flag under key opti_effect_render_first_frame, whose groups are
 * OPTIOIN_FALSE and OPTIOIN_TRUE.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

@ABKey("opti_effect_render_first_frame")
object OptimizeEffectRenderFirstFrame {

    @JvmStatic
    fun getValue(): Boolean {
        // The fallback refers to OPTIOIN_FALSE declared below; as a const val it is inlined, so
        // the declaration order does not matter.
        return ABTestManager.getInstance().getABValue(OptimizeEffectRenderFirstFrame::class.java, true, "opti_effect_render_first_frame", 31744, OPTIOIN_FALSE)
    }

    @Group(true)
    const val OPTIOIN_FALSE: Boolean = false

    @Group
    const val OPTIOIN_TRUE: Boolean = true

}
