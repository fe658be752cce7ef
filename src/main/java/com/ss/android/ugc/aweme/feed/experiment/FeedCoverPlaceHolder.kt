/*
 * Declares two Int groups for an experiment key, 0 (default) and 1, without any getter.
 */
package com.ss.android.ugc.aweme.feed.experiment

import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

@ABKey("封面图使用placeHolder")
object FeedCoverPlaceHolder {
    @Group(isDefault = true)
    const val NOT_USE = 0

    @Group
    const val USE = 1
}
