package com.ss.android.ugc.aweme.friends.recommendlist.adapter

/** An add-friends header entry: its type (0 the contacts, 1 to 3 the others, each with its icon), title and unread count. */
data class FriendHeaderItem(val type: Int, val title: String, val count: Int = 0)
