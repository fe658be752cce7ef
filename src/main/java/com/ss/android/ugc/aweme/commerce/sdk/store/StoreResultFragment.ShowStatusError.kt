/*
 * Error callback for the result screen: it hides the result RecyclerView and switches the
 * DmtStatusView to its error display, without reading the Throwable.
 */
package com.ss.android.ugc.aweme.commerce.sdk.store

import com.ss.android.ugc.aweme.R
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.jedi.arch.IdentitySubscriber
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ShowStatusError constructor(val fragment: StoreResultFragment) : (IdentitySubscriber, Throwable) -> Unit {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(subscriber: IdentitySubscriber, error: Throwable) {
        val patch = PatchProxy.proxy(
            arrayOf<Any>(subscriber, error),
            this,
            changeQuickRedirect, false, 69991
        )
        if(patch.isSupported) patch.result
        else {
            // Both views are looked up by id through the fragment's cache. If either is missing,
            // the non-null cast throws, so the fragment's view must exist when this runs.
            val recyclerView = fragment.findCachedViewById(R.id.store_result_recycler_view) as RecyclerView
            // INVISIBLE hides the list but keeps its layout space, unlike GONE.
            recyclerView.visibility = View.INVISIBLE
            (fragment.findCachedViewById(R.id.sv_store_result) as DmtStatusView).showError()
        }
    }

}
