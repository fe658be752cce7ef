package com.ss.android.ugc.aweme.longvideo.model

/** The room (px) a long video's player may take on the screen. */
data class VideoSize(val width: Int, val height: Int)
