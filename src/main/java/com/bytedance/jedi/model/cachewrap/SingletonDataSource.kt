/*
 * Holds one list in a single field under the Unit key, so AbstractListCache's keyed API acts on
 * one shared slot.
 */
package com.bytedance.jedi.model.cachewrap

import com.bytedance.jedi.model.base.AbstractListCache

/**
 * 基于内存的简单的Cache实现，采用[AbstractListCache]实现[com.bytedance.jedi.model.base.ListCache]功能, 模拟单例点
 */
open class SingletonDataSource<V> : AbstractListCache<Unit, V>() {

    private var value: List<V>? = null

    final override fun load(k: Unit): List<V>? {
        return value
    }

    /**
     * Storing null empties the slot exactly as clear does.
     */
    final override fun store(k: Unit, value: List<V>?) {
        this.value = value
    }

    final override fun entries(): List<Pair<Unit, List<V>>> {
        val current = value
        // Yields one pair while a list is held, and none after clear or a null store.
        return if (current != null) {
            listOf(Unit to current)
        } else {
            emptyList()
        }
    }

    final override fun clear() {
        this.value = null
    }

    /** Tells the slot's observers its value again. */
    fun c() = put(Unit, value)
}
