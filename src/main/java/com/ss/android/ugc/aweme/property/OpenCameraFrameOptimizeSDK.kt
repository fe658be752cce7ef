/*
 * Reads the Boolean experiment flag under key open_camera_frame_optimize_sdk from the shared
 * ABTestManager instance, with two named groups.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

@ABKey("open_camera_frame_optimize_sdk")
object OpenCameraFrameOptimizeSDK {

    @Group(true)
    const val OPTIOIN_FALSE: Boolean = false

    @Group
    const val OPTIOIN_TRUE: Boolean = true

    @JvmStatic
    fun getValue(): Boolean {
        // false is the fallback, the same value as OPTIOIN_FALSE, the group marked @Group(true).
        return ABTestManager.getInstance().getABValue(OpenCameraFrameOptimizeSDK::class.java, true, "open_camera_frame_optimize_sdk", 31744, false)
    }
}
