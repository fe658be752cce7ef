/*
 * Declares the groups of the epidemic_dynamic_type experiment, with NATIVE as 0 under Group(true)
 * and RN as 1.
 */
package com.ss.android.ugc.aweme.discover.abtest

import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

@ABKey("epidemic_dynamic_type")
object EpidemicDynamicCardExperiment {
    @Group(true)
    const val NATIVE = 0
    @Group
    const val RN = 1
}
