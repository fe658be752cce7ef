/*
 * Wraps the widget's loadMore call as a plain no-argument function value.
 */
package com.ss.android.ugc.aweme.comment.widgets

/**
 * Reference to [SearchGifWidget.loadMore].
 */
class LoadMoreReference internal constructor(private val widget: SearchGifWidget) : () -> Unit {
    override fun invoke() {
        widget.loadMore()
    }
}
