/*
 * A function object run against the list state that finds the aweme whose aid matches the given
 * one and scrolls the RecyclerView so that item's view moves to the top. It writes the found
 * position into the shared IntRef, so the caller can still read it after the call returns.
 */
package com.ss.android.ugc.aweme.poi.nearby.ui

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.poi.nearby.viewmodel.PoiAroundHotAwemeListState
import kotlin.jvm.internal.Ref

internal class ScrollToAwemeAction(private val fragment: PoiNearbyHotAwemeListDialogFragment, private val aweme: Aweme?, private val index: Ref.IntRef) : (PoiAroundHotAwemeListState) -> Unit {
    override fun invoke(state: PoiAroundHotAwemeListState) {
        if (PatchProxy.proxy(arrayOf(state), this, changeQuickRedirect, false, 151035).isSupported) {
            return
        }
        // If no item matches, index keeps the value the caller gave it, and the range check below
        // skips scrolling when that value lies outside the list.
        for (item in state.substate.list) {
            // TextUtils.equals treats two nulls as equal, so a null aweme or aid matches the first
            // item whose aid is null.
            if (TextUtils.equals(aweme?.aid, item.aid)) {
                index.element = state.substate.list.indexOf(item)
                break
            }
        }
        // Scroll the list so that the matching item's view moves to the top.
        if (index.element in 0 until state.substate.list.size) {
            val recyclerView = fragment.findCachedViewById(R.id.cfd) as RecyclerView
            val layoutManager = recyclerView.layoutManager
            // findViewByPosition returns null when the item is not laid out, and then no scroll
            // happens.
            val targetView: View? = layoutManager?.findViewByPosition(index.element)
            if (targetView != null) {
                // y is the view's top relative to the RecyclerView. For example, y = 300f scrolls
                // by 300 px so the view lands at the top, and a negative y scrolls back up.
                val y = targetView.y
                (fragment.findCachedViewById(R.id.cfd) as RecyclerView).scrollBy(0, y.toInt())
            }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
