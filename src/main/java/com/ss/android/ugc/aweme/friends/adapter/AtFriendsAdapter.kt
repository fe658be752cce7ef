package com.ss.android.ugc.aweme.friends.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.friends.event.SummonFriendClickEvent
import com.ss.android.ugc.aweme.friends.model.AtFriendsViewModel
import com.ss.android.ugc.aweme.im.service.model.IMUser
import com.ss.android.ugc.aweme.utils.EventBusUtils

/** The @-mention list's friends (before any key is typed): a tapped row is posted as the friend chosen. */
class AtFriendsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /** How the list shows (1: under the publish screen's input). */
    var mode = 0
    /** Where the list is used (0: a post's title, 1: a comment). */
    var from = 0
    /** The friends shown. */
    var filteredFriends: List<IMUser>? = null

    private var friends: AtFriendsViewModel.Companion.AllFriends? = null

    /** All the friends loaded. */
    val allFriends: AtFriendsViewModel.Companion.AllFriends?
        get() = friends

    /** Takes the friends loaded; the list shows their filtered list. */
    fun setAllFriends(all: AtFriendsViewModel.Companion.AllFriends?) {
        friends = all
        filteredFriends = all?.filterFriends
    }

    override fun getItemCount(): Int = filteredFriends?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_at_friend, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val friend = filteredFriends?.getOrNull(position) ?: return
        holder.itemView.findViewById<TextView>(R.id.at_friend_name).text = friend.displayName
        holder.itemView.findViewById<TextView>(R.id.at_friend_label).visibility = View.GONE
        holder.itemView.setOnClickListener {
            IMUser.toUser(friend)?.let { EventBusUtils.post(SummonFriendClickEvent(it)) }
        }
    }
}
