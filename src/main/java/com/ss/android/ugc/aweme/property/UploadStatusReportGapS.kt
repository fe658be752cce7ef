/*
 * Exposes the integer experiment upload_status_report_gap_s through ABTestManager, with -1 as the
 * default group.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import kotlin.jvm.JvmStatic

@ABKey("upload_status_report_gap_s")
object UploadStatusReportGapS {
    @Group(value = true)
    const val DEFAULT = -1

    @JvmStatic
    fun getValue(): Int = ABTestManager.getInstance()
        .getIntValue(UploadStatusReportGapS::class.java, true, "upload_status_report_gap_s", 31744, -1)

}
