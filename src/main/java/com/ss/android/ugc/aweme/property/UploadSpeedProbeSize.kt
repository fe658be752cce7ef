/*
 * Exposes the integer experiment upload_speed_probe_size through ABTestManager, with 524288 as the
 * default group.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import kotlin.jvm.JvmStatic

/**
 * 测速利用的文件大小
 */
@ABKey("upload_speed_probe_size")
object UploadSpeedProbeSize {
    @Group(value = true)
    const val DEFAULT = 524288

    /**
     * Nothing here bounds the returned Int; the trailing literal must keep matching DEFAULT.
     */
    @JvmStatic
    fun getValue(): Int = ABTestManager.getInstance()
        .getIntValue(UploadSpeedProbeSize::class.java, true, "upload_speed_probe_size", 31744, 524288)

}
