/*
 * Switches the fragment's status view into its error display when invoked; both the subscriber
 * argument and the throwable are ignored, so every failure looks the same.
 */
package com.ss.android.ugc.aweme.profile.cover

import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.jedi.arch.IdentitySubscriber

class ErrorStatusSubscriber internal constructor(private val fragment: ProfileImageCoverListFragment) :
    Function2<IdentitySubscriber, Throwable, Unit> {

    override fun invoke(dummy: IdentitySubscriber, error: Throwable) {
        // R.id.status_view
        (fragment.findCachedViewById(2131174563) as DmtStatusView).showError()
    }

}
