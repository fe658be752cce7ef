/*
 * Reads the Boolean experiment flag under key rear_camera, falling back to OPTIOIN_FALSE.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

@ABKey("rear_camera")
object RearCamera {

    @JvmStatic
    fun getValue(): Boolean {
        // OPTIOIN_FALSE is a const declared below and is inlined as false, so its later position
        // does not matter.
        return ABTestManager.getInstance().getABValue(RearCamera::class.java, true, "rear_camera", 31744, OPTIOIN_FALSE)
    }

    @Group(true)
    const val OPTIOIN_FALSE = false
    @Group
    const val OPTIOIN_TRUE = true
}
