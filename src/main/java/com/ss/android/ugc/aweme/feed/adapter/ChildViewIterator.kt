/*
 * Iterates the children of the group held by a ChildViewIterable, reaching the group through owner
 * on every call. It otherwise behaves like ChildViewCollectionIterator: reads are in index order,
 * and remove throws unless the patch proxy handles it.
 */
package com.ss.android.ugc.aweme.feed.adapter

import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ChildViewIterator(private val owner: ChildViewIterable) : MutableIterator<View> {
    var index: Int = 0

    override fun hasNext(): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeRedirect, false, 99446)
        return if (!result.isSupported) {
            // The count is reread each time. With 3 children, hasNext is true while index is 0, 1
            // or 2 and false once it reaches 3.
            return index < owner.group.childCount
        } else {
            result.result as Boolean
        }
    }

    override fun next(): View {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeRedirect, false, 99447)
        return if (!result.isSupported) {
            return owner.group.getChildAt(index++)
        } else {
            result.result as View
        }
    }

    override fun remove() {
        if (!PatchProxy.proxy(arrayOf<Any>(), this, changeRedirect, false, 99448).isSupported) {
            throw UnsupportedOperationException("Operation is not supported for read-only collection")
        }
    }

    companion object {
        @JvmField
        var changeRedirect: ChangeQuickRedirect? = null
    }
}
