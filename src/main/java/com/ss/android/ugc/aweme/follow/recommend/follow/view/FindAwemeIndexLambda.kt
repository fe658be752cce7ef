/*
 * Looks up the recommended user who wrote a given aweme in the current list state and, if found,
 * schedules a scroll to that row. The position goes into a Ref.IntRef that is shared with the
 * caller and read later by ScrollToPositionRunnable. The scroll therefore uses whatever the ref
 * holds when the runnable fires.
 */
package com.ss.android.ugc.aweme.follow.recommend.follow.view

import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.follow.recommend.follow.viewModel.RecommendFollowState
import kotlin.jvm.internal.Ref

class FindAwemeIndexLambda(fragment: RecommendFollowFragment, aweme: Aweme?, index: Ref.IntRef) : (RecommendFollowState) -> Unit {
    override fun invoke(it: RecommendFollowState) {
        if (PatchProxy.proxy(arrayOf<Any>(it), this, changeQuickRedirect, false, 109685).isSupported) return
        // Find the list entry of the aweme's author, then scroll to it after a short delay
        for (item in it.listState.list) {
            // Compares the aweme's author uid with each item's userId; the first match ends the
            // loop.
            if (TextUtils.equals(aweme?.authorUid, item.userId)) {
                // indexOf searches the list again. For example, an author at position 2 of 5 sets
                // the ref to 2.
                index.element = it.listState.list.indexOf(item)
                break
            }
        }
        // With no match, the ref keeps the value the caller set, and a negative value skips the
        // scroll.
        if (index.element >= 0) {
            val followRl = fragment.findCachedViewById(R.id.cj7) as RecyclerView
            followRl.postDelayed(ScrollToPositionRunnable(followRl, this), 500L)
        }
    }

    private val fragment: RecommendFollowFragment

    private val aweme: Aweme?
    internal val index: Ref.IntRef

    init {
        this.fragment = fragment
        this.aweme = aweme
        this.index = index
    }

    companion object {
        @JvmField() var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
