/*
 * Holds the feedback_report_ui_display experiment groups and says whether the report button should
 * show, which happens only when the integer group equals ON.
 */
package com.ss.android.ugc.aweme.experiment

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@ABKey(value = "feedback_report_ui_display")
object ShowReportButtonExperiment {
    @Group(isDefault = true)
    val OFF = 0

    @Group
    val ON = 1
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    fun showReportButton(): Boolean {
        val patch = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 94541)
        return if (patch.isSupported) {
            patch.result as Boolean
        } else ABTestManager.getInstance().getIntValue(ShowReportButtonExperiment::class.java, true, "feedback_report_ui_display", 31744, 0) == ON
    }
}
