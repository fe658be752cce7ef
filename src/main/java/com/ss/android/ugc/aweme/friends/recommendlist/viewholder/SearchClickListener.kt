/*
 * Handles taps on a search-result user row. A live user opens their live room; any other user is
 * first logged as a profile visit and then has their profile page opened.
 */
package com.ss.android.ugc.aweme.friends.recommendlist.viewholder

import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.friends.service.FriendsService2
import com.ss.android.ugc.aweme.profile.model.User

class SearchClickListener(private val holder: SearchUserListItemViewHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        if (PatchProxy.proxy(arrayOf(view), this, patchRedirect, false, 112483).isSupported) {
            return
        }
        ClickAgent.onClick(view)
        with(holder) {
            // searchUserState supplies the user, and state supplies enterFrom and the search
            // keyword used for logging.
            a(userViewModel, searchViewModel) { searchUserState, state ->
                if (PatchProxy.proxy(arrayOf(searchUserState, state), this@SearchClickListener, patchRedirect, false, 112482).isSupported) {
                    return@a
                }
                val user: User = searchUserState.user
                // Live users skip the profile event entirely, and only enterFrom from the list
                // state goes with them.
                if (user.isLive) {
                    FriendsService2.watchFromSearch(holder.itemView.context,
                        user,
                        state.enterFrom)
                } else {
                    // This is logged before the profile opens. An empty keyword gives the
                    // "click_search_recommend" event name, and a typed one such as "cat" gives
                    // "click_search_result".
                    FriendsService2.sendEnterPersonalDetailForAddFriend(
                        adapterPosition,
                        state.searchKeyWord,
                        0,
                        user.requestId,
                        user.uid,
                        holder.getFromUserPageEvent(state.searchKeyWord))
                    FriendsService2
                        .launchProfileActivity(holder.itemView.context,
                            user,
                            "find_friends",
                            "",
                            "main_head")
                }
            }
        }
    }

    companion object {
        @JvmStatic
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
