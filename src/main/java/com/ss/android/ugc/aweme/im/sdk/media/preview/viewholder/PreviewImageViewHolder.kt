/*
 * Shows a still or animated image item in the preview by loading its local file into a remote
 * image view that has been sized to fit the screen.
 */
package com.ss.android.ugc.aweme.im.sdk.media.preview.viewholder

import android.view.View
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.base.RemoteImageLoader
import com.ss.android.ugc.aweme.base.ui.RemoteImageView
import com.ss.android.ugc.aweme.im.sdk.media.item.MediaItem
import com.ss.android.ugc.aweme.im.sdk.media.preview.viewmodel.MediaPreviewViewModel

class PreviewImageViewHolder(
    itemView: View,
    viewModel: MediaPreviewViewModel
) : MediaPreviewViewHolder(itemView, viewModel) {

    private lateinit var ivCover: RemoteImageView

    override fun findViews() {
        ivCover = findViewById(R.id.iv_cover)
    }

    override fun bind(data: MediaItem) {
        // Identity check; currentData is set only inside the accurateSize callback, so binds made
        // before that callback runs are not skipped.
        if (data === currentData) {
            return
        }
        if (data.isGif || data.isImage) {
            data.accurateSize(false) {
                super.bind(data)
                // When resizing returns null, -1 by -1 is passed to the loader.
                val size: Pair<Int, Int> = resizeToFit(ivCover) ?: Pair(-1, -1)
                data.filePath?.let {
                    RemoteImageLoader.load(ivCover, "file://$it", size.first, size.second)
                }
            }
        }
    }

    companion object
}
