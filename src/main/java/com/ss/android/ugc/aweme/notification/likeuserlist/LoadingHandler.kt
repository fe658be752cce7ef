/*
 * Shows a loading spinner in the list footer when a page starts loading, unless the status view
 * already shows its own loading state. This keeps the two indicators from appearing together.
 */
package com.ss.android.ugc.aweme.notification.likeuserlist

import com.bytedance.jedi.arch.IdentitySubscriber
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class LoadingHandler(private val activity: LikeUserListActivity) : (IdentitySubscriber) -> Unit {
    override fun invoke(subscriber: IdentitySubscriber) {
        if (PatchProxy.proxy(arrayOf<Any>(subscriber), this, LoadingHandler.changeQuickRedirect, false, 145929).isSupported) {
            return
        }
        // If isLoading is true, the footer is left unchanged.
        if (!activity.getStatusView().isLoading()) {
            LikeUserListActivity.getAdapter(activity).showLoadMoreLoading()
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
