package com.ss.android.ugc.aweme.experiment

import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

/** Colour of the unread ring: group 0 yellow, any other group red; see UnReadRingHelper. */
@ABKey("unread_aweme_ring_color")
object UnReadCircleColorExperiment {
    @Group(isDefault = true)
    const val DEFAULT = 0
}
