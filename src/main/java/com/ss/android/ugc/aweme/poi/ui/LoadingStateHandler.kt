/*
 * Loading callback that puts the fragment's status view into its loading display; the error and
 * empty-state handlers drive the same view.
 */
package com.ss.android.ugc.aweme.poi.ui

import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.jedi.arch.IdentitySubscriber
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class LoadingStateHandler internal constructor(private val fragment: PoiRoomBookFragment) :
    (IdentitySubscriber) -> Unit {
    override fun invoke(subscriber: IdentitySubscriber) {
        // Only the subscriber goes to the patch check, because this callback carries no value.
        if (PatchProxy.proxy(
                arrayOf(subscriber), this, changeQuickRedirect, false, 152569
            ).isSupported
        ) return
        // 2131174563: the status view
        (fragment.findCachedViewById(2131174563) as DmtStatusView).showLoading()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
