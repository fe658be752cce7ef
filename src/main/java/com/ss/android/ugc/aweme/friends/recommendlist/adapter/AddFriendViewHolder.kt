package com.ss.android.ugc.aweme.friends.recommendlist.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.R

/** An add-friends header entry ([AddFriendHeaderAdapter]): its icon, title and unread dot. */
class AddFriendViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val icon: ImageView = view.findViewById(R.id.add_friend_icon)
    val title: TextView = view.findViewById(R.id.add_friend_title)
    val tip: View = view.findViewById(R.id.add_friend_tip)
}
