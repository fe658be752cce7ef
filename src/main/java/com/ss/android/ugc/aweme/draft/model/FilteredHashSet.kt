/*
 * Wraps HashSet so that every addition must pass a predicate first. addAll sends each element
 * through add, so the filter also covers bulk inserts. A null filter admits everything.
 */
package com.ss.android.ugc.aweme.draft.model

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

/** A [HashSet] that only accepts elements for which [filter] returns true. */
class FilteredHashSet<T>(private val filter: ((T) -> Boolean)? = null) : HashSet<T>() {

    override val size: Int
        get() {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 90909)
            if (result.isSupported) {
                return result.result as Int
            }
            // Defers to HashSet's count once the proxy declines.
            return super.size
        }

    override fun add(element: T): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(element), this, changeQuickRedirect, false, 90906)
        if (result.isSupported) {
            return result.result as Boolean
        }
        val filter = this.filter
        // A rejected element returns false, the same result HashSet gives for a duplicate.
        if (filter != null && !filter(element)) {
            return false
        }
        return super.add(element)
    }

    override fun addAll(elements: Collection<T>): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(elements), this, changeQuickRedirect, false, 90908)
        if (result.isSupported) {
            return result.result as Boolean
        }
        for (element in elements) {
            add(element)
        }
        // Returns true whether or not any element was accepted, including for an empty collection.
        return true
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
