/*
 * Wired as the list's error callback; it switches the status view to its error layout, whose
 * action button retries through RetryClickListener.
 */
package com.ss.android.ugc.aweme.setting.ui

import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.jedi.arch.IdentitySubscriber
import com.ss.android.ugc.aweme.R

class ErrorStateHandler(
    private val fragment: AuthAppListFragment
) : Function2<IdentitySubscriber, Throwable, Unit> {

    override fun invoke(subscriber: IdentitySubscriber, error: Throwable) {
        fragment.getView()!!.findViewById<DmtStatusView>(R.id.status_view).showError()
    }
}
