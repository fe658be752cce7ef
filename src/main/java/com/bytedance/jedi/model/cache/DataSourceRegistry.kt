/*
 * Keeps data sources in one process-wide EntryMap keyed by string.
 */
package com.bytedance.jedi.model.cache

import com.bytedance.jedi.model.trace.EntryMap

object DataSourceRegistry {
    private val map = EntryMap<String, DataSource<*, *>>()

    fun register(k: String, v: DataSource<*, *>) {
        map[k] = v
    }
}
