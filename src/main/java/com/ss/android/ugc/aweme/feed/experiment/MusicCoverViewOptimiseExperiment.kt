/*
 * Returns the music-guidance experiment config. It asks the experiment manager for a
 * MusicCoverViewOptimiseConfig and casts the result. If that fails, it falls back to one default
 * instance.
 */
package com.ss.android.ugc.aweme.feed.experiment

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

@ABKey("studio_recorder_feed_music_guidance")
object MusicCoverViewOptimiseExperiment {

    fun get(): MusicCoverViewOptimiseConfig {
        return try {
            return ABTestManager.getInstance().getValue(MusicCoverViewOptimiseExperiment::class.java, true, "studio_recorder_feed_music_guidance", 31744, MusicCoverViewOptimiseConfig::class.java) as MusicCoverViewOptimiseConfig
        } catch (e: Throwable) {
            DEFAULT
        }
    }

    @Group(true)
    val DEFAULT = MusicCoverViewOptimiseConfig()
}
