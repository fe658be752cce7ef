/*
 * Exposes the string experiment ve_camera_preview_size through ABTestManager, with the empty
 * string as the default group.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import kotlin.jvm.JvmStatic

@ABKey("ve_camera_preview_size")
object VECameraPreviewSize {
    @Group(value = true)
    const val DEFAULT = ""

    /**
     * Returns the raw string unparsed, so any parsing is left to callers; the trailing empty
     * string mirrors DEFAULT.
     */
    @JvmStatic
    fun getValue(): String = ABTestManager.getInstance()
        .getStringValue(VECameraPreviewSize::class.java, true, "ve_camera_preview_size", 31744, "")

}
