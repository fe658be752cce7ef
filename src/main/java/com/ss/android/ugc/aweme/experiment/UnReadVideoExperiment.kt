package com.ss.android.ugc.aweme.experiment

import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

/** Bitmask of the pages that show the unread ring; 0 shows it nowhere. See UnReadRingHelper. */
@ABKey("unread_aweme_ring_page")
object UnReadVideoExperiment {
    @Group(isDefault = true)
    const val DEFAULT = 0

    /** Marks an int that is one bit of the page mask. */
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER)
    annotation class UnReadType
}
