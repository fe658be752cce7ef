package com.ss.android.ugc.aweme.profile.cover.viewmodel

/**
 * How the cover preview plays its video: whether it starts by itself, how many times it plays
 * ([loopTimes]) and where each pass ends ([loopDuration], ms), the preview's type, the video's id
 * and whether the page is turned to landscape. The player widget and the function layer read it
 * as the state's videoPlayConfig.
 */
data class ProfileCoverConfig(
    val autoPlay: Boolean = true,
    val loopTimes: Int = Int.MAX_VALUE,
    val loopDuration: Long = Long.MAX_VALUE,
    val previewType: Int = 0,
    val videoId: String = "",
    val isLandscape: Boolean = false,
    val playMode: Int = 0,
    val seekBarState: Int = 0,
    val hideCover: Boolean = false
) {
    /** The plays after which the player stops. */
    val maxPlayCount: Int
        get() = loopTimes

    /** The position (ms) at which a pass ends and the next starts. */
    val loopEndPosition: Long
        get() = loopDuration

    /** In landscape the sheet is not dragged away: a drag puts it back. */
    val collapseOnDrag: Boolean
        get() = isLandscape
}

/** The play config under the name the preview's widgets read it by. */
typealias PreviewPlayConfig = ProfileCoverConfig
