/*
 * Feeds the connected-relation list. setUsers and setUnreadCounts each replace their data and
 * redraw every row. Each bind draws the user through RelationStatusViewHolder, follows through the
 * fragment, then appends the user's unread count to the name.
 */
package com.ss.android.ugc.aweme.following.ui.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.common.adapter.LoadMoreRecyclerViewAdapter
import com.ss.android.ugc.aweme.following.ui.ConnectedRelationFragment
import com.ss.android.ugc.aweme.following.ui.viewholder.RelationStatusViewHolder
import com.ss.android.ugc.aweme.profile.model.User

/**
 * The rows of the connected-relation list: each user with the follow button (a row opens the
 * profile); a user with unread items shows their count after the name. The footer pages on.
 */
class ConnectedRelationAdapter(private val fragment: ConnectedRelationFragment) : LoadMoreRecyclerViewAdapter() {
    var users: List<User> = emptyList()
        private set
    private var unreadCounts: Map<String, Int> = emptyMap()

    fun setUsers(list: List<User>) {
        users = list
        // An empty list gets no footer, so nothing pages on until users arrive.
        setShowFooter(list.isNotEmpty())
        notifyDataSetChanged()
    }

    fun setUnreadCounts(counts: Map<String, Int>) {
        unreadCounts = counts
        notifyDataSetChanged()
    }

    fun isEmpty() = users.isEmpty()

    override fun getBasicItemCount() = users.size

    override fun onCreateBasicViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            FollowListAdapter.RelationStatusHolderFactory(parent)

    override fun onBindBasicViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val user = users[position]
        (holder as RelationStatusViewHolder).bind(user) { fragment.follow(it) }
        // Counts are keyed by uid. A missing uid, or a count of 0 or less, adds nothing to the
        // name.
        val unread = unreadCounts[user.uid] ?: 0
        if (unread > 0) {
            val name = holder.itemView.findViewById<TextView>(R.id.relation_name)
            // The bind above has just rewritten the name, so a recycled row shows the count once
            // rather than on top of an earlier one. For example, the name and a count of 3 both go
            // through the connected_relation_unread format string.
            name.text = fragment.getString(R.string.connected_relation_unread, name.text, unread)
        }
    }
}
