/*
 * Observes the list of selected users and passes its size to the fragment, which updates the
 * complete button from that count.
 */
package com.ss.android.ugc.aweme.shortvideo.exclude.ui

import androidx.lifecycle.Observer

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.profile.model.User

class SelectedCountObserver(private val fragment: ExcludeListFragment): Observer<List<User?>?> {

    // Hot-patch redirect used by Robust
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    override fun onChanged(
        selectedUsers: List<User?>?,
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    selectedUsers
                ),
                this,
                patchRedirect,
                false,
                176677
            ).isSupported
        ) return
        // A null list counts as zero, the same as an empty one. Null entries inside the list still
        // count, so [u1, null] gives 2.
        fragment.updateCompleteBtnStatus(selectedUsers?.size ?: 0)
    }
}
