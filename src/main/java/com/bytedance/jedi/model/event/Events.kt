package com.bytedance.jedi.model.event

/** One traced event of a source: the [value] it gave out. */
class Record<T>(@JvmField val value: T)

/** Something whose events are traced (see com.bytedance.jedi.model.trace.onEvent). */
interface EventSource<T>
