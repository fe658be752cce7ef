/*
 * RecyclerView holder contract for a title row: bindTitle takes visibility, count, position,
 * expanded state and text; clearTitle takes no arguments.
 */
package com.ss.android.ugc.aweme.friends.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class IRecommendFriendsTitleHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bindTitle(visible: Boolean, count: Int, position: Int, expanded: Boolean, title: String)

    abstract fun clearTitle()
}
