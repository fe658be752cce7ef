/*
 * Player events arrive as videoAction values and move the bar and the button state. A finger on
 * the bar freezes those progress updates until release, when one seek action carries the bar's
 * value. The button sends no direct call: it sends a play-control action, and that action coming
 * back through the same subscription flips the button.
 */
package com.ss.android.ugc.aweme.profile.cover.widget

import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.base.arch.JediBaseWidget
import com.ss.android.ugc.aweme.profile.cover.viewmodel.ProfileCoverPreviewState
import com.ss.android.ugc.aweme.profile.cover.viewmodel.ProfileCoverPreviewViewModel
import com.ss.android.ugc.aweme.profile.cover.viewmodel.VideoAction

/**
 * The video cover's seek bar and play button under the preview: the bar follows the player's
 * progress, a drag ends in a seek, and the button plays or pauses the video.
 */
class VideoSeekContainerWidget : JediBaseWidget(), View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * The same view model type the player widget looks up; the two exchange actions through its
     * videoAction.
     */
    private val viewModel: ProfileCoverPreviewViewModel by lazy {
        HostViewModelLookup(this, ProfileCoverPreviewViewModel::class).invoke() as ProfileCoverPreviewViewModel
    }

    private val seekBar by lazy { b().findViewById<SeekBar>(R.id.cover_seek_bar) }

    private val playButton by lazy { b().findViewById<ImageView>(R.id.cover_play_button) }

    /**
     * Mirrors the last play or pause action; a click asks for the opposite.
     */
    private var playing = false
    /**
     * True while the user drags, so progress from the player does not move the thumb under the
     * finger.
     */
    private var tracking = false

    override fun c(): Int = R.layout.layout_video_seek_container

    override fun d() {
        super.d()
        // The bar is on a 0–100 scale: a progress action carries the player's fraction times 100.
        seekBar.max = 100
        seekBar.setOnSeekBarChangeListener(this)
        playButton.setOnClickListener(this)
        viewModel.selectSubscribe(ProfileCoverPreviewState::videoAction) { _, action ->
            when (action.type) {
                "action_video_on_play_progress_change" -> {
                    if (!tracking) {
                        // Truncates, so 42.9 becomes 42; null data leaves the bar as it is.
                        seekBar.progress = ((action.data as Float?) ?: return@selectSubscribe).toInt()
                    }
                }
                "on_render_first_frame", "action_video_on_resume_play" -> setPlaying(true)
                "action_video_on_pause_play", "action_video_on_play_fail" -> setPlaying(false)
                "action_play_control" -> setPlaying(action.data == true)
            }
        }
    }

    private fun setPlaying(playing: Boolean) {
        this.playing = playing
        playButton.isSelected = playing
    }

    override fun onClick(v: View?) {
        // Sends !playing as the wish; for example, while paused it sends true.
        viewModel.sendVideoAction(VideoAction("action_play_control", !playing))
    }

    /**
     * Left empty: only the release sends a seek.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        tracking = true
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        tracking = false
        // Sends the bar's 0–100 value as a Float, for example 60 becomes 60f; a null seekBar sends
        // nothing.
        viewModel.sendVideoAction(VideoAction("action_seek_stop_tracking_touch", (seekBar ?: return).progress.toFloat()))
    }
}
