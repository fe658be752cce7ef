/*
 * After a failed first-page load, logs a fans_follow error event with a readable message and the
 * page params. It then puts the status view into its error state.
 */
package com.ss.android.ugc.aweme.following.ui

import com.bytedance.ies.common.error.ErrorMessageHelper
import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.jedi.arch.IdentitySubscriber
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.utils.EventLogger

internal class StatusErrorSubscriber(private val fragment: FollowingRelationFragment) : (IdentitySubscriber, Throwable) -> Unit {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(state: IdentitySubscriber, error: Throwable) {
        if (PatchProxy.proxy(arrayOf(state, error), this, changeQuickRedirect, false, 110238)
                .isSupported) return
        EventLogger.logError("fans_follow",
                ErrorMessageHelper.getErrorMessage(fragment.context?.applicationContext, error),
                EventLogger.buildExtra(fragment.pageParams()))
        // fragment.showError receives the status view and the error first, and the view's own
        // showError() is called after it.
        fragment.showError(fragment.findCachedViewById(R.id.status_view) as DmtStatusView, error as Exception)
        (fragment.findCachedViewById(R.id.status_view) as DmtStatusView).showError()
    }
}
