/*
 * Builds recommended-friend rows for an empty guide list in the familiar feed, on top of
 * RecyclerHeaderViewAdapter, which supplies mItems. The caller sets enterFrom and the two
 * listeners before rows are created, because each new RecommendFriendItemView receives their
 * values at that moment, together with one follow-state map shared by all rows. Binding hands each
 * user to its holder, and every time a row attaches, eventListener is told about it.
 */
package com.ss.android.ugc.aweme.familiar.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.base.activity.ItemEventListener
import com.ss.android.ugc.aweme.base.widget.RecyclerHeaderViewAdapter
import com.ss.android.ugc.aweme.familiar.constants.FEED_FAMILIAR_ENTER_FROM
import com.ss.android.ugc.aweme.friends.listener.RecommendAwemeClickListener
import com.ss.android.ugc.aweme.friends.ui.RecommendFriendItemView
import com.ss.android.ugc.aweme.notification.view.RecommendFriendItemViewV2Holder
import com.ss.android.ugc.aweme.profile.model.User

class FeedFamiliarEmptyGuideAdapter : RecyclerHeaderViewAdapter<User>() {

    var eventListener: ItemEventListener? = null
    var recommendAwemeClickListener: RecommendAwemeClickListener? = null
    var enterFrom: String = ""
    /**
     * Every item view created here receives this same map instance, and it lives as long as the
     * adapter.
     */
    private val followStates: HashMap<String, Boolean?> = HashMap()

    override fun onCreateItemViewHolder(viewGroup: ViewGroup?, i: Int): RecyclerView.ViewHolder? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(viewGroup, i), this, changeQuickRedirect, false, 95393)
        if (result.isSupported) return result.result as RecyclerView.ViewHolder?
        val itemView = RecommendFriendItemView(viewGroup?.context, followStates, true, enterFrom == FEED_FAMILIAR_ENTER_FROM)
        itemView.enterFrom = enterFrom
        itemView.listener = eventListener
        itemView.recommendAwemeClickListener = recommendAwemeClickListener
        return RecommendFriendItemViewV2Holder(itemView)
    }

    override fun onBindItemViewHolder(viewHolder: RecyclerView.ViewHolder?, i: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(viewHolder, i), this, changeQuickRedirect, false, 95390).isSupported) return
        if (viewHolder is RecommendFriendItemViewV2Holder) {
            // Binds mItems[i] with fixed extra arguments; holders of any other type are left
            // unbound.
            viewHolder.bindUser(mItems[i], 0, false, 21)
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        if (PatchProxy.proxy(arrayOf<Any?>(holder), this, changeQuickRedirect, false, 95396).isSupported) return
        super.onViewAttachedToWindow(holder)
        if (holder is RecommendFriendItemViewV2Holder) {
            // Fires action 103 each time a row attaches, so a row scrolled back into view is
            // reported again; nothing happens when no eventListener is set.
            eventListener?.onItemAction(103, holder.getUser(), holder.getAdapterPosition(), holder.itemView, "")
        }
    }

    companion object {
        // Set by the Robust hot-fix runtime when a patch is loaded.
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
