/*
 * Reads the Boolean experiment flag under key open_record_to_edit_frame_optimize; OPTIOIN_FALSE
 * and OPTIOIN_TRUE name the two groups.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

@ABKey("open_record_to_edit_frame_optimize")
object OpenRecordToEditFrameOptimize {

    @Group(true)
    const val OPTIOIN_FALSE: Boolean = false

    @Group
    const val OPTIOIN_TRUE: Boolean = true

    @JvmStatic
    fun getValue(): Boolean {
        // Passes false as the fallback, the same value as the @Group(true) constant OPTIOIN_FALSE.
        return ABTestManager.getInstance().getABValue(OpenRecordToEditFrameOptimize::class.java, true, "open_record_to_edit_frame_optimize", 31744, false)
    }
}
