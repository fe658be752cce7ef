package com.ss.android.ugc.aweme.video

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stand-in for the video player, a device this build has no engine for: it plays no picture or
 * sound, but keeps a played item's clock (start, pause, resume, seek, loop at the end) and reports
 * play, pause and progress to the app's listeners on the main thread, as the engine's callbacks do.
 */
class VideoPlayerManager private constructor() {
    /** Hears the player: which item plays, pauses, and how far it is (0..1). */
    interface PlayerListener {
        fun onPlay(aid: String)

        fun onPause(aid: String)

        fun onProgress(aid: String, progress: Float)
    }

    private val listeners = CopyOnWriteArrayList<PlayerListener>()
    private val handler = Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() {
            val aid = playingAid ?: return
            listeners.forEach { it.onProgress(aid, getCurrentPosition().toFloat() / durationMs) }
            handler.postDelayed(this, PROGRESS_INTERVAL_MS)
        }
    }

    /** The item loaded into the player, playing or paused. */
    var playingAid: String? = null
        private set
    private var durationMs = 1L
    private var positionAtStartMs = 0L
    private var startedAtMs = 0L
    var isPlaying = false
        private set

    fun addPlayerListener(listener: PlayerListener) {
        listeners.addIfAbsent(listener)
    }

    fun removePlayerListener(listener: PlayerListener) {
        listeners.remove(listener)
    }

    /** Starts the item from its beginning; a video of unknown length counts as one second. */
    fun play(aid: String, durationMs: Int) {
        stop()
        playingAid = aid
        this.durationMs = if (durationMs > 0) durationMs.toLong() else 1000L
        positionAtStartMs = 0
        start()
    }

    private fun start() {
        val aid = playingAid ?: return
        startedAtMs = SystemClock.uptimeMillis()
        isPlaying = true
        listeners.forEach { it.onPlay(aid) }
        handler.postDelayed(tick, PROGRESS_INTERVAL_MS)
    }

    fun pause() {
        val aid = playingAid ?: return
        if (!isPlaying) return
        positionAtStartMs = getCurrentPosition()
        isPlaying = false
        handler.removeCallbacks(tick)
        listeners.forEach { it.onPause(aid) }
    }

    fun resume() {
        if (!isPlaying) start()
    }

    fun resumePlay() = resume()

    /** Moves to a share (0..1) of the video's length. */
    fun seekTo(fraction: Float) {
        val aid = playingAid ?: return
        positionAtStartMs = (fraction.coerceIn(0f, 1f) * durationMs).toLong()
        startedAtMs = SystemClock.uptimeMillis()
        listeners.forEach { it.onProgress(aid, getCurrentPosition().toFloat() / durationMs) }
    }

    /** Where the item is, in ms; a video plays again from its start once it ends. */
    fun getCurrentPosition(): Long {
        if (playingAid == null) return 0
        val played = positionAtStartMs + if (isPlaying) SystemClock.uptimeMillis() - startedAtMs else 0
        return played % durationMs
    }

    fun stop() {
        pause()
        playingAid = null
    }

    fun release() = stop()

    fun detach() = stop()

    companion object {
        const val PROGRESS_INTERVAL_MS = 250L
        private val shared by lazy { VideoPlayerManager() }

        @JvmStatic
        fun getInstance(): VideoPlayerManager = shared

        @JvmStatic
        fun inst(): VideoPlayerManager = shared

        @JvmStatic
        fun getPlayer(): VideoPlayerManager = shared

        /** The player kit (another engine) is not in this build. */
        @JvmStatic
        fun isUsingPlayerKit(): Boolean = false

        @JvmStatic
        fun isPlayerKitEnabled(): Boolean = false
    }
}
