/*
 * Success callback for the recommend list. It sets the fragment's status view (R.id.d20, the same
 * view the loading and error callbacks use) to its empty state when no entries came back, and
 * resets it otherwise.
 */
package com.ss.android.ugc.aweme.follow.recommend.follow.view

import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.jedi.arch.IdentitySubscriber
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.follow.recommend.follow.repo.RecommendFollowStruct

class EmptyStateLambda(fragment: RecommendFollowFragment) : (IdentitySubscriber, List<RecommendFollowStruct>) -> Unit {
    override fun invoke(it: IdentitySubscriber, data: List<RecommendFollowStruct>) {
        if (PatchProxy.proxy(arrayOf<Any>(it, data), this, changeQuickRedirect, false, 109675).isSupported) return
        // The cast assumes the view exists and is a DmtStatusView; a null or a different view type
        // makes it throw.
        if (data.isEmpty()) (fragment.findCachedViewById(R.id.d20) as DmtStatusView).showEmpty()
         else (fragment.findCachedViewById(R.id.d20) as DmtStatusView).reset()
    }

    /**
     * Held for the lambda's lifetime, so the fragment stays reachable as long as this callback
     * does.
     */
    private val fragment: RecommendFollowFragment

    init {
        this.fragment = fragment
    }

    companion object {
        @JvmField() var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
