/*
 * Exposes the integer experiment upload_speed_probe_min_gap through ABTestManager, with 300000 as
 * the default group.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import kotlin.jvm.JvmStatic

@ABKey("upload_speed_probe_min_gap")
object UploadSpeedProbeMinGap {
    @Group(value = true)
    const val DEFAULT = 300000

    /**
     * The trailing 300000 duplicates DEFAULT as a literal, so changing the default means editing
     * both places.
     */
    @JvmStatic
    fun getValue(): Int = ABTestManager.getInstance()
        .getIntValue(UploadSpeedProbeMinGap::class.java, true, "upload_speed_probe_min_gap", 31744, 300000)

}
