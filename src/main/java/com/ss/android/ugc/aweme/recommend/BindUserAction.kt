/*
 * Binds a user to a recommended-friend row: the singleton function object fills the holder's
 * friendView with the user, then wires up action events for that same holder and user.
 */
package com.ss.android.ugc.aweme.recommend

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.profile.model.User

object BindUserAction : (RecommendFriendItemViewHolder, User) -> Unit {
    // Robust hot-patch redirect, assigned at runtime when a patch is loaded.
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override operator fun invoke(holder: RecommendFriendItemViewHolder, user: User) {
        if (PatchProxy.proxy(arrayOf(holder, user), this, changeQuickRedirect, false, 162572).isSupported) {
            return
        }
        holder.friendView.setData(user, false)
        // A new ActionEventHandler is created on each call, tied to this holder and user.
        holder.friendView.setActionEventListener(ActionEventHandler(holder, user))
    }

}
