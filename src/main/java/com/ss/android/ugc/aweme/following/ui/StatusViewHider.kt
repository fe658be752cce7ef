/*
 * Callback that switches the fragment's status view into its loading state on each call and
 * ignores the subscriber it is given.
 */
package com.ss.android.ugc.aweme.following.ui

import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.jedi.arch.IdentitySubscriber
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class StatusViewHider(private val fragment: ConnectedRelationFragment) : Function1<IdentitySubscriber, Unit> {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(subscriber: IdentitySubscriber) {
        if (PatchProxy.proxy(arrayOf(subscriber), this, changeQuickRedirect, false, 109973).isSupported) {
            return
        }
        // requireView throws when the fragment has no view, so this works only while the view
        // exists; the status view is looked up again on each call.
        fragment.requireView().findViewById<DmtStatusView>(2131174563).showLoading()
    }
}
