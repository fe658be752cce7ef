/*
 * Reports whether nearby shows L3 info. It reads the boolean experiment value on each call, with
 * false passed as the default. CLOSE is the group marked @Group(true), and OPEN is the other
 * group.
 */
package com.ss.android.ugc.aweme.feed.experiment

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import kotlin.jvm.JvmStatic

@ABKey("douyin_nearby_tab_use_district")
object NearbyL3ShowExperiment {

    @JvmStatic
    fun showL3Info(): Boolean {
        return ABTestManager.getInstance().getValue(NearbyL3ShowExperiment::class.java, true, "douyin_nearby_tab_use_district", 31744, false)
    }

    @Group(true)
    const val CLOSE: Boolean = false

    @Group
    const val OPEN: Boolean = true

}
