/*
 * Reads the Boolean experiment flag under key open_camera_frame_optimize_pre_load_so;
 * OPTIOIN_FALSE and OPTIOIN_TRUE name its two possible groups.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

@ABKey("open_camera_frame_optimize_pre_load_so")
object OpenCameraFrameOptimizePreLoadSo {

    @Group(true)
    const val OPTIOIN_FALSE: Boolean = false

    @Group
    const val OPTIOIN_TRUE: Boolean = true

    @JvmStatic
    fun getValue(): Boolean {
        // The key string repeats the @ABKey value; false is the fallback, matching OPTIOIN_FALSE.
        return ABTestManager.getInstance().getABValue(OpenCameraFrameOptimizePreLoadSo::class.java, true, "open_camera_frame_optimize_pre_load_so", 31744, false)
    }
}
