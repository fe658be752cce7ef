/*
 * Error callback that switches the fragment's status view to its error display for any Throwable,
 * unless a hot-fix patch handles the call.
 */
package com.ss.android.ugc.aweme.poi.ui

import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.jedi.arch.IdentitySubscriber
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ErrorStateHandler internal constructor(private val fragment: PoiRoomBookFragment) : (IdentitySubscriber, Throwable) -> Unit {
    override fun invoke(subscriber: IdentitySubscriber, error: Throwable) {
        // The error is neither inspected nor logged, so every kind of failure looks the same on
        // screen.
        if (PatchProxy.proxy(
                arrayOf(subscriber, error), this, changeQuickRedirect, false, 152568
            ).isSupported
        ) return
        // 2131174563: the status view
        (fragment.findCachedViewById(2131174563) as DmtStatusView).showError()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
