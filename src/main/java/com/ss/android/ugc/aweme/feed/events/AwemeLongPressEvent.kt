package com.ss.android.ugc.aweme.feed.events

/**
 * A long press on a feed item, posted on the event bus: [contextHashCode] is the hash of the
 * screen's context, so only that screen answers it; x and y are where the press was.
 */
class AwemeLongPressEvent @JvmOverloads constructor(
    @JvmField val isShow: Boolean,
    @JvmField val awemeFromPage: Int,
    @JvmField val x: Float,
    @JvmField val y: Float,
    @JvmField val contextHashCode: Int,
    @JvmField val source: Int = 0
) {
    constructor(isShow: Boolean, awemeFromPage: Int, contextHashCode: Int) : this(isShow, awemeFromPage, 0f, 0f, contextHashCode)
}
