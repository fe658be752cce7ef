package com.ss.android.ugc.aweme.friends.recommendlist.viewholder

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.jedi.ext.adapter.JediSimpleViewHolder

/**
 * The recommended list's row for the add-friends header laid out in a column (view type 6). The list's view model makes no such
 * item yet, so the row holds an empty view.
 */
class RecommendVerticalHeaderViewHolder(parent: ViewGroup) : JediSimpleViewHolder<Any>(View(parent.context).apply {
    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
})
