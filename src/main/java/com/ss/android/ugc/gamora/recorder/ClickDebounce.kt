/*
 * Tracks, per view, the last accepted click time in monotonic milliseconds; weakly held keys let
 * views that are no longer referenced leave the map.
 */
package com.ss.android.ugc.gamora.recorder

import android.view.View

import java.util.WeakHashMap

object ClickDebounce {
    private const val CLICK_DELAY = 1200L
    private val lastClickTimes = WeakHashMap<View, Long>()

    /** Returns true when the same view was clicked again within [CLICK_DELAY] milliseconds. */
    @JvmStatic
    fun isRapidClick(view: View?): Boolean {
        if (view == null) return false
        val lastClickTime = lastClickTimes[view]
        val currentClickTime = System.nanoTime() / 1000000L
        if (lastClickTime == null) {
            lastClickTimes[view] = currentClickTime
            return false
        }
        val rapidClick = currentClickTime - lastClickTime <= CLICK_DELAY
        // Only accepted clicks reset the window: clicks at 0, 1000 and 2000 ms give false, true,
        // false.
        if (!rapidClick) lastClickTimes[view] = currentClickTime
        return rapidClick
    }
}
