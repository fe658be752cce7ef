/*
 * Handles a load-more failure for the find-friends fragment: it logs a readable message for the
 * error under "find", then calls the adapter's showPullUpLoadMore, unless a Robust patch
 * intercepts the call first.
 */
package com.ss.android.ugc.aweme.friends.ui

import com.bytedance.ies.common.error.ErrorMessageHelper
import com.bytedance.jedi.arch.IdentitySubscriber
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.utils.EventMonitor

class LoadMoreErrorHandler(private val fragment: FindFriendsJediFragment) :
    Function2<IdentitySubscriber, Throwable, Unit> {

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(subscriber: IdentitySubscriber, e: Throwable) {
        val patchArgs = arrayOf<Any>(subscriber, e)
        val changeQuickRedirect = LoadMoreErrorHandler.changeQuickRedirect
        // Robust hotfix hook: a patch may replace this method's body
        if (PatchProxy.proxy(patchArgs, this, changeQuickRedirect, false, 112983).isSupported) {
            // The patch has handled the call, so neither the log nor the footer runs here.
            return
        }
        // A detached fragment has no context, so null is passed as the context.
        EventMonitor.logError("find", ErrorMessageHelper.getErrorMessage(fragment.context?.applicationContext, e))
        fragment.listAdapter().showPullUpLoadMore()
    }
}
