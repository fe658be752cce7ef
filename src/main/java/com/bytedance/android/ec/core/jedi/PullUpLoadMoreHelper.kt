/*
 * Touch listener that fires onLoadMore when the user drags upward past the touch slop while the
 * list cannot scroll further down. It registers itself on the RecyclerView at construction and
 * never consumes events.
 */
package com.bytedance.android.ec.core.jedi

import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView

class PullUpLoadMoreHelper(private val mRecyclerView: RecyclerView?,
                        private val onLoadMore: (() -> Unit)?) : RecyclerView.OnItemTouchListener {

    private val touchSlop = ViewConfiguration.get(mRecyclerView!!.context).scaledTouchSlop

    init {
        mRecyclerView!!.addOnItemTouchListener(this)
    }

    // Set by the caller to allow the next pull-up to trigger a load; cleared once it has triggered
    var loadingMore: Boolean = false

    private var downY = 0f
    private var touchStarted = false

    override fun onTouchEvent(recyclerView: RecyclerView, motionEvent: MotionEvent) {
    }

    override fun onInterceptTouchEvent(recyclerView: RecyclerView, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            downY = event.y
            touchStarted = true
        }
        // Fires once per arming: loadingMore and touchStarted are cleared, so the caller must set
        // loadingMore again. E.g. downY 500, y 480, slop 16 triggers.
        if (mRecyclerView != null && loadingMore && touchStarted && !mRecyclerView.canScrollVertically(1) && downY - event.y > touchSlop) {
            onLoadMore?.invoke()
            loadingMore = false
            touchStarted = false
        }
        return false
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
    }


}
