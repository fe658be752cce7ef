/*
 * Success callback for the follower list fetch. It logs a monitor success, reads the current
 * view-model state and asks the view model to load more from the payload's paging values. When no
 * load follows, the fragment shows recommended users. If recommendations are not allowed or are
 * already showing, it shows the status view's empty state instead.
 */
package com.ss.android.ugc.aweme.following.ui

import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.jedi.arch.IdentitySubscriber
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.following.repository.FollowRelationItem
import com.ss.android.ugc.aweme.following.ui.viewmodel.FollowerRelationState
import com.ss.android.ugc.aweme.utils.EventLogger

class FollowerRelationListHandler(
    private val fragment: FollowerRelationFragment
) : Function2<IdentitySubscriber, List<@JvmSuppressWildcards Any>, Unit> {
    override fun invoke(subscriber: IdentitySubscriber, list: List<@JvmSuppressWildcards Any>) {
        if (PatchProxy.proxy(arrayOf(subscriber, list), this, changeQuickRedirect, false, 110110).isSupported) {
            return
        }
        EventLogger.monitorSuccess("fans_list", EventLogger.buildExtra(fragment.getMonitorExtra()))
        // The received list itself is never inspected; every decision comes from the state passed
        // to this block.
        subscriber.withState(fragment.getViewModel()) { state: FollowerRelationState ->
            if (PatchProxy.proxy(arrayOf(state), this, changeQuickRedirect, false, 110109).isSupported) {
                return@withState
            }
            // The cast assumes a FollowRelationItem payload, and any other payload type throws
            // ClassCastException.
            val payload = state.listState.payload as FollowRelationItem
            // A false result is treated as the end of the list.
            if (!fragment.getViewModel()
                    .tryLoadMore(payload.hasMore, payload.pageSize, payload.offset)
            ) {
                // Nothing more to load: show recommendations if possible, otherwise the empty state
                if (fragment.canShowRecommend() && fragment.isRecommendShowing().not()) {
                    fragment.showRecommendUsers()
                    // Returning here keeps the empty state from being drawn over the
                    // recommendations.
                    return@withState
                }
                // requireView throws if the fragment has no view at this point.
                fragment.requireView().findViewById<DmtStatusView>(R.id.status_view).showEmpty()
            }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
