package com.ss.android.ugc.aweme.following.ui

import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.jedi.arch.IdentitySubscriber

/**
 * The first page failed: with no users shown, the status view shows the error (the server's
 * message, else that the network failed) with its retry button.
 */
class ListErrorHandler(private val fragment: ConnectedRelationFragment) : Function2<IdentitySubscriber, Throwable, Unit> {
    override fun invoke(subscriber: IdentitySubscriber, error: Throwable) {
        val statusView = fragment.view?.findViewById<DmtStatusView>(2131174563) ?: return
        if (!fragment.adapter.isEmpty()) {
            statusView.reset()
            return
        }
        fragment.showError(statusView, error as? Exception ?: Exception(error))
        statusView.showError()
    }
}
