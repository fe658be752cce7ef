package com.ss.android.ugc.aweme.following.ui.viewholder

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.base.RemoteImageLoader
import com.ss.android.ugc.aweme.base.ui.RemoteImageView
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.router.AppRouter

/**
 * A row of a relation list: the user's avatar, name and signature, and the account's relation to
 * them (follow, following, friends) on a button that [onFollowClick] follows or unfollows with. A
 * tap on the row opens the user's profile.
 */
class RelationStatusViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.following_relation_item, parent, false)
) {
    private val avatar: RemoteImageView = itemView.findViewById(R.id.relation_avatar)
    private val name: TextView = itemView.findViewById(R.id.relation_name)
    private val signature: TextView = itemView.findViewById(R.id.relation_signature)
    private val follow: TextView = itemView.findViewById(R.id.relation_follow)

    fun bind(user: User, onFollowClick: (User) -> Unit) {
        RemoteImageLoader.bindImage(avatar, user.avatarThumb)
        name.text = if (TextUtils.isEmpty(user.remarkName)) user.nickname else user.remarkName
        signature.text = user.signature
        follow.setText(when (user.followStatus) {
            2 -> R.string.profile_follow_mutual
            1 -> R.string.profile_following
            else -> if (user.followerStatus == 1) R.string.follow_back else R.string.profile_follow
        })
        follow.isSelected = user.followStatus != 0
        follow.setOnClickListener { onFollowClick(user) }
        itemView.setOnClickListener { AppRouter.get().open(it.context, "aweme://user/profile/" + user.uid) }
    }
}
