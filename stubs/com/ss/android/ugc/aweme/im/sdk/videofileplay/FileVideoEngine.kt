/*
 * Stand-in for the video engine that plays a local video file (a device: it decodes and shows
 * nothing). It keeps what it is given, the file's url and the surface, and the play state that
 * its calls lead to.
 */
package com.ss.android.ugc.aweme.im.sdk.videofileplay

import android.view.Surface

class FileVideoEngine {
    enum class State { IDLE, PREPARED, PLAYING, STOPPED, RELEASED }

    @Volatile
    var url: String? = null

    @Volatile
    var surface: Surface? = null
        private set

    @Volatile
    var state: State = State.IDLE
        private set

    fun setSurface(surface: Surface?) {
        this.surface = surface
    }

    fun prepare() {
        if (state != State.RELEASED && url != null) state = State.PREPARED
    }

    fun resume() {
        if (state == State.PREPARED || state == State.STOPPED) state = State.PLAYING
    }

    fun stop() {
        if (state == State.PLAYING) state = State.STOPPED
    }

    fun release() {
        state = State.RELEASED
        surface = null
    }
}
