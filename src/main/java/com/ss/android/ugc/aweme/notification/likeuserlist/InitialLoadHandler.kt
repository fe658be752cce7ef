/*
 * Switches the host activity's status view into its loading state when invoked. The subscriber is
 * used only for the patch check.
 */
package com.ss.android.ugc.aweme.notification.likeuserlist

import com.bytedance.jedi.arch.IdentitySubscriber
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class InitialLoadHandler(private val activity: LikeUserListActivity) : (IdentitySubscriber) -> Unit {
    override fun invoke(subscriber: IdentitySubscriber) {
        if (PatchProxy.proxy(arrayOf<Any>(subscriber), this, InitialLoadHandler.changeQuickRedirect, false, 145925).isSupported) {
            return
        }
        // LoadingHandler reads isLoading from this same status view to decide whether to show a
        // footer spinner.
        activity.getStatusView().showLoading()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
