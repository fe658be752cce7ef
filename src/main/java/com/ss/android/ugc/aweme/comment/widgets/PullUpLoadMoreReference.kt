/*
 * Exposes the widget's loadMore as a no-argument function, calling it on each invocation.
 */
package com.ss.android.ugc.aweme.comment.widgets

/**
 * Reference to [SearchGifWidget.loadMore].
 */
class PullUpLoadMoreReference internal constructor(private val widget: SearchGifWidget) : () -> Unit {
    override fun invoke() {
        widget.loadMore()
    }
}
