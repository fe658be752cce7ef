package com.ss.android.ugc.aweme.sticker.bounds

/** Gives the area, in pixels, that a sticker may be placed in. */
interface BoundsProvider {
    fun buildConfig(): Config

    class Config(val left: Int, val top: Int) {
        var right: Int = 0
        var bottom: Int = 0
    }
}
