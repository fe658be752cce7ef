/*
 * Exposes the integer experiment upload_speed_probe_retry_count through ABTestManager, with 1 as
 * the default group.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import kotlin.jvm.JvmStatic

/**
 * 网络测速重试次数
 */
@ABKey("upload_speed_probe_retry_count")
object UploadSpeedProbeRetryCount {
    @Group(value = true)
    const val DEFAULT = 1

    /**
     * Queried on each call; the result is passed on unchecked, so zero or negative values reach
     * callers as they are.
     */
    @JvmStatic
    fun getValue(): Int = ABTestManager.getInstance()
        .getIntValue(UploadSpeedProbeRetryCount::class.java, true, "upload_speed_probe_retry_count", 31744, 1)

}
