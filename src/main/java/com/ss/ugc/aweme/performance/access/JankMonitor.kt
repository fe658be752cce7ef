package com.ss.ugc.aweme.performance.access

/**
 * The app's jank monitor, one for the whole process, made on first use. A frame that takes longer
 * than [INTERVAL] milliseconds (one frame at 60 fps) counts as a jank.
 */
class JankMonitor private constructor() {
    companion object {
        const val INTERVAL: Long = 16L

        @JvmField
        val lazyInstance: Lazy<JankMonitor> = lazy { JankMonitor() }
    }
}
