/*
 * Chooses the status view's display from the size of the loaded list: a non-empty list resets the
 * view, and an empty list switches it to its empty display. The subscriber argument is unused.
 */
package com.ss.android.ugc.aweme.profile.cover

import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.jedi.arch.IdentitySubscriber
import com.ss.android.ugc.aweme.base.model.UrlModel

class ListDataStatusSubscriber internal constructor(private val fragment: ProfileImageCoverListFragment) :
    Function2<IdentitySubscriber, List<UrlModel>, Unit> {

    override fun invoke(dummy: IdentitySubscriber, items: List<UrlModel>) {
        // 2131174563 is R.id.status_view
        if (!items.isEmpty()) {
            (fragment.findCachedViewById(2131174563) as DmtStatusView).reset()
        } else {
            (fragment.findCachedViewById(2131174563) as DmtStatusView).showEmpty()
        }
    }

}
