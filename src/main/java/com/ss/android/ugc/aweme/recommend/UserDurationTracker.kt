package com.ss.android.ugc.aweme.recommend

import android.os.SystemClock

/**
 * How long the recommended users were in front of the user: counts from start() to stop(),
 * leaving out the time between pause() and resume(). clicked tells whether a card was acted on.
 */
class UserDurationTracker {
    @JvmField
    var clicked = false

    /** Milliseconds counted so far. */
    var duration = 0L
        private set
    private var startedAt = 0L
    private var started = false
    private var running = false

    fun start() {
        if (started) return
        started = true
        duration = 0
        begin()
    }

    fun pause() {
        if (!running) return
        duration += SystemClock.elapsedRealtime() - startedAt
        running = false
    }

    fun resume() {
        if (started && !running) begin()
    }

    fun stop() {
        pause()
        started = false
    }

    private fun begin() {
        startedAt = SystemClock.elapsedRealtime()
        running = true
    }
}
