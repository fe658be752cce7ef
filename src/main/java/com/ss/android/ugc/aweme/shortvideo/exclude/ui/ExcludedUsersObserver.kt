/*
 * Shows the current excluded users in the SearchHeadListView under R.id.a4p, passing them in
 * reverse order.
 */
package com.ss.android.ugc.aweme.shortvideo.exclude.ui

import androidx.lifecycle.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.profile.model.User

class ExcludedUsersObserver internal constructor(private val activity: ExcludeActivity) : Observer<List<User>?> {
    override fun onChanged(users: List<User>?) {
        if (!PatchProxy.proxy(arrayOf(users), this, changeQuickRedirect, false, 176622).isSupported) {
            val taggedListView = activity.findViewById<SearchHeadListView>(R.id.a4p)
            // reversed() builds a new list, so the observed list is left unchanged; for example,
            // [a, b, c] is shown as [c, b, a], and a null list is passed on as null.
            val reversed = if (users != null) users.reversed() else null
            taggedListView.displayTaggedUsers(reversed)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
