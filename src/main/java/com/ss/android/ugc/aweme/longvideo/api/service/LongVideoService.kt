/*
 * Implements the long-video helpers by building them directly. One ResizeVideoHelper is shared by
 * every caller of this service, while each screen helper, rotate helper and volume controller is
 * new per call. The volume controller turns volume-key presses into steps of the music stream and
 * mirrors the new level on the given audio control view.
 */
package com.ss.android.ugc.aweme.longvideo.api.service

import android.app.Activity
import android.content.Context
import android.media.AudioManager
import android.view.KeyEvent
import android.view.View
import com.ss.android.ugc.aweme.base.activity.AmeSSActivity
import com.ss.android.ugc.aweme.base.activity.VolumeKeyReceiver
import com.ss.android.ugc.aweme.base.ui.AudioControlView
import com.ss.android.ugc.aweme.feed.model.Video
import com.ss.android.ugc.aweme.longvideo.api.abs.LongVideoScreenHelper
import com.ss.android.ugc.aweme.longvideo.api.abs.ResizeVideoHelper
import com.ss.android.ugc.aweme.longvideo.api.abs.RotateHelper

/** The long-video module's service. */
class LongVideoService : ILongVideoService {
    override val resizeVideoHelper = ResizeVideoHelper()

    override fun createLongVideoScreenHelper(activity: Activity, container: View, seekContainer: View) =
            LongVideoScreenHelper(activity, container, seekContainer)

    override fun createRotateHelper(activity: AmeSSActivity, video: Video?) = RotateHelper(activity, video)

    override fun createVolumeController(owner: Any, audioControl: AudioControlView?): VolumeKeyReceiver =
            object : VolumeKeyReceiver {
                /** A volume key ([keyCode]) moves the media volume a step and shows it. */
                override fun interceptVolumeKeyEvent(keyCode: Int, event: KeyEvent?): Boolean {
                    // Without an audio control view the key is not consumed; returning false
                    // leaves it to whoever handles keys next.
                    val view = audioControl ?: return false
                    val audio = view.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                    val direction = when (keyCode) {
                        KeyEvent.KEYCODE_VOLUME_UP -> AudioManager.ADJUST_RAISE
                        KeyEvent.KEYCODE_VOLUME_DOWN -> AudioManager.ADJUST_LOWER
                        else -> return false
                    }
                    // Flag 0 asks for no system volume UI; the control view shows the level
                    // instead. Its max is read from the stream, so progress counts one unit per
                    // step; for example, a stream with 15 steps gives max 15.
                    audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, direction, 0)
                    view.max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                    view.progress = audio.getStreamVolume(AudioManager.STREAM_MUSIC)
                    view.visibility = View.VISIBLE
                    return true
                }
            }
}
