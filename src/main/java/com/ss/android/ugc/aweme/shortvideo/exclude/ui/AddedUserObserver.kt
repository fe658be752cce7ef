/*
 * When an added-user event arrives, closes the search fragment and then, on the SearchHeadListView
 * under R.id.a4p, scrolls to the end and reapplies the selected-list padding.
 */
package com.ss.android.ugc.aweme.shortvideo.exclude.ui

import androidx.lifecycle.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.profile.model.User

class AddedUserObserver internal constructor(private val activity: ExcludeActivity) : Observer<User?> {
    override fun onChanged(user: User?) {
        // The body runs only when PatchProxy does not report the call as supported, and the user
        // value itself is never read beyond that check.
        if (!PatchProxy.proxy(arrayOf(user), this, changeQuickRedirect, false, 176621).isSupported) {
            activity.removeSearchFragment()
            activity.findViewById<SearchHeadListView>(R.id.a4p).scrollToEnd()
            activity.findViewById<SearchHeadListView>(R.id.a4p).setSelectedListPadding()
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
