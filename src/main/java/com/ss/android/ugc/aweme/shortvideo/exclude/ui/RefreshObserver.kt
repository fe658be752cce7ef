/*
 * On each refresh event, reapplies the selected-list padding of the SearchHeadListView under
 * R.id.a4p, unless PatchProxy reports the call as supported.
 */
package com.ss.android.ugc.aweme.shortvideo.exclude.ui

import androidx.lifecycle.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R

class RefreshObserver internal constructor(private val activity: ExcludeActivity) : Observer<Unit> {
    override fun onChanged(t: Unit) {
        if (!PatchProxy.proxy(arrayOf(t), this, changeQuickRedirect, false, 176626).isSupported) {
            // The Unit payload carries nothing; only the emission itself matters.
            activity.findViewById<SearchHeadListView>(R.id.a4p).setSelectedListPadding()
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
