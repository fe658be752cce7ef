package com.ss.android.ugc.aweme.services.cutvideo

/** The cut-video page that ICutVideoService hands out (the video tool's editor view). */
interface CutVideoView {
    /**
     * Cuts the video at [videoPath] into [outputPath]: the part chosen is at least [minDuration]
     * and at most [maxDuration] ms long.
     */
    fun init(videoPath: String?, outputPath: String, minDuration: Long, maxDuration: Long)

    /** The page that plays the part chosen. */
    fun attachDisplayView(displayView: DisplayVideoView)

    fun setListener(listener: ICutVideoListener?)

    /** Puts the chosen part back to where it started. */
    fun restore()

    /** Writes the chosen part to the output path; the listener hears how it went. */
    fun compile()
}
