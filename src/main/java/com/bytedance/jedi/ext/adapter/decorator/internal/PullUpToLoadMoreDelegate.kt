/*
 * Watches touches on a RecyclerView and asks the load-more decorator to load when the user drags
 * toward the end while the list can no longer scroll that way. attachTo records the list and its
 * orientation, and it registers the touch listener at once only for thresholds 243 or 244.
 * onStateChanged later removes the listener on states 241 and 242 and adds it on any other state.
 * Each trigger fires once: pullEnabled is cleared after a load request and must be set true again
 * from outside before the next pull counts.
 */
package com.bytedance.jedi.ext.adapter.decorator.internal

import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import java.util.concurrent.atomic.AtomicBoolean

internal class PullUpToLoadMoreDelegate(
    private val loadingDelegate: LoadMoreDecorator
) : RecyclerView.OnItemTouchListener {
    /**
     * onStateChanged and the pull check act only while its attachedRecyclerView is non-null.
     */
    val state = RecyclerAttachListener()
    /**
     * The gesture's start coordinate on the scroll axis: y when vertical, x when horizontal.
     */
    private var downY = 0f
    private var touchSlop = 0
    private var touchDown = false
    private var vertical = true

    @Volatile
    var pullEnabled = false

    /** Set while a failed page shows its retry row: pull gestures load nothing until the next load starts. */
    @Volatile
    var mIgnoreItemEvent = false

    /**
     * This prevents the listener from being added or removed twice.
     */
    private val attached = AtomicBoolean(false)

    private val recyclerView: RecyclerView?
        get() = state.attachedRecyclerView

    private fun attach(recyclerView: RecyclerView) {
        if (!attached.get()) {
            recyclerView.addOnItemTouchListener(this)
            attached.set(true)
        }
    }

    /**
     * attach and detach ignore repeated calls, so repeated states are harmless.
     */
    fun onStateChanged(newState: Int) {
        when (newState) {
            241,
            242 -> recyclerView?.let {
                detach(it)
            }
            else -> recyclerView?.let { attach(it) }
        }
    }

    fun attachTo(recyclerView: RecyclerView) {
        state.attach(recyclerView)
        recyclerView.apply {
            touchSlop = ViewConfiguration.get(context).scaledTouchSlop
            // A layout manager that is neither linear nor staggered grid keeps the previous
            // orientation, which starts as vertical.
            vertical = when (layoutManager) {
                is LinearLayoutManager ->
                    (layoutManager as LinearLayoutManager).orientation ==
                        LinearLayoutManager.VERTICAL
                is StaggeredGridLayoutManager ->
                    (layoutManager as StaggeredGridLayoutManager).orientation ==
                        StaggeredGridLayoutManager.VERTICAL
                else -> vertical
            }
        }
        // For other thresholds the listener stays off until onStateChanged gets a state other than
        // 241 or 242.
        if (loadingDelegate.threshold == 243 ||
            loadingDelegate.threshold == 244
        ) {
            attach(recyclerView)
        }
    }

    fun detach(recyclerView: RecyclerView) {
        if (attached.get()) {
            recyclerView.removeOnItemTouchListener(this)
            attached.set(false)
        }
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        if (mIgnoreItemEvent) return false
        // Only ACTION_DOWN re-arms touchDown after an earlier trigger cleared it.
        if (e.action == MotionEvent.ACTION_DOWN) {
            downY = if (vertical) e.y else e.x
            touchDown = true
        }

        recyclerView?.let {
            if (pullEnabled && touchDown) {
                // Example: with touchSlop 8, a press at y=500 and a move to y=490, the distance is
                // 10, which is greater than 8, so the drag toward the end counts.
                if ((downY - (if (vertical) e.y else e.x)) > touchSlop) {
                    // Direction 1 means toward the end, and a load is requested only once the list
                    // cannot scroll further that way.
                    val canScroll = if (vertical) it.canScrollVertically(1) else it.canScrollHorizontally(1)
                    if (!canScroll) {
                        // loadMore receives 244 when the last load failed and 241 otherwise.
                        if (loadingDelegate.isLoadFailed()) {
                            loadingDelegate.loadMore(244)
                        } else {
                            loadingDelegate.loadMore(241)
                        }
                        // This disarms the trigger so later moves request no second load until
                        // pullEnabled is set again.
                        pullEnabled = false
                        touchDown = false
                    }
                }
            }
        }
        // It never intercepts, so the list keeps scrolling normally, and RecyclerView never routes
        // onTouchEvent here.
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) = Unit
}
