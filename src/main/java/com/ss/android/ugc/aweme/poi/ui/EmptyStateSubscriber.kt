/*
 * Subscriber callback that reads the fragment's current view-model state each time it fires. It
 * then switches the status view between its empty display and its reset content display.
 */
package com.ss.android.ugc.aweme.poi.ui

import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.jedi.arch.IdentitySubscriber
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class EmptyStateSubscriber internal constructor(private val fragment: PoiRoomBookFragment) :
    (IdentitySubscriber, String) -> Unit {
    override fun invoke(subscriber: IdentitySubscriber, value: String) {
        if (PatchProxy.proxy(
                arrayOf(subscriber, value), this, changeQuickRedirect, false, 152571
            ).isSupported
        ) return
        // The incoming string is ignored; the choice depends only on the state snapshot passed in
        // by withState.
        fragment.withState(fragment.viewModel) {
            // The inner lambda has its own patch id. After that check, a null or an empty
            // poiSpuList shows the empty view, and any other list calls reset(true).
            if (PatchProxy.proxy(
                    arrayOf(it), this, changeQuickRedirect, false, 152570
                ).isSupported
            ) return@withState
            // 2131174563: the status view
            if (it.poiSpuList.isNullOrEmpty()) (fragment.findCachedViewById(2131174563) as DmtStatusView).showEmpty()
            else (fragment.findCachedViewById(2131174563) as DmtStatusView).reset(true)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
