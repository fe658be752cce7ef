/*
 * Reacts to one user's selection change by redrawing each row the fragment reports for that user.
 * When filterType is 0, it also redraws the row of the first ExcludeMarker whose status is 0.
 */
package com.ss.android.ugc.aweme.shortvideo.exclude.ui

import androidx.lifecycle.Observer

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.profile.model.User

class UserSelectionObserver(private val fragment: ExcludeListFragment) : Observer<User?> {

    // Hot-patch redirect used by Robust
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    override fun onChanged(user: User?) {
        if (PatchProxy.proxy(arrayOf<Any?>(user), this, patchRedirect, false, 176676).isSupported) return
        // A null user is ignored, and no rows are redrawn.
        user ?: return
        fragment.getChangedUserIndices(user).forEach { index ->
            fragment.adapter.notifyItemChanged(index)
        }
        if (fragment.filterType == 0) {
            // Only the first matching marker is refreshed: with status-0 markers at 2 and 5, only
            // row 2 is redrawn.
            fragment.adapter.notifyItemChanged(fragment.excludeListViewModel.selectedUsers.indexOfFirst { it is ExcludeMarker && it.status == 0 })
        }
    }
}
