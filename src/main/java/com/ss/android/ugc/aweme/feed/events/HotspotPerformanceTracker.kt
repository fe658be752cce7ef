/*
 * Measures hotspot loading with a four-stage TimestampCollector and reports it as a
 * hotspot_performance event. The report holds the three gaps between stages, tagged with the
 * current awemeId and hotspot. recordStartTime records stage 0, and the handler runs once the
 * final stage is recorded.
 */
package com.ss.android.ugc.aweme.feed.events

import com.ss.android.ugc.aweme.app.event.EventMapBuilder
import com.ss.android.ugc.aweme.common.EventReporter
import kotlin.ranges.LongRange

object HotspotPerformanceTracker {

    // Reports the durations between the four recorded hotspot loading stages.
    @JvmField
    val collector = TimestampCollector(4) {
        val startTime = it[0]
        val loadViewTime = it[1]
        val bindTime = it[2]
        val videoLoadTime = it[3]

        val viewLoadTime = loadViewTime - startTime
        val bindCost = bindTime - loadViewTime
        val videoLoadCost = videoLoadTime - bindTime

        // Drops the sample if any gap falls outside 1..10000 ms. For example, stamps 1000, 1200,
        // 1500 and 2300 give gaps of 200, 300 and 800, reported with a total of 1100.
        if (!isInRange(viewLoadTime, 1L..10000L) || !isInRange(bindCost, 1L..10000L)
                || !isInRange(videoLoadCost, 1L..10000L)) {
            return@TimestampCollector
        }

        EventReporter.onEvent("hotspot_performance", EventMapBuilder.newBuilder()
                .appendParam("awemeId", awemeId)
                .appendParam("hotspot", hotspot)
                .appendLongParam("viewLoadTime", viewLoadTime)
                .appendLongParam("bindTime", bindCost)
                .appendLongParam("videoLoadTime", videoLoadCost)
                .appendLongParam("hotspotPerformanceTotalTime", viewLoadTime + bindCost + videoLoadCost)
                .params)
    }
    /**
     * Read when the report fires, so it must be set before the last stage is recorded.
     */
    @JvmField
    var awemeId: String? = null
    @JvmField
    var hotspot: String? = null

    fun recordStartTime() {
        collector.recordEvent(0)
    }

    /** A shown video that is not a live begins a fresh measurement of its loading. */
    fun onAwemeNotLive() {
        recordStartTime()
    }

    fun isInRange(value: Long, range: LongRange): Boolean = range.contains(value)
}
