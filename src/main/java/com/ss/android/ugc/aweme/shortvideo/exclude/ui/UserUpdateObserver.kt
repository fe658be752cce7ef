/*
 * Handles an updated user. A user that is not followed goes to the head of the selected list and,
 * when filterType is 0, also to the head of the adapter data, with an insert notice and a scroll
 * to the top. Any other user instead causes a redraw of every row that shows it.
 */
package com.ss.android.ugc.aweme.shortvideo.exclude.ui

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.shortvideo.util.UserDisplayUtils

class UserUpdateObserver(private val fragment: ExcludeListFragment) : Observer<User> {

    // Hot-patch redirect used by Robust
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    override fun onChanged(user: User) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    user
                ),
                this,
                patchRedirect,
                false,
                176678
            ).isSupported
        ) return
        if (UserDisplayUtils.isNotFollowing(user)) {
            // Inserting at 0 shifts every existing item down by one, so indices computed before
            // this call no longer match.
            fragment.excludeListViewModel.selectedUsers.add(0, user)
            if (fragment.filterType == 0) {
                // The adapter data is created when missing, so the head insert below has a list to
                // go into.
                if (fragment.adapter.data == null) fragment.adapter.data =
                    ArrayList<Any>()
                fragment.adapter.data.add(0, user)
                fragment.adapter.notifyItemInserted(0)
                // Scrolling to position 0 brings the newly inserted row into view.
                fragment.requireView().findViewById<RecyclerView>(R.id.rv_exclude_list).scrollToPosition(0)
            }
        } else {
            // Refresh every row of the full list that shows this user
            fragment.excludeListViewModel.selectedUsers
                .mapIndexed { index, item -> if (item is User && item.uid == user?.uid) index else -1 }
                .filter { it != -1 }
                .forEach {
                    // Matching compares uid against each User in selectedUsers and skips non-User
                    // items. For example, the user at indices 1 and 4 refreshes rows 1 and 4, with
                    // list indices used as adapter positions.
                    fragment.adapter.notifyItemChanged(it)
                }
        }
    }
}
