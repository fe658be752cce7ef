/*
 * Loading callback in the same form as ShowStatusError: it hides the result RecyclerView and puts
 * the DmtStatusView into its loading display.
 */
package com.ss.android.ugc.aweme.commerce.sdk.store

import com.ss.android.ugc.aweme.R
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.jedi.arch.IdentitySubscriber
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ShowStatusLoading constructor(val fragment: StoreResultFragment) : (IdentitySubscriber) -> Unit {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(subscriber: IdentitySubscriber) {
        val patch = PatchProxy.proxy(
            arrayOf<Any>(subscriber),
            this,
            changeQuickRedirect, false, 69987
        )
        if(patch.isSupported) patch.result
        else {
            // A null view from findCachedViewById makes this cast throw, so call only while the
            // fragment's view exists.
            val recyclerView = fragment.findCachedViewById(R.id.store_result_recycler_view) as RecyclerView
            // Hiding the list first leaves the status view's loading display as the visible
            // content.
            recyclerView.visibility = View.INVISIBLE
            (fragment.findCachedViewById(R.id.sv_store_result) as DmtStatusView).showLoading()
        }
    }

}
