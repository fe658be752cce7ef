/*
 * Registers a data source under a key made from the record's runtime class and hash code.
 */
package com.bytedance.jedi.model.cache

import com.bytedance.jedi.model.point.Record

/**
 * 由点的类名和hashCode组成的key
 */
private fun Record<*>.key(): String {
    // Two records of one class with equal hash codes share a key.
    return "${this::class.java}_${hashCode()}"
}

fun Record<*>.record(ds: DataSource<*, *>) {
    val finalKey = key()
    DataSourceRegistry.register(finalKey, ds)
}
