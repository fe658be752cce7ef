package com.ss.android.ugc.aweme.friends.adapter

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.common.adapter.LoadMoreRecyclerViewAdapter
import com.ss.android.ugc.aweme.friends.event.SummonFriendClickEvent
import com.ss.android.ugc.aweme.friends.model.SummonFriendItem
import com.ss.android.ugc.aweme.im.service.model.IMUser
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.utils.EventBusUtils
import java.util.Locale

/**
 * The @-mention list's search results: the friends that match the key, then the server's users (pages
 * follow at the footer); the key shows in colour in each name, and a tapped row is posted as the friend chosen.
 */
class AtFriendsSearchAdapter : LoadMoreRecyclerViewAdapter() {
    /** Gives the id of the search request that the server's rows came from. */
    interface RequestIdProvider {
        fun getRequestId(): String
    }

    /** How the list shows (1: under the publish screen's input). */
    var mode = 0
    /** Where the list is used (0: a post's title, 1: a comment). */
    var from = 0
    var requestIdProvider: RequestIdProvider? = null
    /** The friends that match the key. */
    var searchResults: List<IMUser>? = null
    /** The server's users for the key, without those friends. */
    var filteredUsers: List<SummonFriendItem>? = null

    private var key: String? = null

    /** The key searched. */
    val searchKey: String?
        get() = key

    fun setSearchKey(searchKey: String?) {
        key = searchKey
    }

    private fun friendCount(): Int = searchResults?.size ?: 0

    override fun getBasicItemCount(): Int = friendCount() + (filteredUsers?.size ?: 0)

    /** The footer shows under rows only, so an empty search counts no rows. */
    override fun getItemCount(): Int = if (basicItemCount == 0) 0 else super.getItemCount()

    override fun onCreateBasicViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            AtViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_at_friend, parent, false))

    override fun onBindBasicViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val user = if (position < friendCount()) {
            IMUser.toUser(searchResults!![position])
        } else {
            filteredUsers?.getOrNull(position - friendCount())?.mUser
        } ?: return
        (holder as AtViewHolder).bind(user, key)
    }

    /** A row: the name with the key in colour, and how the account stands to the user. */
    class AtViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context
            get() = itemView.context
        private val keyColor by lazy(AtViewHolderColorGetter(this))
        private val friendLabel by lazy(AtViewHolderStringGetterOne(this))
        private val followingLabel by lazy(AtViewHolderStringGetterTwo(this))
        private val name: TextView = itemView.findViewById(R.id.at_friend_name)
        private val label: TextView = itemView.findViewById(R.id.at_friend_label)

        fun bind(user: User, key: String?) {
            val text = (if (user.remarkName.isNullOrEmpty()) user.nickname else user.remarkName) ?: ""
            val shown = SpannableString(text)
            val start = if (key.isNullOrEmpty()) -1 else text.toLowerCase(Locale.ROOT).indexOf(key.toLowerCase(Locale.ROOT))
            if (start >= 0) {
                AtViewHolderSpanSetter.setSpanSafely(shown, ForegroundColorSpan(keyColor), start, start + key!!.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            name.text = shown
            when (user.followStatus) {
                2 -> label.text = friendLabel
                1 -> label.text = followingLabel
                else -> label.text = ""
            }
            label.visibility = if (label.text.isEmpty()) View.GONE else View.VISIBLE
            itemView.setOnClickListener { EventBusUtils.post(SummonFriendClickEvent(user)) }
        }
    }
}
