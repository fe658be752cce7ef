package com.ss.android.ugc.aweme.following.ui

import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.jedi.arch.IdentitySubscriber

/** The first page is in: the status view shows the empty page when it holds nobody, else gives way to the list. */
class ListUpdateHandler(private val fragment: ConnectedRelationFragment) : Function2<IdentitySubscriber, List<Any?>, Unit> {
    override fun invoke(subscriber: IdentitySubscriber, list: List<Any?>) {
        fragment.isDataLoaded = true
        val statusView = fragment.view?.findViewById<DmtStatusView>(2131174563) ?: return
        if (list.isEmpty()) statusView.showEmpty() else statusView.reset()
    }
}
