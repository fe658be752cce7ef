/*
 * Puts the fragment's status view into its loading display whenever invoked, ignoring the
 * subscriber argument; it keeps no state of its own.
 */
package com.ss.android.ugc.aweme.profile.cover

import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.jedi.arch.IdentitySubscriber

class LoadingStateSubscriber internal constructor(private val fragment: ProfileImageCoverListFragment) :
    Function1<IdentitySubscriber, Unit> {

    override fun invoke(dummy: IdentitySubscriber) {
        // R.id.status_view
        (fragment.findCachedViewById(2131174563) as DmtStatusView).showLoading()
    }

}
