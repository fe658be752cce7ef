package com.ss.android.ugc.aweme.poi.experiment

import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

/**
 * Whether live content in nearby poi is shown full screen.
 */
@ABKey("poi_nearby_fullscreen_showlive")
object NearbyFullScreenShowLiveExperiment {
    /**
     * The default group shows live content full screen, so users outside the experiment get value
     * 1.
     */
    @Group(isDefault = true)
    const val FULLSCREEN_SHOW = 1

    @Group
    const val NOT_FULLSCREEN_SHOW = 0
}
