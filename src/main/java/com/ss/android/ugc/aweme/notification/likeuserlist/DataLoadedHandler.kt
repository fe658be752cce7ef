package com.ss.android.ugc.aweme.notification.likeuserlist

import com.bytedance.jedi.arch.IdentitySubscriber
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.notification.likeuserlist.viewmodel.LikeUserListState
import com.ss.android.ugc.aweme.profile.model.User

/**
 * Handles the first page of results. It clears the status view, then keeps fetching while the
 * server reports more.
 */
class DataLoadedHandler(private val activity: LikeUserListActivity) : (IdentitySubscriber, List<User>) -> Unit {
    override fun invoke(subscriber: IdentitySubscriber, users: List<User>) {
        if (PatchProxy.proxy(arrayOf<Any>(subscriber, users), this, DataLoadedHandler.changeQuickRedirect, false, 145928).isSupported) {
            return
        }
        // The reset comes before the state check, so the list shows even when no more pages
        // follow.
        activity.getStatusView().reset()
        subscriber.withState(activity.getViewModel(), object : (LikeUserListState) -> Unit {
            override fun invoke(likeUserListState: LikeUserListState) {
                if (PatchProxy.proxy(arrayOf<Any>(likeUserListState), this, stateChangeQuickRedirect, false, 145927).isSupported) {
                    return
                }
                // Keep paging while the payload reports more data
                if (likeUserListState.listState.payload.status.hasMore) {
                    activity.getViewModel().middleware.loadMore()
                }
            }
        })
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmField
        var stateChangeQuickRedirect: ChangeQuickRedirect? = null
    }
}
