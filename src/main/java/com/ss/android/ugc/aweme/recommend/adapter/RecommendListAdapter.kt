/*
 * Binds a list of User items to one of three recommend-user holder classes, chosen by the itemType
 * given at construction, and looks up a user's position by uid. View typing maps itemType to a
 * holder type, and creation builds the matching holder. Binding passes the bounds-checked item and
 * sets the divider, and attachment is forwarded to the holder.
 */
package com.ss.android.ugc.aweme.recommend.adapter

import android.text.TextUtils
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.common.adapter.BaseAdapter
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.recommend.viewholder.BaseRecommendUserViewHolder
import com.ss.android.ugc.aweme.recommend.viewholder.RecommendCommonUserViewHolderV1
import com.ss.android.ugc.aweme.recommend.viewholder.RecommendFamiliarFeedUserViewHolder
import com.ss.android.ugc.aweme.recommend.viewholder.RecommendFeedFamiliarUserViewHolder

open class RecommendListAdapter(private val itemType: Int) : BaseAdapter<User>() {
    /**
     * Linear scan that returns the first matching index; TextUtils.equals treats two nulls as
     * equal, and -1 means there is no data or no match.
     */
    fun findPositionByUid(uid: String?): Int {
        data?.forEachIndexed { i, it ->
            if (TextUtils.equals(uid, it.uid)) {
                return i
            }
        }
        return -1
    }

    // Returns null when the position is outside the data range
    private fun getItem(position: Int): User? {
        val data = data ?: return null
        return if (position >= 0 && position < data.size) data[position] else null
    }

    override fun getBasicItemViewType(position: Int): Int {
        // Every position gets the same type: 3 and 4 pass through, and any other itemType, such as
        // 5, becomes 0.
        val itemType = when (itemType) {
            3 ->
                3
            4 ->
                4
            else ->
                0
        }

        return itemType
    }

    override fun onBindBasicViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseRecommendUserViewHolder).bind(getItem(position))

        // Only the familiar feed holder shows a divider, and not on the last row; all other
        // holders hide it.
        if (holder is RecommendFamiliarFeedUserViewHolder &&
                position < basicItemCount - 1) {
            holder.showDivider()
        } else {
            holder.hideDivider()
        }
    }

    override fun onCreateBasicViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            3 -> {
                RecommendFamiliarFeedUserViewHolder(parent)
            }
            4 -> {
                RecommendFeedFamiliarUserViewHolder(parent)
            }
            else -> {
                RecommendCommonUserViewHolderV1(parent)
            }
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)

        if (holder is BaseRecommendUserViewHolder) {
            holder.onViewAttachedToWindow()
        }
    }
}
