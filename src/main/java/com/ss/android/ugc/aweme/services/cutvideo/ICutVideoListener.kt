package com.ss.android.ugc.aweme.services.cutvideo

/** Hears a cut-video page write the chosen part of its video. */
interface ICutVideoListener {
    fun onStart()

    /** [progress] of the writing, 0..1. */
    fun onCompileProgress(progress: Float)

    fun onCompileError(type: Int, code: Int, progress: Float, msg: String?)

    fun onCompileDone()
}
