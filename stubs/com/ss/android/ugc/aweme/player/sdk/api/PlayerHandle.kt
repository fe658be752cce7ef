/*
 * Stand-in for the player SDK's handle on one video being played (the SDK, an engine, is not in
 * this build): it hands on to the app's player stand-in, VideoPlayerManager, for the item [aid].
 */
package com.ss.android.ugc.aweme.player.sdk.api

import com.ss.android.ugc.aweme.video.VideoPlayerManager

class PlayerHandle(private val player: VideoPlayerManager, val aid: String) {
    /** Whether the video starts again once it ends; the play mode that [applyPlayMode] applies. */
    var looping = false
        private set

    /** Where the video is (ms); 0 once the player plays another item. */
    fun currentPosition(): Long = if (player.playingAid == aid) player.getCurrentPosition() else 0

    /** The loop play mode: the video goes round until it is paused. */
    fun applyPlayMode() {
        looping = true
    }
}
