/*
 * Exposes a ViewGroup's children as an Iterable: each iterator() call builds a new
 * ViewGroupChildIteratorC over this wrapper, which walks the group by index with getChildAt. Both
 * classes hold a separate patchRedirect, and each method checks PatchProxy first, using its result
 * only when isSupported is true.
 */
package com.ss.android.ugc.aweme.feed.adapter

import android.view.View
import android.view.ViewGroup
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

internal class ViewGroupChildIterableC(private val group: ViewGroup) : Iterable<View> {
    override fun iterator(): Iterator<View> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 99466)
        return if (result.isSupported) result.result as ViewGroupChildIteratorC else ViewGroupChildIteratorC(this)
    }

    internal class ViewGroupChildIteratorC(private val owner: ViewGroupChildIterableC) : MutableIterator<View> {
        /**
         * Per-iterator cursor; it is never reset, so a finished iterator stays exhausted and a new
         * one must be requested.
         */
        private var index: Int = 0

        override fun hasNext(): Boolean {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 99463)
            return if (result.isSupported) {
                result.result as Boolean
            } else index < owner.group.childCount
        }

        override fun next(): View {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 99464)
            // Returns the child at the current index, then increments it; with children A and B,
            // two calls give A then B.
            return if (result.isSupported) result.result as View else owner
                    .group.getChildAt(index++)
        }

        override fun remove() {
            if (PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 99465).isSupported) {
                return
            } else {
                // Read-only: without a patch, remove always throws UnsupportedOperationException.
                throw UnsupportedOperationException("Operation is not supported for read-only collection")
            }
        }

        companion object {
            internal var patchRedirect: ChangeQuickRedirect? = null
        }
    }

    companion object {
        internal var patchRedirect: ChangeQuickRedirect? = null
    }
}
