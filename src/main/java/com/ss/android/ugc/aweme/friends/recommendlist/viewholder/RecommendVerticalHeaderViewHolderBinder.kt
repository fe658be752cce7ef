/*
 * Binds a RecommendVerticalHeaderViewHolder to a HeaderState by setting click listeners on the
 * holder's add-friend view. It then reads a cached face-to-face flag to either wire up the
 * face-to-face views or hide the add-friend layout and divider. headerState is only passed to the
 * patch check and never read. As a Function2 object, the binder can be handed around as a plain
 * binding function.
 */
package com.ss.android.ugc.aweme.friends.recommendlist.viewholder

import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.app.SharePrefCache
import com.ss.android.ugc.aweme.friends.recommendlist.viewmodel.HeaderState

object RecommendVerticalHeaderViewHolderBinder : Function2<RecommendVerticalHeaderViewHolder, HeaderState, Unit> {
    /**
     * Robust patch slot; while it is null, the check below lets the normal body run.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(recommendVerticalHeaderViewHolder: RecommendVerticalHeaderViewHolder, headerState: HeaderState) {
        val objArr = arrayOf<Any?>(recommendVerticalHeaderViewHolder, headerState)
        val changeQuickRedirect = RecommendVerticalHeaderViewHolderBinder.changeQuickRedirect
        // If a patch handles this call, isSupported is true and binding stops before touching the
        // holder.
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 112473).isSupported) {
            return
        }
        val recommendVerticalHeaderViewHolder2 = recommendVerticalHeaderViewHolder
        // Binds the add-friend entries, then shows the face-to-face entry or hides it when disabled
        if (PatchProxy.proxy(arrayOf<Any?>(), recommendVerticalHeaderViewHolder2, RecommendVerticalHeaderViewHolder.changeQuickRedirect, false, 112474).isSupported) {
            return
        }
        recommendVerticalHeaderViewHolder2.addFriendsView.setAddContactsFriendsClickListener(RecommendVerticalHeaderViewHolder.AddContactsFriendsClickListener(recommendVerticalHeaderViewHolder2))
        recommendVerticalHeaderViewHolder2.addFriendsView.setAddWeChatFriendsClickListener(RecommendVerticalHeaderViewHolder.AddWeChatFriendsClickListener(recommendVerticalHeaderViewHolder2))
        recommendVerticalHeaderViewHolder2.addFriendsView.setAddQQFriendsClickListener(RecommendVerticalHeaderViewHolder.AddQQFriendsClickListener(recommendVerticalHeaderViewHolder2))
        val instance = SharePrefCache.inst()
        // The cast throws if the cached value is null or not a Boolean.
        val face2FaceEnabled = instance.enableFace2Face.cache as Boolean
        if (face2FaceEnabled) {
            recommendVerticalHeaderViewHolder2.face2FaceLayout.setOnClickListener(RecommendVerticalHeaderViewHolder.Face2FaceLayoutClickListener(recommendVerticalHeaderViewHolder2))
            recommendVerticalHeaderViewHolder2.face2FaceButton.setOnClickListener(RecommendVerticalHeaderViewHolder.Face2FaceButtonClickListener(recommendVerticalHeaderViewHolder2))
            recommendVerticalHeaderViewHolder2.face2FaceTitle.setText(2131562738)
            // Returning here keeps the hiding below from running when the flag is true.
            return
        }
        // When the flag is false, addFriendLayout and the divider are hidden and the face-to-face
        // views get no listeners.
        recommendVerticalHeaderViewHolder2.addFriendLayout.setVisibility(View.GONE)
        recommendVerticalHeaderViewHolder2.divideLine.setVisibility(View.GONE)
    }
}
