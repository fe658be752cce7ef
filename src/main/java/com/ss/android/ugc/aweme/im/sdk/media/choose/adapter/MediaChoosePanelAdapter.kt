/*
 * A panel variant of the media chooser that shows items in a row of fixed height, with each item's
 * width following its aspect ratio. Each bind asks the item for its accurate size and binds only
 * when ItemSizeCallback runs. The callback resolves the shared adapter height once, from the
 * RecyclerView's measured height or else a default dimension, and clamps the width between 9:16
 * and 16:9 of that height. setItems skips the reload when the new list equals the current one.
 */
package com.ss.android.ugc.aweme.im.sdk.media.choose.adapter

import com.ss.android.ugc.aweme.R
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bytedance.ies.ugc.appcontext.AppContextManager
import com.ss.android.ugc.aweme.im.sdk.media.choose.viewholder.MediaChooseViewHolder
import com.ss.android.ugc.aweme.im.sdk.media.choose.viewholder.PanelChooseImageViewHolder
import com.ss.android.ugc.aweme.im.sdk.media.choose.viewholder.PanelChooseVideoViewHolder
import com.ss.android.ugc.aweme.im.sdk.media.choose.viewmodel.MediaPanelChooseViewModel
import com.ss.android.ugc.aweme.im.sdk.media.item.MediaItem

class MediaChoosePanelAdapter(private val panelViewModel: MediaPanelChooseViewModel) :
    MediaChooseAdapter(panelViewModel) {

    /**
     * -1 means not yet resolved; once set by the callback it is never measured again.
     */
    var height = -1

    override fun createMediaViewHolder(parent: ViewGroup, viewType: Int): MediaChooseViewHolder {
        if (viewType == 1) {
            return PanelChooseVideoViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.im_layout_video_choose_panel, parent, false),
                panelViewModel
            )
        }
        return PanelChooseImageViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.im_layout_image_choose_panel, parent, false),
            panelViewModel
        )
    }

    override fun bindMediaViewHolder(holder: MediaChooseViewHolder, position: Int) {
        val mediaModel = getItems()[position]
        // Binding is deferred until the callback runs, so the holder shows nothing sized until
        // then.
        mediaModel.accurateSize(false, ItemSizeCallback(this, mediaModel, holder))
    }

    override fun setItems(items: List<MediaItem>) {
        // Kotlin != compares the lists element by element, so an equal list does not trigger
        // notifyDataSetChanged.
        if (getItems() != items) {
            super.setItems(items)
        }
    }

    companion object {

        /**
         * Read from the application context when the companion is first initialized.
         */
        private val defaultWidth: Int = AppContextManager.getApplicationContext()
            .getResources().getDimensionPixelSize(R.dimen.im_media_choose_default_width)
        private val defaultHeight: Int = AppContextManager.getApplicationContext()
            .getResources().getDimensionPixelSize(R.dimen.im_media_choose_default_height)
    }

    private class ItemSizeCallback(
        private val adapter: MediaChoosePanelAdapter,
        private val mediaModel: MediaItem,
        private val viewHolder: MediaChooseViewHolder
    ) : (MediaItem) -> Unit {
        /**
         * The argument is ignored; the item captured at bind time is the one bound.
         */
        override fun invoke(mediaModel: MediaItem) {
            val width = getItemWidth(adapter, this.mediaModel)
            val height = adapter.height
            viewHolder.bindData(this.mediaModel, width, height)
        }

        private fun getItemWidth(adapter: MediaChoosePanelAdapter, mediaModel: MediaItem): Int {
            if (adapter.height < 0) {
                // A null recyclerView gives -1, which the next check replaces with defaultHeight;
                // a measured 0 is kept as it is.
                adapter.height = adapter.recyclerView?.measuredHeight ?: -1
            }
            if (adapter.height < 0) {
                adapter.height = defaultHeight
            }
            // With an unknown size, the item gets defaultWidth but still binds with
            // adapter.height.
            if (adapter.height <= 0 || mediaModel.width <= 0 || mediaModel.height <= 0) {
                return defaultWidth
            }
            // Aspect ratio is clamped between 9:16 and 16:9
            val ratio = mediaModel.width * 1.0f / mediaModel.height
            // With height 300, a 4000x1000 item (ratio 4) gets 533, a 1000x1000 item gets 300, and
            // a 500x2000 item (ratio 0.25) gets 168.
            if (ratio < 0.5625) {
                return (adapter.height * 0.5625).toInt()
            } else if (ratio > 1.7777777777777777) {
                return (adapter.height * 1.7777777777777777).toInt()
            }
            return (adapter.height * ratio).toInt()
        }
    }
}
