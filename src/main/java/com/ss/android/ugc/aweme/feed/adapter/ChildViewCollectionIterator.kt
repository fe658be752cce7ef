/*
 * Walks the direct children of a ViewGroup in index order as a MutableIterator. It rereads
 * childCount on every hasNext, so children added or removed mid-walk change what is visited.
 * remove always throws unless the patch proxy takes the call.
 */
package com.ss.android.ugc.aweme.feed.adapter

import android.view.View
import android.view.ViewGroup
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ChildViewCollectionIterator(private val viewGroup: ViewGroup) : MutableIterator<View> {
    /**
     * Counts the children already returned. It starts at 0 and only next advances it.
     */
    var index: kotlin.Int = 0

    override fun hasNext(): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeRedirect, false, 99450)
        return if (!result.isSupported) {
            return index < viewGroup.childCount
        } else {
            result.result as Boolean
        }
    }

    override fun next(): View {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeRedirect, false, 99451)
        return if (!result.isSupported) {
            // next does not check index against childCount, so callers are expected to ask hasNext
            // first.
            return viewGroup.getChildAt(index++)
        } else {
            result.result as View
        }
    }

    override fun remove() {
        if (!PatchProxy.proxy(arrayOf<Any>(), this, changeRedirect, false, 99452).isSupported) {
            throw UnsupportedOperationException("Operation is not supported for read-only collection")
        }
    }

    companion object {
        @JvmField
        var changeRedirect: ChangeQuickRedirect? = null
    }

}
