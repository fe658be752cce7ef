/*
 * Handles a failed list load in three steps: it records a "find" error with a readable message,
 * puts the fragment's status view into its error state, then resets the recommend view model. It
 * uses the same "find" monitoring key as LoadingStartHandler and LoadSuccessHandler.
 */
package com.ss.android.ugc.aweme.friends.ui

import com.bytedance.ies.common.error.ErrorMessageHelper
import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.jedi.arch.IdentitySubscriber
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.utils.EventMonitor

class LoadErrorHandler(private val fragment: FindFriendsJediFragment): (IdentitySubscriber, Throwable) -> Unit {
    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(subscriber: IdentitySubscriber, throwable: Throwable) {
        if (PatchProxy.proxy(arrayOf<Any?>(subscriber, throwable), this, changeQuickRedirect, false, 112980).isSupported) {
            return
        }
        // If the fragment has no context, a null application context is passed to
        // ErrorMessageHelper.
        EventMonitor.monitorError("find", ErrorMessageHelper.getErrorMessage(fragment.context?.applicationContext, throwable))
        // 2131174563 is the fragment's status view
        (fragment.findCachedViewById(2131174563) as DmtStatusView).showError()
        fragment.recommendViewModel().reset()
    }
}
