/*
 * Reports a failure for a recommended-friend row by passing the exception to ApiErrorHandler with
 * the context of the row's itemView and a fixed resource id.
 */
package com.ss.android.ugc.aweme.recommend

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.app.api.error.ApiErrorHandler

object ShowErrorToast : (RecommendFriendItemViewHolder, Throwable) -> Unit {
    // Robust hot-patch redirect, assigned at runtime when a patch is loaded.
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override operator fun invoke(holder: RecommendFriendItemViewHolder, e: Throwable) {
        // The whole body is skipped when a loaded patch handles the call.
        if (PatchProxy.proxy(arrayOf(holder, e), this, changeQuickRedirect, false, 162575).isSupported) {
            return
        }
        ApiErrorHandler.handleException(holder.itemView.context, e, 2131563036)
    }

}
