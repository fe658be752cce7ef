package com.ss.android.ugc.aweme.recommend

import android.view.View
import com.ss.android.ugc.aweme.base.activity.ItemEventListener
import com.ss.android.ugc.aweme.friends.service.FriendsService2
import com.ss.android.ugc.aweme.profile.model.User

/** What is done on [holder]'s card of [user]: a tap on the avatar, name or card (101) opens the user's profile. */
class ActionEventHandler(private val holder: RecommendFriendItemViewHolder, private val user: User) : ItemEventListener {
    override fun onItemAction(actionType: Int, item: Any?, position: Int, view: View?, extra: String?) {
        if (actionType == 101) {
            FriendsService2.instance.launchProfileActivity(holder.itemView.context, user, holder.friendView.enterFrom, "", "click_card")
        }
    }
}
