/*
 * Declares the is_open_feed_adaption_three groups; the default is disabled, matching
 * FeedAdaptionFlags' false fallback.
 */
package com.ss.android.ugc.aweme.feed.helper

import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

@ABKey("is_open_feed_adaption_three")
object FeedAdaptionThreeAB {
    @Group(isDefault = true)
    val DISABLE: Boolean = false

    @Group
    val ENABLE: Boolean = true
}
