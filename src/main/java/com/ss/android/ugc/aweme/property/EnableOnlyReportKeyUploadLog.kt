/*
 * Reads the Boolean setting "enable_only_report_key_upload_log" through ABTestManager. The FALSE
 * and TRUE constants name its two groups, and FALSE is the default.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

import kotlin.jvm.JvmStatic

@ABKey("enable_only_report_key_upload_log")
object EnableOnlyReportKeyUploadLog {
    @JvmField
    @Group(isDefault = true)
    val FALSE = false

    @JvmField
    @Group
    val TRUE = true

    @JvmStatic
    val value: Boolean
        get() = ABTestManager.getInstance().getBooleanValue(EnableOnlyReportKeyUploadLog::class.java, true, "enable_only_report_key_upload_log", 31744, false)
}
