package com.ss.android.ugc.aweme.im.sdk.videofileplay

import android.content.Context
import android.view.Surface
import java.util.concurrent.Executors

/**
 * Plays a local video file: each call is queued as an action (SetUrlAction, PrepareAction,
 * ResumeAction, ...) and run in order on the player's own thread.
 */
class VideoFilePlayer(context: Context) {
    val context: Context = context.applicationContext ?: context
    val player = FileVideoEngine()
    private val actions = Executors.newSingleThreadExecutor()

    private fun post(action: () -> Unit) {
        actions.execute { action() }
    }

    fun setDataSource(url: String) {
        post(SetUrlAction(this, url))
        post(PrepareAction(this))
    }

    fun setSurface(surface: Surface) {
        post(SetSurfaceAction(this, surface))
    }

    fun start() {
        post(ResumeAction(this))
    }

    fun stop() {
        post(StopAction(this))
    }

    fun release() {
        post(ReleaseAction(this))
        actions.shutdown()
    }
}
