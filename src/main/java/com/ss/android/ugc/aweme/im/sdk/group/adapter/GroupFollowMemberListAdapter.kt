/*
 * Shows rows of IMUser, each with a name and a follow button, diffing submitted lists by uid and
 * follow status through SAME_USER. A tap on the button turns the row's user into a profile and
 * hands it to FollowFeedUserClickHelper, and a successful result writes the new follow status back
 * onto that row's IMUser.
 */
package com.ss.android.ugc.aweme.im.sdk.group.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.following.ui.view.FollowUserBtn
import com.ss.android.ugc.aweme.im.service.model.FollowFeedUserClickHelper
import com.ss.android.ugc.aweme.im.service.model.IMUser

/**
 * The rows of a group's follow guide: each member the account doesn't follow, with its name and a
 * follow button (a tap follows, a second one unfollows). [owner] is the screen that shows the guide.
 */
class GroupFollowMemberListAdapter(private val owner: LifecycleOwner) :
    ListAdapter<IMUser, GroupFollowMemberListAdapter.MemberViewHolder>(SAME_USER) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MemberViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.im_group_follow_member_item, parent, false))

    override fun onBindViewHolder(holder: MemberViewHolder, position: Int) {
        val user = getItem(position)
        holder.name.text = user.displayName
        holder.follow.setFollowStatus(user.followStatus, user.followerStatus)
        // The listener is set again on each bind, so a recycled holder always acts on the user it
        // was bound to last.
        holder.follow.setOnClickListener { button ->
            val profile = IMUser.toUser(user)
            // The helper gets a null activity when the owner is not an Activity.
            FollowFeedUserClickHelper.with(owner as? Activity)
                .user(profile)
                .anchorView(button)
                .enterFrom("group_follow_guide")
                .follow { result ->
                    if (result.success) {
                        // Only a successful result changes the row's model; the status is read
                        // from the converted profile and stays as it was when that profile is
                        // null.
                        user.followStatus = profile?.followStatus ?: user.followStatus
                    }
                }
        }
    }

    class MemberViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_member_name)
        val follow: FollowUserBtn = view.findViewById(R.id.btn_member_follow)
    }

    private object SAME_USER : DiffUtil.ItemCallback<IMUser>() {
        override fun areItemsTheSame(oldItem: IMUser, newItem: IMUser) = oldItem.uid == newItem.uid

        /**
         * Contents are compared only by followStatus, so a new name with the same status does not
         * rebind the row.
         */
        override fun areContentsTheSame(oldItem: IMUser, newItem: IMUser) = oldItem.followStatus == newItem.followStatus
    }
}
