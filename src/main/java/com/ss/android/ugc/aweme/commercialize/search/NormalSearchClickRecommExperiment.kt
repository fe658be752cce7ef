/*
 * Reads the normal search click recommendation A/B flag under key search_recom_enable, where
 * ENABLE (true) is the default group.
 */
package com.ss.android.ugc.aweme.commercialize.search

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

import kotlin.jvm.JvmStatic

@ABKey("search_recom_enable")
object NormalSearchClickRecommExperiment {
    @Group
    const val DISABLE = false

    @Group(isDefault = true)
    const val ENABLE = true

    @JvmStatic
    fun get(): Boolean {
        // The value is read fresh on every call, not stored.
        return try {
            ABTestManager.getInstance().getBooleanValue(
                NormalSearchClickRecommExperiment::class.java,
                true,
                "search_recom_enable",
                31744,
                true
            )
        } catch (t: Throwable) {
            // Any Throwable from the lookup yields true, matching the ENABLE default group, so the
            // feature stays on when the A/B read fails.
            true
        }
    }
}
