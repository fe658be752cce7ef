/*
 * Exposes the boolean experiment upload_speed_probe_close_in_child_thread through ABTestManager,
 * listing false as the default group and true as the other.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import kotlin.jvm.JvmStatic

@ABKey("upload_speed_probe_close_in_child_thread")
object UploadSpeedProbeCloseInChildThread {
    /**
     * Plain val rather than const val, so these are object properties, not compile-time constants
     * inlined into callers.
     */
    @Group(value = true)
    val FALSE = false

    @Group
    val TRUE = true
    /**
     * Read on every access; the trailing false repeats FALSE.
     */
    @JvmStatic
    val value: Boolean
        get() = ABTestManager.getInstance()
                .getBooleanValue(UploadSpeedProbeCloseInChildThread::class.java, true, "upload_speed_probe_close_in_child_thread", 31744, false)

}
