/*
 * Forwards a trace record, with this event source as its origin, to TraceDispatcher.
 */
package com.bytedance.jedi.model.trace

import com.bytedance.jedi.model.event.Record
import com.bytedance.jedi.model.event.EventSource

fun <T> EventSource<T>.onEvent(tracePoint: Record<T>) {
    TraceDispatcher.dispatch(tracePoint, this)
}
