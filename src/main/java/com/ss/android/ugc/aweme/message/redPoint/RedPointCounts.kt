/*
 * Keeps integer badge counts per integer key in a ConcurrentHashMap, which setCount writes and
 * getCount reads without outside locking. toSparseArray copies the map into an Android
 * SparseArray. When PatchProxy reports a call as supported, that method returns its result instead
 * of running the local body.
 */
package com.ss.android.ugc.aweme.message.redPoint

import android.util.SparseArray
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.util.concurrent.ConcurrentHashMap

class RedPointCounts {

    internal val counts = ConcurrentHashMap<Int, Int>()

    fun toSparseArray() = PatchProxy.proxy(emptyArray<Any?>(), this, changeQuickRedirect,
            false, 138474).let {
        if (it.isSupported) {
            it.result as SparseArray<Int>
        } else {
            // A new SparseArray is built on every call, so later setCount calls do not change an
            // array already returned.
            SparseArray<Int>().also { sa ->
                counts.entries.forEach { count -> sa.append(count.key, count.value) }
            }
        }
    }

    fun getCount(key: Int): Int? = PatchProxy.proxy(arrayOf(key), this, changeQuickRedirect,
            false, 138473).let {
        if (it.isSupported) {
            it.result as Int?
        } else {
            // Gives null for a key that was never set, not zero.
            counts[key]
        }
    }

    fun setCount(key: Int, count: Int) {
        if (PatchProxy.proxy(arrayOf(key, count), this, changeQuickRedirect, false,
                138471).isSupported) return
        // Overwrites any earlier count for the same key.
        counts.put(key, count)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
