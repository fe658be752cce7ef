/*
 * Wired as the list's loading callback: it clears the adapter with an empty list, shows the status
 * view's loading state and hides the hint until data arrives.
 */
package com.ss.android.ugc.aweme.setting.ui

import android.view.View
import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.bytedance.jedi.arch.IdentitySubscriber
import com.ss.android.ugc.aweme.R

class EmptyStateHandler(
    private val fragment: AuthAppListFragment
) : Function1<IdentitySubscriber, Unit> {

    override fun invoke(subscriber: IdentitySubscriber) {
        fragment.mAdapter.apply {
            this.onResult(emptyList())
        }
        fragment.getView()!!.findViewById<DmtStatusView>(R.id.status_view).showLoading()
        fragment.getView()!!.findViewById<DmtTextView>(R.id.tv_authapp_hint).apply { visibility = View.GONE }
    }
}
