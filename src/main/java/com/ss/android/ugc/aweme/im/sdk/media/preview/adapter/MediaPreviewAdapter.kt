/*
 * Shows media items in a pager-like list, creating a video or image holder per item, and keeps the
 * view model's current media in step with what is on screen. setData replaces the whole list and
 * redraws it. Attaching to a RecyclerView registers a scroll listener that publishes the first
 * visible item on each scroll state change. Window attach and detach are passed on to each
 * holder's onAttach and onDetach.
 */
package com.ss.android.ugc.aweme.im.sdk.media.preview.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.im.sdk.media.item.MediaItem
import com.ss.android.ugc.aweme.im.sdk.media.preview.viewholder.MediaPreviewViewHolder
import com.ss.android.ugc.aweme.im.sdk.media.preview.viewholder.PreviewImageViewHolder
import com.ss.android.ugc.aweme.im.sdk.media.preview.viewholder.PreviewVideoViewHolder
import com.ss.android.ugc.aweme.im.sdk.media.preview.viewmodel.MediaPreviewViewModel

class MediaPreviewAdapter(val viewModel: MediaPreviewViewModel) :
    RecyclerView.Adapter<MediaPreviewViewHolder>() {

    var recyclerView: RecyclerView? = null

    /**
     * The backing list is created on first use; items exposes it read-only, so setData is the only
     * way this adapter changes it.
     */
    private val lazyItems: MutableList<MediaItem> by lazy {
        mutableListOf<MediaItem>()
    }

    val items: List<MediaItem>
        get() = lazyItems

    /**
     * Replaces every item and triggers a full rebind, with no per-item change animations.
     */
    fun setData(list: List<MediaItem>) {
        lazyItems.clear()
        lazyItems.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // The type chosen here is mapped back to a holder in onCreateViewHolder.
        return if (items[position].isVideo)
            TYPE_VIDEO
        else
            TYPE_IMAGE
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Runs on every state change, such as settling to idle after a swipe, so the published
        // item follows the page the list stops on.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                updateCurrentMedia(recyclerView)
            }
        })
        this.recyclerView = recyclerView
    }

    // Publishes the first visible item as the view model's current media when it changed.
    private fun updateCurrentMedia(recyclerView: RecyclerView) {
        // The result is -1 when the layout manager is not a LinearLayoutManager or no item is
        // visible; both cases return early.
        val position = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: -1
        val size = items.size
        if (position < 0) {
            return
        }
        // Skips a position that is past the end of the list, for example position 3 when only 3
        // items remain after setData.
        if (size > position) {
            val currentMedia = viewModel.getCurrentMedia()
            // The identity check sets the value only when a different item object becomes visible,
            // so observers are not notified again for the same item.
            items[position].takeIf { it !== currentMedia.value }?.let { currentMedia.value = it }
        }
    }

    override fun onBindViewHolder(holder: MediaPreviewViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaPreviewViewHolder {
        return when (viewType) {
            TYPE_VIDEO -> {
                PreviewVideoViewHolder.create(parent, viewModel)
            }
            else -> {
                PreviewImageViewHolder.create(parent, viewModel)
            }
        }
    }

    override fun onViewAttachedToWindow(holder: MediaPreviewViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.onAttach()
    }

    override fun onViewDetachedFromWindow(holder: MediaPreviewViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.onDetach()
    }

    companion object {
        const val TYPE_IMAGE = 1
        const val TYPE_VIDEO = 2
    }
}
