/*
 * Wraps cover video playback by forwarding pause, resume, stop, release and detach to videoPlayer,
 * and each call does nothing while videoPlayer is null. Only pause also writes a status into
 * playStatusHelper, which playStatus reads back; the other calls leave that status as it was.
 * Playing state comes from videoView, position from videoPlayer, and the play URL from video's
 * playAddr.
 */
package com.ss.android.ugc.aweme.profile.cover

import com.ss.android.ugc.aweme.feed.bl.PlayStatusHelper
import com.ss.android.ugc.aweme.feed.model.Video
import com.ss.android.ugc.aweme.feed.model.VideoUrlModel
import com.ss.android.ugc.aweme.player.sdk.api.PlayerHandle
import com.ss.android.ugc.aweme.video.VideoPlayerManager
import com.ss.android.ugc.playerkit.videoview.VideoViewController

class VideoPlayManager {
    @JvmField
    var videoView: VideoViewController? = null
    @JvmField
    var videoPlayer: VideoPlayerManager? = null
    @JvmField
    var player: PlayerHandle? = null
    @JvmField
    var video: Video? = null
    @JvmField
    val playStatusHelper = PlayStatusHelper()

    val playStatus: Int
        get() = playStatusHelper.status

    /**
     * False when no videoView is set.
     */
    val isVideoPlaying: Boolean
        get() = videoView?.isPlaying() ?: false

    fun pause() {
        videoPlayer?.let {
            it.pause()
            // 3 marks the paused state
            playStatusHelper.status = 3
        }
    }

    fun resume() {
        videoPlayer?.resume()
    }

    fun stop() {
        videoPlayer?.stop()
    }

    fun release() {
        videoPlayer?.release()
    }

    fun detach() {
        videoPlayer?.detach()
    }

    /**
     * Falls back to 0 when no player is attached.
     */
    val currentPosition: Long
        get() = videoPlayer?.getCurrentPosition() ?: 0

    /**
     * Same check as isVideoPlaying.
     */
    val isPlaying: Boolean
        get() = videoView?.isPlaying() ?: false

    val playUrlModel: VideoUrlModel?
        get() = video?.playAddr
}
