/*
 * Handles a failed page load by putting the list footer back into its pull-up-to-load state. The
 * error itself is not used.
 */
package com.ss.android.ugc.aweme.notification.likeuserlist

import com.bytedance.jedi.arch.IdentitySubscriber
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class PullUpErrorHandler(private val activity: LikeUserListActivity) : (IdentitySubscriber, Throwable) -> Unit {
    override fun invoke(subscriber: IdentitySubscriber, t: Throwable) {
        if (PatchProxy.proxy(arrayOf<Any>(subscriber, t), this, PullUpErrorHandler.changeQuickRedirect, false, 145930).isSupported) {
            return
        }
        // Unlike ErrorHandler, this neither logs nor touches the status view; only the footer
        // changes.
        LikeUserListActivity.getAdapter(activity).showPullUpLoadMore()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
