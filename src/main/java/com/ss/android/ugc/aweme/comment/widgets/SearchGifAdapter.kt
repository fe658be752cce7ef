/*
 * Holds the GIF search results that SearchGifWidget pushes in and binds each one into a
 * comment_gif_item image. The base LoadMoreRecyclerViewAdapter adds the footer after
 * getBasicItemCount items.
 */
package com.ss.android.ugc.aweme.comment.widgets

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.base.RemoteImageLoader
import com.ss.android.ugc.aweme.base.ui.RemoteImageView
import com.ss.android.ugc.aweme.comment.model.GifEmoji
import com.ss.android.ugc.aweme.common.adapter.LoadMoreRecyclerViewAdapter

/** The GIF search panel's grid: each sticker's moving picture (its still one when it has none). */
class SearchGifAdapter : LoadMoreRecyclerViewAdapter() {
    var data: List<GifEmoji> = emptyList()
        private set

    fun setData(list: List<GifEmoji>) {
        // The widget passes the whole list from its state each time, so the list is replaced and
        // every row is redrawn.
        data = list
        notifyDataSetChanged()
    }

    override fun getBasicItemCount(): Int = data.size

    override fun onCreateBasicViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.comment_gif_item, parent, false)) {}

    override fun onBindBasicViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val gif = data[position]
        // The item layout's root must be a RemoteImageView for this cast; the animated picture is
        // preferred and the still one is the fallback.
        RemoteImageLoader.bindImage(holder.itemView as RemoteImageView, gif.animateUrl ?: gif.staticUrl)
        // The sticker id serves as the row's content description.
        holder.itemView.contentDescription = gif.id
    }
}
