package com.ss.android.ugc.aweme.shortvideo.exclude.ui

import com.ss.android.ugc.aweme.profile.model.User

/** The first page of the list: shown once the list view is free to change. */
class ListDataCallback(@JvmField val fragment: ExcludeListFragment) : (List<User?>, Boolean) -> Unit {
    override fun invoke(users: List<User?>, hasMore: Boolean) {
        fragment.hideCenterStatusView()
        fragment.requireView().post(SetDataRunnable(this, users))
        if (hasMore) fragment.adapter.resetLoadMoreState() else fragment.adapter.showLoadMoreEmpty()
    }
}

/** A tick of a user's row (search or list) chooses or drops the user. */
class UserCheckedHandler(private val fragment: ExcludeListFragment) : (Int, User, Boolean) -> Unit {
    override fun invoke(position: Int, user: User, checked: Boolean) {
        UserSelectedHandler(fragment.requireActivity() as ExcludeActivity).invoke(user)
    }
}

/** The check box of the title row chooses all the users under it, or drops them all. */
class TitleCheckedHandler(private val fragment: ExcludeListFragment) : (Int, Int, Boolean) -> Unit {
    override fun invoke(position: Int, type: Int, checked: Boolean) {
        val group = fragment.excludeListViewModel.excludedUsers
        val model = fragment.excludeViewModel ?: return
        if (checked) {
            model.addExcludedUsers(group)
        } else {
            model.syncExcludedUsers(group)
        }
        fragment.adapter.notifyDataSetChanged()
    }
}

/** Hands a row's tick on to the adapter's user handler. */
class UserCallback(private val adapter: ExcludeAdapter) : (Int, User?, Boolean) -> Unit {
    override fun invoke(position: Int, user: User?, checked: Boolean) {
        if (user != null) {
            adapter.onUserChecked?.invoke(position, user, checked)
        }
    }
}

/** Hands a title's tick on to the adapter's title handler. */
class TitleCallback(private val adapter: ExcludeAdapter) : (Int, Int, Boolean) -> Unit {
    override fun invoke(position: Int, type: Int, checked: Boolean) {
        adapter.onTitleChecked?.invoke(position, type, checked)
    }
}
