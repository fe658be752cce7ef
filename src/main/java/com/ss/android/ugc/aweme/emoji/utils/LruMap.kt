/*
 * Keeps a bounded map: LinkedHashMap calls removeEldestEntry after each insertion, and the entry
 * is evicted once size goes past the capacity. Every overridden member first offers its call to
 * PatchProxy and otherwise defers to LinkedHashMap, and removeEldestEntry reads size through the
 * overridden getter.
 */
package com.ss.android.ugc.aweme.emoji.utils

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import java.util.LinkedHashMap

/**
 * The map is built with LinkedHashMap's default constructor, so its order is insertion order.
 * Reading with get does not refresh an entry, and the oldest inserted key leaves first.
 */
class LruMap<K, V>(private val capacity: Int) : LinkedHashMap<K, V>() {
    // Drops the eldest entry once the map grows past its capacity
    public override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, V>?): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(eldest), this, changeQuickRedirect, false, 94048)
        if (result.isSupported) {
            return (result.result as Boolean)
        }
        // At most one entry leaves per insertion. With capacity 3, a fourth put makes size 4, the
        // eldest entry goes, and size returns to 3. A capacity of 0 or less empties the map after
        // every put.
        return if (size > capacity) {
            true
        } else {
            false
        }
    }

    override val size: Int
        get() {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 94055)
            if (result.isSupported) {
                return (result.result as Int)
            }
            return super.size
        }

    /**
     * keys, values and entries return the map's live views, so removing through them changes the
     * map itself.
     */
    override val keys: MutableSet<K>
        get() {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 94053)
            if (result.isSupported) {
                return (result.result as MutableSet<K>)
            }
            return super.keys
        }

    override val values: MutableCollection<V>
        get() {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 94047)
            if (result.isSupported) {
                return (result.result as MutableCollection<V>)
            }
            return super.values
        }

    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 94051)
            if (result.isSupported) {
                return (result.result as MutableSet<MutableMap.MutableEntry<K, V>>)
            }
            return super.entries
        }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
