package com.ss.android.ugc.aweme.choosemusic.domino.controller

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.ss.android.ugc.aweme.choosemusic.MusicClassInfo
import com.ss.android.ugc.aweme.choosemusic.domino.helper.MusicAdapterHost
import com.ss.android.ugc.aweme.choosemusic.domino.helper.MusicHelper
import com.ss.android.ugc.aweme.choosemusic.domino.helper.MusicSelectListener
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.player.callback.PlaybackCallback
import java.lang.ref.WeakReference

/**
 * Plays the music of one music list screen and tells the screen what plays. The audio engine can't
 * be had here: this controller plays without sound and ends a music after its duration.
 * While [paused] (the screen is not in the foreground) nothing starts.
 */
class MusicChooseController : MusicHelper, MusicAdapterHost {
    var musicClassInfo: MusicClassInfo? = null
    var chooseListener: OnMusicChooseListener? = null
    var paused = false
    override var musicSelectListener: MusicSelectListener? = null

    private var activityRef: WeakReference<Activity>? = null
    private var playbackCallback: PlaybackCallback? = null
    private val handler = Handler(Looper.getMainLooper())
    private val endOfMusic = Runnable { playbackCallback?.onPlaybackStop() }

    fun attach(activity: Activity?) {
        activityRef = activity?.let { WeakReference(it) }
    }

    override fun previewMusic(model: MusicModel, listType: Int) = playMusic(model, listType, true, false)

    override fun playMusic(model: MusicModel, listType: Int, notifySelected: Boolean, loop: Boolean) {
        if (paused || activityRef?.get()?.isFinishing != false) return
        handler.removeCallbacks(endOfMusic)
        if (!loop && model.duration > 0) handler.postDelayed(endOfMusic, model.duration * 1000L)
        if (notifySelected) musicSelectListener?.onMusicSelected(model)
    }

    override fun stop() {
        handler.removeCallbacks(endOfMusic)
    }

    override fun setPlaybackCallback(callback: PlaybackCallback?) {
        playbackCallback = callback
    }

    /** Stops and lets go of the screen's listeners; the controller plays nothing afterwards. */
    fun release() {
        stop()
        activityRef = null
        musicSelectListener = null
        playbackCallback = null
        chooseListener = null
    }
}
