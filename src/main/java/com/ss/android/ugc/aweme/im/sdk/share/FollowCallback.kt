/*
 * Handles the outcome of a follow request made from the share panel. On success it logs a follow
 * event that carries the share's enter_from extra and the user's uid. On failure it hands the
 * exception to ApiErrorHandler with the container view's context. Both methods first let a patch
 * hook take over.
 */
package com.ss.android.ugc.aweme.im.sdk.share

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.app.api.error.ApiErrorHandler
import com.ss.android.ugc.aweme.framework.services.IFollowService
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker
import com.ss.android.ugc.aweme.im.service.model.IMUser

class FollowCallback(private val followShareView: FollowShareView, private val user: IMUser) : IFollowService.IFollowCallback {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onFollowSuccess() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 124869).isSupported) {
            return
        }

        // The source passed to the tracker comes from the share package's extras under enter_from,
        // while the position is fixed to share_board.
        ImEventTracker.trackFollow("",
                followShareView.payload.sharePackage.extras.getString("enter_from"),
                "share_board",
                user.uid)
    }

    override fun onFollowFailed(e: Exception?) {
        if (PatchProxy.proxy(arrayOf(e), this, changeQuickRedirect, false, 124870).isSupported) {
            return
        }

        // shows the follow failure message
        ApiErrorHandler.handleError(followShareView.followContainer.context, e, 2131563036)
    }
}
