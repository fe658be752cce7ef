package com.ss.android.ugc.aweme.longvideo.util

/** Formats a video's length for its seek bar. */
class DurationUtils {
    companion object {
        /** A length in milliseconds as "mm:ss" (e.g. 75000 -> "01:15"). */
        fun toTotalTime(durationMs: Int): String {
            val seconds = durationMs / 1000
            return String.format("%02d:%02d", seconds / 60, seconds % 60)
        }
    }
}
