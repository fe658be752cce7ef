/*
 * Reads a boolean experiment value from ABTestManager under the recorder RGBA mode key, with false
 * as the control group.
 */
package com.ss.android.ugc.aweme.experiment

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

import kotlin.jvm.JvmStatic

@ABKey(value = "studio_recorder_use_rgba_mode")
object ShotMVUseRGBAModeExperiment {
    @Group(isDefault = true)
    const val CONTROL_GROUP = false

    @Group
    const val GROUP1 = true

    @JvmStatic
    val value: Boolean
                get() {
                    // The raw boolean is returned as it is, with no comparison. CONTROL_GROUP,
                    // which is false, is passed last, and GROUP1 is never referenced.
                    return ABTestManager.getInstance().getBooleanValue(ShotMVUseRGBAModeExperiment::class.java, true, "studio_recorder_use_rgba_mode", 31744, CONTROL_GROUP);
                }


}
