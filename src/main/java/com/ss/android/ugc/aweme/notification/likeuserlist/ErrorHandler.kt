/*
 * Reacts to a failed list load. It logs the error's message as a warning, switches the activity's
 * status view to its error state, and puts the adapter footer into its empty load-more state.
 */
package com.ss.android.ugc.aweme.notification.likeuserlist

import com.bytedance.jedi.arch.IdentitySubscriber
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.util.logging.Logger

class ErrorHandler(private val activity: LikeUserListActivity) : (IdentitySubscriber, Throwable) -> Unit {
    override fun invoke(subscriber: IdentitySubscriber, e: Throwable) {
        // A supported patch result skips the log and both view updates.
        if (PatchProxy.proxy(arrayOf<Any>(subscriber, e), this, ErrorHandler.changeQuickRedirect, false, 145926).isSupported) {
            return
        }
        Logger.getLogger(LikeUserListActivity::class.java.name).warning(e.message)
        activity.getStatusView().showError()
        // The footer is changed after the status view, and each call stands alone.
        LikeUserListActivity.getAdapter(activity).showLoadMoreEmpty()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
