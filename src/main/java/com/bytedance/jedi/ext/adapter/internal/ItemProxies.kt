package com.bytedance.jedi.ext.adapter.internal

import androidx.core.util.Pools

/** One flag per list position, kept aligned with the list as items are inserted, moved and removed. */
class ProxyFlagList {
    @JvmField
    val items = ArrayList<Boolean>()

    fun insert(index: Int, flag: Boolean) = items.add(index, flag)

    fun clear() = items.clear()
}

/** One proxy (or null) per list position; proxies of removed positions go back to [pool]. */
class ProxyHolderList {
    @JvmField
    val items = ArrayList<Any?>()

    @JvmField
    val pool = Pools.SimplePool<Any>(16)

    fun insert(index: Int, proxy: Any?) = items.add(index, proxy)

    fun clear() = items.clear()
}

/** Remembers the adapter position last inserted until the next [reset]. */
class ChangeTracker {
    private var inserted = -1

    fun markInserted(position: Int) {
        inserted = position
    }

    /** The position marked since the last reset (-1 for none); clears it. */
    fun reset(): Int = inserted.also { inserted = -1 }
}
