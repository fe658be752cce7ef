/*
 * Reacts to player actions by their type string. Progress and completion events count finished
 * plays in the widget's shared playCount against the configured maximum. The play-control action
 * starts or pauses playback and updates the shared CoverPlayerHolder status. Seek and replay
 * actions move the playhead. Actions with no type are ignored, as are control and seek actions
 * with no data.
 */
package com.ss.android.ugc.aweme.profile.cover.widget

import com.bytedance.jedi.arch.IdentitySubscriber
import com.ss.android.ugc.aweme.profile.cover.CoverPlayerHolder
import com.ss.android.ugc.aweme.profile.cover.viewmodel.VideoAction

/**
 * Handles the player actions posted for the cover preview.
 */
class ActionSubscriber(private val widget: VideoPlayerWidget) :
    ((IdentitySubscriber, VideoAction) -> Unit) {

    override fun invoke(identities: IdentitySubscriber, action: VideoAction) {
        when (action.type ?: return) {
            "action_video_on_play_progress_change" -> {
                identities.a(widget.previewViewModel()) {
                    // Reaching loopEndPosition counts one play; below maxPlayCount the video
                    // restarts, so with a maxPlayCount of 3 the third crossing pauses it instead.
                    if (widget.player.currentPosition() >= it.videoPlayConfig.loopEndPosition) {
                        widget.playCount++
                        if (widget.playCount >= it.videoPlayConfig.maxPlayCount) {
                            widget.pausePlay(0)
                        } else {
                            widget.playFromStart()
                        }
                    }
                }
            }
            "action_video_on_play_completed" -> {
                identities.a(widget.previewViewModel()) {
                    // Completion also counts a play, but under the limit it does not restart
                    // playback.
                    widget.playCount++
                    if (widget.playCount >= it.videoPlayConfig.maxPlayCount) {
                        widget.pausePlay(0)
                    }
                }
            }
            "action_play_control" -> {
                // The data must be a Boolean: true starts playback and false pauses it.
                if ((action.data ?: return) as Boolean) {
                    CoverPlayerHolder.status = 0
                    widget.startPlay()
                    identities.a(widget.previewViewModel()) {
                        // Only play mode 1 calls applyPlayMode after starting.
                        if (it.videoPlayConfig.playMode == 1) {
                            widget.player.applyPlayMode()
                        }
                    }
                } else {
                    widget.pausePlay(1)
                    CoverPlayerHolder.status = 3
                }
            }
            "action_seek_stop_tracking_touch" -> {
                val progress = (action.data ?: return) as Float
                // Releasing the seek bar at exactly 100 pauses playback and rewinds to 0 instead
                // of seeking to the end.
                if (progress == 100F) {
                    widget.pausePlay(1)
                    widget.seekTo(0F)
                } else {
                    widget.seekTo(progress)
                }
            }
            "action_replay" -> {
                widget.replay()
            }
        }
    }

}
