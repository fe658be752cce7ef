/*
 * Records four ordered stage timestamps and passes them to the handler once every stage has been
 * recorded in order.
 */
package com.ss.android.ugc.aweme.feed.events

class TimestampCollector(count: Int, @JvmField val eventsCompleteHandler: (List<Long>) -> Unit) {

    private val size = 4
    @JvmField
    var timestamps: List<TimedEvent> = List(size) { TimedEvent(0L) }

    private fun now(): Long = System.currentTimeMillis()

    fun recordEvent(index: Int) {
        if (index < 0 || index >= timestamps.size) {
            return
        }

        // A stage counts only after the stage before it, so calls made out of order are ignored.
        if (index > 0 && !timestamps[index - 1].recorded) {
            return
        }

        timestamps[index].timestamp = now()
        timestamps[index].recorded = true

        // On the last stage the flags are cleared before the handler runs, so the next cycle must
        // restart at index 0.
        if (index == timestamps.size - 1) {
            timestamps.forEach { it.recorded = false }
            eventsCompleteHandler(timestamps.map { it.timestamp })
            return
        }

        (index + 1 until timestamps.size)
                .forEach {
                    timestamps[it].recorded = false
                }
    }
}
