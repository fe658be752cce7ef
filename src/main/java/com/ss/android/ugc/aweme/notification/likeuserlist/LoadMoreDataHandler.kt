package com.ss.android.ugc.aweme.notification.likeuserlist

import com.bytedance.jedi.arch.IdentitySubscriber
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.notification.likeuserlist.viewmodel.LikeUserListState
import com.ss.android.ugc.aweme.profile.model.User

/**
 * @param activity the host activity
 */
class LoadMoreDataHandler(private val activity: LikeUserListActivity) : (IdentitySubscriber, List<User>) -> Unit {

    /**
     * Handles later pages. If more remain, the footer is set back to load the next one when it
     * comes into view.
     */
    override fun invoke(subscriber: IdentitySubscriber, users: List<User>) {
        if (PatchProxy.proxy(arrayOf<Any>(subscriber, users), this, LoadMoreDataHandler.changeQuickRedirect, false, 145932).isSupported) {
            return
        }
        subscriber.withState(activity.getViewModel(), object : (LikeUserListState) -> Unit {
            override fun invoke(likeUserListState: LikeUserListState) {
                if (PatchProxy.proxy(arrayOf<Any>(likeUserListState), this, stateChangeQuickRedirect, false, 145931).isSupported) {
                    return
                }
                // When hasMore is false, nothing here changes the status view; the activity's
                // hasMore handler shows the list's end in the footer.
                if (likeUserListState.listState.payload.status.hasMore) {
                    LikeUserListActivity.getAdapter(activity).resetLoadMoreState()
                    // The reset runs only when more pages remain.
                    activity.getStatusView().reset()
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
