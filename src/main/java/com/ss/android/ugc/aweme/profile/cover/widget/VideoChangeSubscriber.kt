package com.ss.android.ugc.aweme.profile.cover.widget

import com.bytedance.jedi.arch.IdentitySubscriber
import com.ss.android.ugc.aweme.feed.model.Video

/**
 * Plays the video from the start when it changes while a restart is pending.
 */
class VideoChangeSubscriber(private val widget: VideoPlayerWidget) :
    ((IdentitySubscriber, Video?) -> Unit) {

    override fun invoke(identities: IdentitySubscriber, video: Video?) {
        if (widget.pendingRestart) {
            // Cleared before playing, so only the first change after the flag is set restarts
            // playback.
            widget.pendingRestart = false
            widget.playFromStart()
        }
    }

}
