/*
 * Reads a single floating-point score from ABTestManager, and 0.0 is the only declared group.
 */
package com.ss.android.ugc.aweme.experiment

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

import kotlin.jvm.JvmStatic

/**
 * The key string is repeated word for word in the getter call, so both must change together.
 */
@ABKey(value = "profile_ui_init_optimize_fallback_score")
object ProfileUiInitOptimizeFallbackScore {
    @Group(isDefault = true)
    const val DEFAULT = 0.0

    @JvmStatic
    val value: Double
                get() {
                    // DEFAULT, 0.0, is passed as the final argument.
                    return ABTestManager.getInstance().getDoubleValue(ProfileUiInitOptimizeFallbackScore::class.java, true, "profile_ui_init_optimize_fallback_score", 31744, DEFAULT);
                }
}
