/*
 * Base holder for one previewed media item: it keeps the bound item, sizes a view to fill the
 * screen at the item's aspect ratio, and forwards host pause events. onAttach subscribes to the
 * view model's lifecycle live data with the activity as owner, and onDetach removes the
 * subscription, so calls should come in pairs. A pause event then reaches onPaused, which
 * subclasses override.
 */
package com.ss.android.ugc.aweme.im.sdk.media.preview.viewholder

import android.util.DisplayMetrics
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.ss.android.ugc.aweme.im.sdk.BaseViewHolder
import com.ss.android.ugc.aweme.im.sdk.media.item.MediaItem
import com.ss.android.ugc.aweme.im.sdk.media.preview.viewmodel.MediaPreviewViewModel

/**
 * base of preview item
 */
abstract class MediaPreviewViewHolder(
    itemView: View,
    private val viewModel: MediaPreviewViewModel
) : BaseViewHolder<MediaItem>(itemView) {

    /**
     * Screen size in pixels; -1 means not read yet, and isScreenSizeValid fills both fields
     * lazily.
     */
    private var screenWidth = -1
    private var screenHeight = -1
    protected var currentData: MediaItem? = null

    open fun onAttach() {
        activity?.apply {
            viewModel.lifecycleEventLiveData.observe(this, lifecycleEventObserver)
        }
    }

    open fun onDetach() {
        viewModel.lifecycleEventLiveData.removeObserver(lifecycleEventObserver)
    }

    override fun bind(data: MediaItem) {
        currentData = data
    }

    override fun onRecycle() {
    }

    open fun onPaused() {
    }

    fun resizeToFit(toResizeView: View): Pair<Int, Int>? {
        val media = currentData ?: return null
        // Returns null without changing the view when the item size is unknown or the screen can't
        // be measured.
        if (media.width <= 0 || media.height <= 0) {
            return null
        }
        if (!isScreenSizeValid) {
            return null
        }
        val ratio = media.height.toFloat() / media.width
        var afterHeight: Int
        var afterWidth: Int
        // Example: a 1000x2000 item has ratio 2.0; on a 1080x1920 screen (ratio about 1.78) it is
        // relatively taller, so height becomes 1920 and width 960.
        if (ratio > screenHeight.toFloat() / screenWidth.toFloat()) {
            afterHeight = screenHeight
            afterWidth = (afterHeight / ratio).toInt()
        } else {
            afterWidth = screenWidth
            afterHeight = (afterWidth * ratio).toInt()
        }
        toResizeView.layoutParams = toResizeView.layoutParams.apply {
            height = afterHeight
            width = afterWidth
        }
        return Pair(afterWidth, afterHeight)
    }

    private val isScreenSizeValid: Boolean
        get() {
            if (screenWidth <= 0 || screenHeight <= 0) {
                // With no activity the metrics stay 0, so the check fails and is tried again on
                // the next call.
                val displayMetrics = DisplayMetrics()
                activity?.apply {
                    windowManager?.defaultDisplay?.getMetrics(displayMetrics)
                }
                screenWidth = displayMetrics.widthPixels
                screenHeight = displayMetrics.heightPixels
            }
            return screenWidth > 0 && screenHeight > 0
        }

    private val lifecycleEventObserver = Observer<Lifecycle.Event> {
        when (it) {
            Lifecycle.Event.ON_PAUSE -> {
                onPaused()
            }
            else -> {

            }
        }
    }
}
