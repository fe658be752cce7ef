package com.ss.android.ugc.aweme.longvideo.api.abs

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.ss.android.ugc.aweme.feed.model.Video
import com.ss.android.ugc.aweme.longvideo.model.VideoSize

/** Sizes a long video's player to the video's shape within the room the screen gives it. */
class ResizeVideoHelper {

    /** The room of a screen [width] wide and [height] high. */
    fun calculateVideoSize(width: Int, height: Int): VideoSize = VideoSize(width, height)

    /**
     * Gives the player's [videoContainer] and the [layer] over it the largest size of the video's
     * shape that fits [size] (turned, in [landscape]), centred; a video of unknown size takes the
     * whole room.
     */
    fun resizeVideo(videoContainer: View, layer: View, video: Video?, size: VideoSize, landscape: Boolean) {
        val roomWidth = if (landscape) size.height else size.width
        val roomHeight = if (landscape) size.width else size.height
        var width = roomWidth
        var height = roomHeight
        if (video != null && video.width > 0 && video.height > 0) {
            val scale = Math.min(roomWidth.toFloat() / video.width, roomHeight.toFloat() / video.height)
            width = (video.width * scale).toInt()
            height = (video.height * scale).toInt()
        }
        for (view in arrayOf(videoContainer, layer)) {
            val params = view.layoutParams ?: continue
            params.width = width
            params.height = height
            if (params is FrameLayout.LayoutParams) {
                params.gravity = Gravity.CENTER
            }
            view.layoutParams = params
        }
    }
}
