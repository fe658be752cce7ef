/*
 * Reads the HeaderModel configuration for the feed_anchor_boost_recording_config experiment from
 * ABTestManager and falls back to a default instance.
 */
package com.ss.android.ugc.aweme.feed.experiment

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

@ABKey("feed_anchor_boost_recording_config")
object AnchorGuidanceExperiment {
    /**
     * The default group, also returned when the lookup throws.
     */
    @Group(isDefault = true)
    val DEFAULT = HeaderModel()


    /**
     * Any Throwable from the lookup, errors included, yields DEFAULT instead of propagating.
     */
    fun get(): HeaderModel {
        return try {
            ABTestManager.getInstance().getValue(AnchorGuidanceExperiment::class.java, true, "feed_anchor_boost_recording_config", 31744, HeaderModel::class.java)
        } catch (e: Throwable) {
            return DEFAULT
        }
    }
}
