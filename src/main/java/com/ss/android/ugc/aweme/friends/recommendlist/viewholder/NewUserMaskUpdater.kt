/*
 * Sets the visibility of one row's new-recommendation mask and unread marker from the list state.
 */
package com.ss.android.ugc.aweme.friends.recommendlist.viewholder

import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.friends.recommendlist.viewmodel.RecommendListState

internal class NewUserMaskUpdater(
    private val holder: RecommendListItemViewHolder
) : (RecommendListState) -> Unit {

    override fun invoke(state: RecommendListState) {
        if (PatchProxy.proxy(arrayOf(state), this, changeQuickRedirect, false, 112427).isSupported) return
        // The mask shows only for users flagged isNewRecommend when recommendUserType is neither 5
        // nor 6, and the unread marker also needs topNewStyle. Example: a new user with type 3 and
        // topNewStyle false gets the mask but no marker. Type 5 hides both.
        if (holder.getItem().user.isNewRecommend
                        && state.recommendUserType != 5 && state.recommendUserType != 6) {
            holder.viewMask.visibility = View.VISIBLE
            if (holder.topNewStyle) {
                holder.viewNewFriendRecommendUnread.visibility = View.VISIBLE
                // This return is the only path that keeps the marker visible, because every other
                // path falls through to hide it.
                return
            }
        } else {
            holder.viewMask.visibility = View.GONE
        }
        holder.viewNewFriendRecommendUnread.visibility = View.GONE
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
