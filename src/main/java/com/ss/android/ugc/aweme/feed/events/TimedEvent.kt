package com.ss.android.ugc.aweme.feed.events

/** One stage of a measurement: when it happened, and whether it is recorded in the current one. */
class TimedEvent(@JvmField var timestamp: Long) {
    @JvmField
    var recorded: Boolean = false
}
