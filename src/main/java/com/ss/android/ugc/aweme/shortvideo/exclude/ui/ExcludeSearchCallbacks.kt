package com.ss.android.ugc.aweme.shortvideo.exclude.ui

import android.view.View
import android.widget.EditText
import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.shortvideo.exclude.ExcludeViewModel
import androidx.lifecycle.ViewModelProviders

/** Choosing a found user adds (or drops) them, closes the search and empties its box. */
class AdapterItemFactory(private val fragment: ExcludeSearchFragment) : (Int, User, Boolean) -> Unit {
    override fun invoke(position: Int, user: User, checked: Boolean) {
        val activity = fragment.requireActivity()
        val model = ViewModelProviders.of(activity).get(ExcludeViewModel::class.java)
        model.toggleExcludedUser(user)
        model.addedUserLiveData.value = user
        model.focusedUserLiveData.value = user
        activity.findViewById<EditText>(R.id.exclude_search_input).setText("")
    }
}

/** The first page of found users: the status view shows none found, or goes for the list. */
class RefreshHandler(private val fragment: ExcludeSearchFragment) : (List<User?>, Boolean) -> Unit {
    override fun invoke(users: List<User?>, hasMore: Boolean) {
        val status = fragment.requireView().findViewById<DmtStatusView>(R.id.search_status_view)
        if (users.isEmpty()) {
            status.visibility = View.VISIBLE
            status.showEmpty()
        } else {
            status.reset()
            status.visibility = View.GONE
        }
        fragment.showUsers(users, hasMore, false)
    }
}

/** A next page of found users: the whole list so far. */
class LoadMoreHandler(private val fragment: ExcludeSearchFragment) : (List<User?>, Boolean) -> Unit {
    override fun invoke(users: List<User?>, hasMore: Boolean) {
        fragment.showUsers(users, hasMore, true)
    }
}
