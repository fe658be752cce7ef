/*
 * Exposes the integer experiment tt_uploader_response_time_out through ABTestManager; only the
 * default group, 0, is listed.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import kotlin.jvm.JvmStatic

@ABKey("tt_uploader_response_time_out")
object TTUploaderResponseTimeOut {
    @Group(value = true)
    const val DEFAULT = 0

    @JvmStatic
    val value: Int
        get() = ABTestManager.getInstance()
            .getIntValue(
                TTUploaderResponseTimeOut::class.java,
                true,
                "tt_uploader_response_time_out",
                31744,
                0
            )

}
