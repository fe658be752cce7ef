/*
 * Binds one user row of the exclude list and reports taps on the whole row. bindUser fills the
 * avatar, the title and subtitle texts and an optional relation label, choosing the layout by the
 * enterFrom source. It then marks the check box from the activity-scoped ExcludeViewModel shared
 * with other fragments. A tap sends the bound user and the inverse of the current check state to
 * onCheckChanged. The holder never flips the box itself, so the callback owner must change the
 * shared list and rebind.
 */
package com.ss.android.ugc.aweme.shortvideo.exclude.ui

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.bytedance.ies.ugc.appcontext.AppContextManager
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.base.RemoteImageLoader
import com.ss.android.ugc.aweme.base.ui.AvatarImageView
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.shortvideo.exclude.ExcludeViewModel
import com.ss.android.ugc.aweme.shortvideo.util.UserDisplayUtils

class ExcludeUserHolder(
    fragment: Fragment,
    parent: ViewGroup?,
    val onCheckChanged: ((position: Int, user: User?, checked: Boolean) -> Unit)?
) : RecyclerView.ViewHolder(
    LayoutInflater.from(
        fragment.context
    ).inflate(
        R.layout.item_exclude_user,
        parent,
        false
    )
) {

    /**
     * Holds the last non-null user passed to bindUser and is handed to the click callback; it
     * stays null until the first such bind.
     */
    var mUser: User? = null

    private var excludeViewModel: ExcludeViewModel

    init {
        excludeViewModel =
            ViewModelProviders.of(fragment.context as FragmentActivity).get(ExcludeViewModel::class.java)
        itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                ClickAgent.onClick(view)
                // The local copy lets the nullable property be smart-cast before it is invoked.
                val onCheckChanged = onCheckChanged
                if (onCheckChanged != null) {
                    // This can be RecyclerView.NO_POSITION (-1) when the holder is not tied to an
                    // adapter position.
                    val position = adapterPosition
                    val user = mUser
                    onCheckChanged(
                        position, user, !itemView.findViewById<ImageView>(R.id.iv_user_check_box).isSelected
                    )
                }
            }
        })
    }

    fun bindUser(user: User?, enterFrom: String) {
        // A null user returns early, leaving views from the previous bind.
        if (user == null) {
            return
        }
        mUser = user
        RemoteImageLoader.bindImage(
            itemView.findViewById<AvatarImageView>(R.id.iv_avatar),
            user.getAvatarThumb()
        )
        // Only "list" and "search" set the texts; any other value leaves the title, subtitle and
        // label as the recycled view last had them.
        if (enterFrom == "list") {
            val remarkName = user.remarkName
            val userNickName = user.nickname
            itemView.findViewById<DmtTextView>(R.id.tv_relation_label).visibility = View.GONE
            // A remark name takes the title and moves the nickname to the subtitle; without one,
            // the nickname is the only line.
            if (!TextUtils.isEmpty(remarkName)) {
                itemView.findViewById<DmtTextView>(R.id.tv_sub_title).visibility =
                    View.VISIBLE
                itemView.findViewById<DmtTextView>(R.id.tv_title).text =
                    remarkName
                itemView.findViewById<DmtTextView>(R.id.tv_sub_title).text =
                    userNickName
            } else {
                itemView.findViewById<DmtTextView>(R.id.tv_sub_title).visibility =
                    View.GONE
                itemView.findViewById<DmtTextView>(R.id.tv_title).text =
                    userNickName
            }
        } else if (enterFrom == "search") {
            itemView.findViewById<DmtTextView>(R.id.tv_sub_title).visibility = View.VISIBLE
            itemView.findViewById<DmtTextView>(R.id.tv_title).text = user.nickname
            itemView.findViewById<DmtTextView>(R.id.tv_sub_title).text =
                AppContextManager.applicationContext.getString(
                    R.string.search_unique_id,
                    user.uniqueId
                )

            // The label is shown unless the user is not followed. A mutual follow is checked
            // before follower, and follower before followee.
            if (UserDisplayUtils.isNotFollowing(user)) {
                itemView.findViewById<DmtTextView>(R.id.tv_relation_label).visibility = View.GONE
            } else {
                itemView.findViewById<DmtTextView>(R.id.tv_relation_label).visibility = View.VISIBLE
                val followStatusText = itemView.findViewById<DmtTextView>(R.id.tv_relation_label)
                followStatusText.setText(
                    if (UserDisplayUtils.isFollowedEachOther(user)) {
                        R.string.follow_each_other
                    } else if (UserDisplayUtils.isFollower(user)) {
                        R.string.follows_you
                    } else if (UserDisplayUtils.isFolloweeStatus(user)) {
                        R.string.following
                    } else {
                        0
                    }
                )
            }
        }

        val isSelected = itemView.findViewById<ImageView>(R.id.iv_user_check_box)
        // Exclusion is matched by uid, not secUid, against the shared activity list; indexOfFirst
        // gives -1 when no entry matches, which leaves the box unselected.
        val index = excludeViewModel.excludedUsers.indexOfFirst { user.uid == it?.uid }
        isSelected.setSelected(index != -1)
    }
}
