/*
 * Reads the long value for the push_login_activity_cold_start_pause experiment from ABTestManager,
 * with DEFAULT (5000) as the fallback.
 */
package com.ss.android.ugc.aweme.app

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

@ABKey("push_login_activity_cold_start_pause")
object PushLogInPauseVideoExperiment {

    @Group(value = true)
    const val DEFAULT = 5000L

    @JvmStatic
    fun get(): Long {
        // The key string matches the one in the ABKey annotation.
        return ABTestManager.getInstance().getLongValue(PushLogInPauseVideoExperiment::class.java, true, "push_login_activity_cold_start_pause", 31744, DEFAULT)
    }
}
