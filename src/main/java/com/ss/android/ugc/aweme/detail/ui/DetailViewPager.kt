package com.ss.android.ugc.aweme.detail.ui

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/** The detail screen's pager; it tells when a swipe ends on the page it started from (past
 * the first or last page, or let go short of the next). */
class DetailViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {
    private var onFlingEnd: (() -> Unit)? = null
    private var dragFrom = -1

    init {
        addOnPageChangeListener(object : SimpleOnPageChangeListener() {
            override fun onPageScrollStateChanged(state: Int) {
                if (state == SCROLL_STATE_DRAGGING) {
                    dragFrom = currentItem
                } else if (state == SCROLL_STATE_IDLE) {
                    if (dragFrom == currentItem) onFlingEnd?.invoke()
                    dragFrom = -1
                }
            }
        })
    }

    fun setOnFlingEndListener(listener: () -> Unit) {
        onFlingEnd = listener
    }
}
