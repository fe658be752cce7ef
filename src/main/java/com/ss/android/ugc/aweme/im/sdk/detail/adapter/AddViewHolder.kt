package com.ss.android.ugc.aweme.im.sdk.detail.adapter

import android.view.ViewGroup
import android.widget.ImageView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.im.sdk.BaseViewHolder
import com.ss.android.ugc.aweme.im.sdk.chat.group.model.MemberItem

/**
 * The member list's add entry (the shared action layout with the add icon): a tap picks contacts
 * to add to group conversationId, from the account's relations (MemberListNavigator's request
 * code 220, select type 4).
 */
class AddViewHolder(parent: ViewGroup, layoutId: Int, private val conversationId: String?) :
    BaseViewHolder<MemberItem>(parent, layoutId) {

    override fun initViews() {
        val addView = itemView.findViewById<ImageView>(R.id.iv_member_action)
        addView.setImageResource(R.drawable.iminvite_member_ic_add_grey)
        addView.setOnClickListener {
            MemberListNavigator.startMemberSelect(4, conversationId, 220)
        }
    }
}
