/*
 * Pushes the POI item list into the fragment's adapter when a subscription fires. The adapter is
 * filled from the view-model state read through withState, not from the spuList argument.
 */
package com.ss.android.ugc.aweme.poi.ui

import com.bytedance.jedi.arch.IdentitySubscriber
import com.bytedance.jedi.arch.Success
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.poi.model.PoiSpu

class PoiSpuListUpdater internal constructor(private val fragment: PoiRoomBookFragment) :
    (IdentitySubscriber, List<PoiSpu>?) -> Unit {
    override fun invoke(subscriber: IdentitySubscriber, spuList: List<PoiSpu>?) {
        if (PatchProxy.proxy(
                arrayOf(subscriber, spuList), this, changeQuickRedirect, false, 152575
            ).isSupported
        ) return
        fragment.withState(fragment.viewModel) {
            if (PatchProxy.proxy(
                    arrayOf(it), this, changeQuickRedirect, false, 152574
                ).isSupported
            ) return@withState
            // Only a Success request state touches the adapter; while loading or after failure,
            // the rows stay as they are. A null or an empty list clears the adapter, and any other
            // list replaces its rows through setData.
            if (it.async is Success<*>) {
                if (it.poiSpuList.isNullOrEmpty()) fragment.adapter.clearData()
                else fragment.adapter.setData(it.poiSpuList)
            }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
