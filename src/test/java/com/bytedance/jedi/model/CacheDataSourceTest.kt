/*
 * Checks that a one-entry cache evicts the older key when a second key is put, and that an
 * observer of one key sees each put and removal of that key.
 */
package com.bytedance.jedi.model

import com.bytedance.jedi.model.cachewrap.CacheDataSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class CacheDataSourceTest {
    @Test
    fun keyObserversSeeEachPutAndRemovalWhileTheSizeLimitEvicts() {
        val cache = CacheDataSource<String, Int>(maxSize = 1)
        val seen = mutableListOf<Int?>()
        cache.observe("a").subscribe { seen += it.value }
        cache.put("a", 1)
        cache.put("b", 2)
        assertNull(cache.get("a"))
        cache.put("a", null)
        // The list holds the initial null, then 1 from the put, then null from put(a, null); the
        // eviction caused by putting "b" adds no entry.
        assertEquals(listOf(null, 1, null), seen)
        assertEquals(2, cache.get("b"))
    }
}
