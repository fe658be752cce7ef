/*
 * Handles a chosen cover: a null model does nothing. Otherwise it sends the cover's uri with the
 * constant 3 to the user presenter, makes the status view visible and shows loading, then clears
 * the view model's selection.
 */
package com.ss.android.ugc.aweme.profile.cover

import android.view.View
import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.jedi.arch.IdentitySubscriber
import com.ss.android.ugc.aweme.base.model.UrlModel

class UserUrlSubscriber internal constructor(private val fragment: ProfileImageCoverListFragment) :
    Function2<IdentitySubscriber, UrlModel?, Unit> {

    override fun invoke(dummy: IdentitySubscriber, model: UrlModel?) {
        model?.let {
            fragment.userPresenter.updateCover(model.uri, 3)
            // 2131174563 is R.id.status_view
            (fragment.findCachedViewById(2131174563) as DmtStatusView).visibility = View.VISIBLE
            (fragment.findCachedViewById(2131174563) as DmtStatusView).showLoading()
            fragment.getCoverViewModel().selectCover(null)
        }
    }

}
