/*
 * Hands an error raised for a search user list row to ApiErrorHandler, along with the row view's
 * context and the toast_follow_error string resource.
 */
package com.ss.android.ugc.aweme.friends.recommendlist.viewholder

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.app.api.error.ApiErrorHandler

object ErrorHandler : ((SearchUserListItemViewHolder, Throwable) -> Unit) {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(holder: SearchUserListItemViewHolder, e: Throwable) {
        // If the patch proxy reports the call as handled, the default error handling below is
        // skipped.
        if (PatchProxy.proxy(arrayOf(holder, e), this, changeQuickRedirect, false, 112494).isSupported) {
            return
        }
        ApiErrorHandler.handleError(holder.itemView.context, e, R.string.toast_follow_error)
    }
}
