package com.ss.android.ugc.aweme.shortvideo.exclude.ui

import android.view.View
import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.ss.android.ugc.aweme.R

class EmptyStatusAction(private val fragment: ExcludeListFragment) : (() -> Unit) {
    /**
     * Shows the center "no matched records" view and then calls showLoading() on it.
     */
    override fun invoke() {
        fragment.requireView().findViewById<DmtStatusView>(R.id.center_status_view).visibility =
            View.VISIBLE
        fragment.requireView().findViewById<DmtStatusView>(R.id.center_status_view).showLoading()
    }
}
