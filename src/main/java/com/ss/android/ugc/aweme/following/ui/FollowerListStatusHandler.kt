/*
 * When invoked, puts the fragment's status view into its loading state and then logs a "fans_list"
 * event with the value of fragment.enterFrom().
 */
package com.ss.android.ugc.aweme.following.ui

import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.jedi.arch.IdentitySubscriber
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.utils.EventLogger

internal class FollowerListStatusHandler(private val fragment: FollowerRelationFragment) : Function1<IdentitySubscriber, Unit> {
	override fun invoke(subscriber: IdentitySubscriber) {
		// The cast throws if the view cached under status_view is not a DmtStatusView.
		val statusView = fragment.findCachedViewById(R.id.status_view) as DmtStatusView
		statusView.showLoading()

		EventLogger.log("fans_list", fragment.enterFrom(), 1)
	}
}
