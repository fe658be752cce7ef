/*
 * Reads the cover placeholder flag from ABTestManager once and caches it. A value of 1 enables it,
 * and the default of 0 disables it.
 */
package com.ss.android.ugc.aweme.feed.experiment

import com.bytedance.ies.abmock.ABTestManager

object CoverPlaceholderExperiment {
    @JvmStatic
    val isCoverPlaceholderEnabled: Boolean
        get() {
            // The value is cached after the first read, so later changes are not seen.
            if (cachedEnabled == null) {
                cachedEnabled = ABTestManager.getInstance().getIntValue(FeedCoverPlaceHolder::class.java,
                        true,
                        "封面图使用placeHolder",
                        31744,
                        0
                ) == 1
            }

            return cachedEnabled!!
        }

    private var cachedEnabled: Boolean? = null
}
