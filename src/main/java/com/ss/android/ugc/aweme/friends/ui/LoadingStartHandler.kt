/*
 * Runs when a list load begins: it shows the adapter's load-more spinner and starts a "find"
 * monitoring event. LoadSuccessHandler and LoadErrorHandler report under the same key.
 */
package com.ss.android.ugc.aweme.friends.ui

import com.bytedance.jedi.arch.IdentitySubscriber
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.utils.EventMonitor

class LoadingStartHandler(private val fragment: FindFriendsJediFragment) : (IdentitySubscriber) -> Unit {
    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(subscriber: IdentitySubscriber) {
        if (PatchProxy.proxy(arrayOf<Any?>(subscriber), this, changeQuickRedirect, false, 112981).isSupported) {
            return
        }
        // The spinner is shown before monitoring starts, and both happen before any result
        // arrives.
        fragment.listAdapter().showLoadMoreLoading()
        EventMonitor.monitorStart("find",4)
    }
}
