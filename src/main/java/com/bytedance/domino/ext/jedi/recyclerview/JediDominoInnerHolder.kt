package com.bytedance.domino.ext.jedi.recyclerview

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * View holder for jedi recycler view
 * [com.bytedance.domino.ext.jedi.recyclerview.JediDominoViewHolder]
 */
class JediDominoInnerHolder(
        itemView: View
) : RecyclerView.ViewHolder(itemView)
