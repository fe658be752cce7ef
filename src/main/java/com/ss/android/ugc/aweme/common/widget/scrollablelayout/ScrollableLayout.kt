package com.ss.android.ugc.aweme.common.widget.scrollablelayout

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * A vertical layout whose header (every child above the last) can scroll away above its content
 * (the last child). How far it may scroll is told to the listener after each layout; it scrolls
 * only while the listener says it is scrollable, and each scroll is reported with the range.
 */
class ScrollableLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    interface OnScrollListener {
        fun isScrollable(): Boolean

        fun onScrollOffset(offset: Float, range: Float)

        fun onScrollRange(offset: Int, range: Int)
    }

    private var listener: OnScrollListener? = null
    private var maxScroll = 0

    init {
        orientation = VERTICAL
    }

    fun setOnScrollListener(listener: OnScrollListener?) {
        this.listener = listener
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        var range = 0
        for (i in 0 until childCount - 1) {
            range += getChildAt(i).height
        }
        maxScroll = range
        listener?.onScrollRange(scrollY, maxScroll)
    }

    override fun scrollTo(x: Int, y: Int) {
        val scrollListener = listener ?: return super.scrollTo(x, y)
        if (!scrollListener.isScrollable()) {
            return
        }
        val target = y.coerceIn(0, maxScroll)
        super.scrollTo(x, target)
        scrollListener.onScrollOffset(target.toFloat(), maxScroll.toFloat())
    }
}
