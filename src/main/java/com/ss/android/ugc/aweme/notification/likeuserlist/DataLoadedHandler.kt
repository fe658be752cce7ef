package com.ss.android.ugc.aweme.notification.likeuserlist

import com.bytedance.jedi.arch.IdentitySubscriber
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.notification.likeuserlist.viewmodel.LikeUserListState
import com.ss.android.ugc.aweme.profile.model.User

/**
 * Handles the first page of results. It clears the status view, then, while the server reports
 * more, sets the footer to load the next page when it comes into view.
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
                    LikeUserListActivity.getAdapter(activity).resetLoadMoreState()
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
