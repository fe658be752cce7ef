package com.bytedance.jedi.model.trace

import com.bytedance.jedi.model.point.Record

/**
 * A traced change: the (key, value) [record] that the source at [point] gave out. Changes derived
 * from it keep its point, so that a change never flows back into the source it started from.
 */
open class EventSource(private val record: Pair<*, *>, @JvmField val point: Record<*>?) {
    fun record(): Pair<*, *> = record

    fun matches(point: Record<*>): Boolean = this.point === point
}

/** A data source that takes in traced changes. */
interface TraceSink {
    fun trace(source: EventSource)
}

class TraceResult {
    object TraceResolver {
        /** The change [pair] caused by [source], traced back to the same starting point. */
        @JvmStatic
        fun resolve(pair: Pair<*, *>, source: EventSource): Any? = EventSource(pair, source.point)
    }
}

/** Hands each traced event, with its source, to [sink] (none: events are dropped). */
object TraceDispatcher {
    @JvmField
    @Volatile
    var sink: ((com.bytedance.jedi.model.event.Record<*>, com.bytedance.jedi.model.event.EventSource<*>) -> Unit)? = null

    @JvmStatic
    fun <T> dispatch(record: com.bytedance.jedi.model.event.Record<T>, source: com.bytedance.jedi.model.event.EventSource<T>) {
        sink?.invoke(record, source)
    }
}
