package com.ss.android.ugc.aweme.following.ui.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The title row above the users recommended at a relation list's end. */
class RecommendRelationTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
