/*
 * Toggles the live badge and live circle on a search-result avatar, and logs a live entry each
 * time it runs for a user who is live.
 */
package com.ss.android.ugc.aweme.friends.recommendlist.viewholder

import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.friends.recommendlist.viewmodel.SearchUserListState
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.story.StoryHelper
import com.ss.android.ugc.aweme.story.live.LiveEnterLogger

class LiveStateUpdater(private val holder: SearchUserListItemViewHolder, private val user: User) : (SearchUserListState) -> Unit {
    override fun invoke(state: SearchUserListState) {
        if (PatchProxy.proxy(arrayOf(state), this, changeQuickRedirect, false, 112481).isSupported) {
            return
        }
        // Both conditions must hold, so a live user with live disabled takes the hidden branch.
        if (user.isLive && StoryHelper.isLiveEnabled()) {
            // log
            LiveEnterLogger.log(user.uid, user.roomId, state.enterFrom, "video_head", user.requestId, -1, "")
            holder.avatar.showLive(true)
            holder.liveCircle.visibility = View.VISIBLE
        } else {
            // Both views are reset here as well, so a reused row that showed a live user loses the
            // badge.
            holder.avatar.showLive(false)
            holder.liveCircle.visibility = View.GONE
        }
    }

    companion object {
        @JvmStatic
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
