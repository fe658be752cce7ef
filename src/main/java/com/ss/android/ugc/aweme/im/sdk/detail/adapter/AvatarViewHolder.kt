package com.ss.android.ugc.aweme.im.sdk.detail.adapter

import android.view.ViewGroup
import android.widget.TextView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.base.RemoteImageLoader
import com.ss.android.ugc.aweme.base.ui.RemoteImageView
import com.ss.android.ugc.aweme.im.sdk.BaseViewHolder
import com.ss.android.ugc.aweme.im.sdk.chat.group.model.GroupMemberItem
import com.ss.android.ugc.aweme.im.sdk.chat.group.model.MemberItem

/**
 * A member's row of the group's member list (MemberListAdapter): the member's avatar and shown
 * name. layoutId holds the views iv_member_avatar and tv_member_name.
 */
open class AvatarViewHolder(parent: ViewGroup, layoutId: Int) : BaseViewHolder<MemberItem>(parent, layoutId) {
    private lateinit var avatarView: RemoteImageView
    private lateinit var nameView: TextView

    /** The member the row shows now (null before the first bind, or for a row of another item). */
    var member: GroupMemberItem? = null
        private set

    /** Whether the row is on screen, between registerEventBus and unregisterEventBus. */
    var isRegistered = false
        private set

    override fun initViews() {
        avatarView = itemView.findViewById(R.id.iv_member_avatar)
        nameView = itemView.findViewById(R.id.tv_member_name)
    }

    fun getNameView(): TextView = nameView

    override fun bind(item: MemberItem?, pos: Int) {
        member = item as? GroupMemberItem
        val shown = member ?: return
        RemoteImageLoader.loadImage(avatarView, shown.displayAvatar)
        nameView.text = shown.displayName
    }

    /** The row is on screen (the adapter calls this on attach); no event is posted to member rows here. */
    fun registerEventBus() {
        isRegistered = true
    }

    /** The row left the screen. */
    fun unregisterEventBus() {
        isRegistered = false
    }
}
