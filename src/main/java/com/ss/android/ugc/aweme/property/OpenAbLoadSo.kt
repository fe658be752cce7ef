/*
 * Reads the Boolean experiment flag under key open_ab_load_so through ABTestManager; FALSE and
 * TRUE name its two groups.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

@ABKey("open_ab_load_so")
object OpenAbLoadSo {

    @Group(true)
    const val FALSE: Boolean = false

    @Group
    const val TRUE: Boolean = true

    @JvmStatic
    fun getValue(): Boolean {
        // Passes false as the fallback, matching the FALSE group.
        return ABTestManager.getInstance().getABValue(OpenAbLoadSo::class.java, true, "open_ab_load_so", 31744, false)
    }
}
