/*
 * Reports whether the nearby detail live optimisation is on. It reads the boolean experiment value
 * on each call, with false passed as the default. CLOSE is the default group and OPEN is the
 * other.
 */
package com.ss.android.ugc.aweme.feed.experiment

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import kotlin.jvm.JvmStatic

@ABKey("nearby_live_optimize_enable")
object NearbyDetailLiveOptAb {

    @JvmStatic
    fun isEnable(): Boolean {
        return ABTestManager.getInstance()
                .getValue(NearbyDetailLiveOptAb::class.java, true, "nearby_live_optimize_enable", 31744, false)
    }

    @Group(true)
    const val CLOSE: Boolean = false

    @Group
    const val OPEN: Boolean = true

}
