/*
 * Builds its row in code rather than from a layout file: a vertical LinearLayout as wide as the
 * list, with the friend card above a divider that callers show or hide.
 */
package com.ss.android.ugc.aweme.recommend.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.friends.ui.RecommendFriendItemView
import com.ss.android.ugc.aweme.profile.model.User

/** A recommended user's card in a feed's list (a [RecommendFriendItemView]) with the divider under it. */
open class BaseRecommendUserViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LinearLayout(parent.context).apply {
    orientation = LinearLayout.VERTICAL
    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}) {
    val friendView = RecommendFriendItemView(parent.context, null, false, false)
    private val divider = View(parent.context)

    // Runs after the friendView and divider initialisers because Kotlin runs initialisers and init
    // blocks in declaration order; placed above them, it would add nulls.
    init {
        val root = itemView as LinearLayout
        root.addView(friendView)
        // The height of 1 is in pixels, not dp, so the divider is one physical pixel at every
        // density.
        root.addView(divider, ViewGroup.LayoutParams.MATCH_PARENT, 1)
    }

    open fun bind(user: User?) = friendView.setData(user)

    fun showDivider() {
        divider.visibility = View.VISIBLE
    }

    fun hideDivider() {
        divider.visibility = View.GONE
    }

    open fun onViewAttachedToWindow() {}
}
