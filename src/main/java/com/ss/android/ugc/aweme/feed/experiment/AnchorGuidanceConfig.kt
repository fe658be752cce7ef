package com.ss.android.ugc.aweme.feed.experiment

import com.google.gson.annotations.SerializedName

/**
 * The "feed_anchor_boost_recording_config" experiment's value: whether the feed's anchor guidance
 * runs and whether its recording config is on (util/AnchorTextAnimator reads both). Off by default.
 */
open class AnchorGuidanceConfig {
    @SerializedName("anchor_enabled")
    @JvmField
    var anchorEnabled: Boolean = false

    @SerializedName("recording_config_on")
    @JvmField
    var recordingConfigOn: Boolean = false
}
