/*
 * Shows media items in a RecyclerView grid, picking a video or image holder from the view type
 * that getItemViewType derives from each item's isVideo flag. Items live in one mutable list that
 * setItems replaces as a whole. The first bind works out a square cell size from the attached
 * RecyclerView's width and caches it in itemSize. The open create and bind hooks let subclasses
 * swap holder types and sizing, and attach and detach events are passed on to each holder.
 */
package com.ss.android.ugc.aweme.im.sdk.media.choose.adapter

import com.ss.android.ugc.aweme.R
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.im.sdk.media.choose.viewholder.ChooseImageViewHolder
import com.ss.android.ugc.aweme.im.sdk.media.choose.viewholder.ChooseVideoViewHolder
import com.ss.android.ugc.aweme.im.sdk.media.choose.viewholder.MediaChooseViewHolder
import com.ss.android.ugc.aweme.im.sdk.media.choose.viewmodel.MediaChooseViewModel
import com.ss.android.ugc.aweme.im.sdk.media.item.MediaItem

open class MediaChooseAdapter(
    private val viewModel: MediaChooseViewModel
) : RecyclerView.Adapter<MediaChooseViewHolder>() {

    private val mediaItems: MutableList<MediaItem> by lazy(ItemsInitializer)
    var recyclerView: RecyclerView? = null
    private var itemSize = -1

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        super.onAttachedToRecyclerView(recyclerView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaChooseViewHolder {
        return createMediaViewHolder(parent, viewType)
    }

    open fun createMediaViewHolder(parent: ViewGroup, viewType: Int): MediaChooseViewHolder {
        // Type 1 is what getItemViewType returns for videos; any other type gets the image holder.
        if (viewType == 1) {
            return ChooseVideoViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.im_layout_video_choose, parent, false),
                viewModel
            )
        }
        return ChooseImageViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.im_layout_image_choose, parent, false),
            viewModel
        )
    }

    /**
     * Returns the backing list itself, typed as read-only, so a later setItems changes what an
     * earlier caller holds.
     */
    fun getItems(): List<MediaItem> {
        return mediaItems
    }

    override fun onBindViewHolder(holder: MediaChooseViewHolder, position: Int) {
        bindMediaViewHolder(holder, position)
    }

    open fun bindMediaViewHolder(holder: MediaChooseViewHolder, position: Int) {
        // If recyclerView is null, -1 / 4 truncates to 0, so itemSize stays 0 and is recomputed on
        // the next bind; a 1080 px width gives 270.
        if (itemSize <= 0) {
            // Four square items per row
            val width = recyclerView?.measuredWidth ?: -1
            itemSize = width / 4
        }
        holder.bindData(mediaItems[position], itemSize, itemSize)
    }

    open fun setItems(items: List<MediaItem>) {
        // The list is refilled in place, and notifyDataSetChanged redraws every row because no
        // finer change is reported.
        this.mediaItems.clear()
        this.mediaItems.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mediaItems.size
    }

    override fun getItemViewType(position: Int): Int {
        // Must stay in step with the viewType check in createMediaViewHolder.
        return if (mediaItems[position].isVideo) 1 else 0
    }

    override fun onViewAttachedToWindow(holder: MediaChooseViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.onAttached()
    }

    override fun onViewDetachedFromWindow(holder: MediaChooseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.onDetached()
    }

    /**
     * Supplies the empty list the first time mediaItems is read.
     */
    private object ItemsInitializer : () -> MutableList<MediaItem> {

        override fun invoke(): MutableList<MediaItem> {
            return mutableListOf()
        }
    }

    companion object
}
