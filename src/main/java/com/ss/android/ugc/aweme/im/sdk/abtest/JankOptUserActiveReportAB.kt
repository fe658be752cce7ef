/*
 * Reads the "jank_opt_user_active_report" boolean experiment, which is off by default.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

@ABKey("jank_opt_user_active_report")
object JankOptUserActiveReportAB {
    @Group
    const val ENABLE: Boolean = true

    @Group(true)
    const val DISABLE: Boolean = false

    fun isEnable(): Boolean {
        // DISABLE (false) is both the default group and the fallback, so isEnable is true only
        // when the experiment returns true.
        return ABTestManager.getInstance().getBooleanValue(JankOptUserActiveReportAB::class.java, true, "jank_opt_user_active_report", 31744, DISABLE)
    }
}
