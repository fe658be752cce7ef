/*
 * Shows one liker as a row and opens that user's profile through the router on tap. The two page
 * names given at creation go with the route as its enter-from and previous-page parameters. Rows
 * are made through create, which inflates the row layout against the list without attaching it.
 */
package com.ss.android.ugc.aweme.digg

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.base.RemoteImageLoader
import com.ss.android.ugc.aweme.base.ui.RemoteImageView
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.shortvideo.util.UserDisplayUtils

/** One user of the like list: avatar and name; a tap opens the user's profile. */
class LikeUsersViewHolder(
    itemView: View,
    private val owner: LifecycleOwner,
    private val fromPage: String,
    private val eventPage: String
) : RecyclerView.ViewHolder(itemView) {
    private val avatar: RemoteImageView = itemView.findViewById(R.id.digg_user_avatar)
    private val name: TextView = itemView.findViewById(R.id.digg_user_name)
    private var pageOwner: Any? = null

    /** The page the rows belong to; rows of one page share it. */
    fun setPageOwner(pageOwner: Any) {
        this.pageOwner = pageOwner
    }

    fun bind(user: User, position: Int) {
        name.text = UserDisplayUtils.getDisplayName(user)
        RemoteImageLoader.loadImage(avatar, user.avatarThumb)
        // Set again on each bind so that a recycled row opens the user it now shows, not the one
        // it showed before.
        itemView.setOnClickListener {
            SmartRouter.buildRoute(itemView.context, "aweme://user/profile/${user.uid}")
                .withParam("enter_from", eventPage).withParam("previous_page", fromPage).open()
        }
    }

    companion object {
        fun create(parent: ViewGroup, owner: LifecycleOwner, fromPage: String, eventPage: String): LikeUsersViewHolder =
            LikeUsersViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.digg_like_user_item, parent, false), owner, fromPage, eventPage)
    }
}
