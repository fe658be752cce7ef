package com.ss.android.ugc.aweme.feed.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar

/** The thin running line over a video while it loads. */
class LineProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal) {

    init {
        isIndeterminate = true
    }

    fun showLoading() {
        visibility = View.VISIBLE
    }

    fun hideLoading() {
        visibility = View.GONE
    }

    /** The line stops for good: the page is going away. */
    fun release() {
        hideLoading()
    }
}
