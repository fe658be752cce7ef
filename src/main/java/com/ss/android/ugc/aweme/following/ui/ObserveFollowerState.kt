/*
 * Handles a successful follower load. It reports success and clears the status view when followers
 * arrived. It then checks the view model state to decide whether to load recommendations, show the
 * empty view or reset the status view.
 */
package com.ss.android.ugc.aweme.following.ui

import com.bytedance.common.utility.collection.CollectionUtils
import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.jedi.arch.IdentitySubscriber
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.utils.ListMonitorUtils

/**
 * Observing followerList Async state
 */
class ObserveFollowerState(private val fragment: FollowerRelationFragment) : (IdentitySubscriber, List<Any>) -> Unit {

    override fun invoke(s: IdentitySubscriber, followerList: List<Any>) {
        if (PatchProxy.proxy(arrayOf<Any>(s, followerList), this, changeQuickRedirect, false, 110105).isSupported) {
            return
        }
        ListMonitorUtils.monitorListSuccess("fans_list", ListMonitorUtils.buildExtra(fragment.monitorScene()))

        if (!CollectionUtils.isEmpty(followerList)) {
            fragment.requireView().findViewById<DmtStatusView>(R.id.status_view).reset()
        }

        //Observe async state
        s.withState(fragment.relationViewModel()) { state ->
            if (PatchProxy.proxy(arrayOf<Any>(state), this, changeQuickRedirect, false, 110104).isSupported) {
                return@withState
            }
            val payload = state.listState.payload
            // The payload's userId, secUserId and followerCount go to tryLoadRecommendList. When
            // that returns true, the rest is skipped and the status view stays as set above.
            if (fragment.relationViewModel().tryLoadRecommendList(payload.userId, payload.secUserId, payload.followerCount)) return@withState

            // The empty view appears only when no follower rows are shown and no recommendation
            // list exists; either one alone resets the status view instead.
            if (fragment.isListEmpty() && !fragment.hasRecommendList()) {
                fragment.showEmptyView()
            } else {
                fragment.requireView().findViewById<DmtStatusView>(R.id.status_view).reset()
            }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
