/*
 * Handles a cover selection. For a non-null cover, it asks the fragment's user presenter to update
 * the profile cover, makes the status view visible and loading, then clears the selection in the
 * view model.
 */
package com.ss.android.ugc.aweme.profile.cover

import android.view.View
import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.jedi.arch.IdentitySubscriber
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.profile.model.VideoCover

class VideoCoverSelectHandler(private val fragment: ProfileVideoCoverListFragment) : (IdentitySubscriber, VideoCover?) -> Unit {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(p1: IdentitySubscriber, p2: VideoCover?) {
        val patchRedirectResult = PatchProxy.proxy(arrayOf<Any?>(p1, p2), this, changeQuickRedirect, false, 155763)
        if (patchRedirectResult.isSupported) {
            return
        }
        // A null cover does nothing, so no update request is sent and the status view is not
        // changed.
        if (p2 != null) {
            // The second argument is always an empty string. A cover with a null offset is sent
            // with 0, and an offset of 12 is sent as 12.
            fragment.userPresenter.updateProfileCover(p2.videoId,
                    "",
                    p2.offset ?: 0)
            // 2131174563 is the status_view id
            (fragment.findCachedViewById(2131174563) as DmtStatusView).setVisibility(View.VISIBLE)
            (fragment.findCachedViewById(2131174563) as DmtStatusView).showLoading()
            // The selection is cleared only after the update request is made and the loading state
            // is shown.
            fragment.viewModel().selectCover(null)
        }
    }
}
