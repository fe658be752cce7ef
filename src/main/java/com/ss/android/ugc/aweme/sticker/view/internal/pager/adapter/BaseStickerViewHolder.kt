package com.ss.android.ugc.aweme.sticker.view.internal.pager.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row of the sticker panel's pages that shows items of type [T]. */
abstract class BaseStickerViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView)
