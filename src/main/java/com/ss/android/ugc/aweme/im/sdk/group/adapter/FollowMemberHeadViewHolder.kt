/*
 * Binds one picked user's avatar: the holder finds the avatar view once, and each setModel call
 * loads that user's image into it and labels it.
 */
package com.ss.android.ugc.aweme.im.sdk.group.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.base.RemoteImageLoader
import com.ss.android.ugc.aweme.base.ui.RemoteImageView
import com.ss.android.ugc.aweme.im.service.model.IMUser

/** An avatar in the row of picked users over a pick list (FollowMemberHeadListAdapter's holder). */
class FollowMemberHeadViewHolder(val owner: LifecycleOwner, parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.im_item_search_head, parent, false)
) {
    private val avatar: RemoteImageView = itemView.findViewById(R.id.im_relation_avatar)

    fun setModel(user: IMUser) {
        RemoteImageLoader.load(avatar, user.displayAvatar)
        // The display name is the avatar's content description, so a screen reader names the user
        // the image shows.
        avatar.contentDescription = user.displayName
    }
}
