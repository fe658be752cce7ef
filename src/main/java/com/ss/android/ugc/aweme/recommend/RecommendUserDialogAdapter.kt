package com.ss.android.ugc.aweme.recommend

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.base.activity.ItemEventListener
import com.ss.android.ugc.aweme.common.adapter.BaseAdapter
import com.ss.android.ugc.aweme.friends.contact2.ContactRecommendManager
import com.ss.android.ugc.aweme.friends.model.RecommendContact
import com.ss.android.ugc.aweme.friends.ui.RecommendContactView
import com.ss.android.ugc.aweme.friends.ui.RecommendFriendItemView
import com.ss.android.ugc.aweme.profile.model.User

/**
 * The pop-up's recommended users: a card per user (follow, open the profile, remove, each told to
 * the listener as actions 100, 101 and 102; a shown card as 103) and the contacts card, whose close
 * is a removal too.
 */
class RecommendUserDialogAdapter(
    private val listener: ItemEventListener,
    private val enterFrom: String?
) : BaseAdapter<User>() {
    private val followClickMap = HashMap<String, Boolean>()
    /** The users whose cards were removed: a list set later (a next page's holds all users so far) leaves them out. */
    private val removedUsers = HashSet<User>()
    /** The contacts card counts as shown once per adapter, however often it is bound or attached. */
    private var contactShownLogged = false

    override fun setData(items: List<User?>?) {
        super.setData(items?.filterNot { it in removedUsers })
    }

    override fun getBasicItemViewType(position: Int): Int = if (mItems[position] is RecommendContact) TYPE_CONTACT else TYPE_USER

    override fun onCreateBasicViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_CONTACT) {
            val view = RecommendContactView(parent.context)
            view.enterFrom = enterFrom ?: ""
            view.dislikeListener = { contact, position -> listener.onItemAction(102, contact, position, view, enterFrom) }
            return object : RecyclerView.ViewHolder(view) {}
        }
        val view = RecommendFriendItemView(parent.context, followClickMap, true, false)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        view.setEnterFrom(enterFrom ?: "")
        view.setListener(listener)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindBasicViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val user = mItems[position]
        val view = holder.itemView
        if (view is RecommendContactView) {
            view.bind(user as RecommendContact, position)
            return
        }
        view as RecommendFriendItemView
        view.setData(user)
        view.setPositionInApiList(position)
        listener.onItemAction(103, user, position, view, enterFrom)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder.itemView is RecommendContactView && !contactShownLogged) {
            ContactRecommendManager.logRecommendShown(enterFrom)
            contactShownLogged = true
        }
    }

    fun clearData() {
        setData(ArrayList())
    }

    /** Takes the user's card off the list. */
    fun removeUser(user: User) {
        removedUsers.add(user)
        val position = mItems.indexOf(user)
        if (position < 0) return
        mItems.removeAt(position)
        notifyItemRemoved(position)
    }

    fun delete(user: User) = removeUser(user)

    /** Shows the card of the user again with the follow status it has. */
    fun updateFollowStatus(user: User, followStatus: Int) {
        val position = mItems.indexOfFirst { it.uid == user.uid }
        if (position < 0) return
        mItems[position].followStatus = followStatus
        notifyItemChanged(position)
    }

    companion object {
        private const val TYPE_USER = 0
        private const val TYPE_CONTACT = 1
    }
}
