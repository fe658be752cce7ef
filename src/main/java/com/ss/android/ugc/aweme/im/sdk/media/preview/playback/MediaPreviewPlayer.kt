/*
 * Drives one lazily created file player that all preview items share, and tracks which item
 * currently owns it. Calls to stop and release do nothing unless they name the owning item, so one
 * item's holder cannot stop or release another item's playback.
 */
package com.ss.android.ugc.aweme.im.sdk.media.preview.playback

import com.bytedance.ies.ugc.appcontext.AppContextManager
import com.ss.android.ugc.aweme.im.sdk.media.item.MediaItem
import com.ss.android.ugc.aweme.im.sdk.videofileplay.VideoFilePlayer

class MediaPreviewPlayer {

    private val playerLazy: VideoFilePlayer by lazy {
        VideoFilePlayer(AppContextManager.getApplicationContext())
    }

    var currentMedia: MediaItem? = null

    val player: VideoFilePlayer
        get() = playerLazy

    fun play(mediaModel: MediaItem) {
        // The identity comparison means replaying the same item object resumes it without
        // resetting the data source.
        if (currentMedia !== mediaModel) {
            player.setDataSource("file://${mediaModel.filePath}")
            currentMedia = mediaModel
        }

        player.start()
    }

    fun stop(mediaModel: MediaItem) {
        if (currentMedia === mediaModel) {
            player.stop()
        }
    }

    fun release(mediaModel: MediaItem) {
        if (currentMedia === mediaModel) {
            // The owner is cleared first, so the next play call for any item sets the data source
            // again.
            currentMedia = null
            player.release()
        }
    }
}
