/*
 * Turns a ViewGroup into an Iterable of its child views: iterator() makes a new
 * ViewGroupChildIteratorD over this wrapper, and the iterator steps through indexes 0 up to
 * childCount - 1 using getChildAt. The wrapper and the iterator each have a companion
 * patchRedirect, and each method lets PatchProxy answer first before falling back to the code
 * below.
 */
package com.ss.android.ugc.aweme.feed.adapter

import android.view.View
import android.view.ViewGroup
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

internal class ViewGroupChildIterableD(private val group: ViewGroup) : Iterable<View> {
    override fun iterator(): Iterator<View> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 99473)
        return if (result.isSupported) result.result as ViewGroupChildIteratorD else ViewGroupChildIteratorD(this)
    }

    internal class ViewGroupChildIteratorD(private val owner: ViewGroupChildIterableD) : MutableIterator<View> {
        /**
         * Index of the child the next call returns; it belongs to this iterator alone.
         */
        private var index: Int = 0

        override fun hasNext(): Boolean {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 99470)
            return if (result.isSupported) {
                result.result as Boolean
            } else index < owner.group.childCount
        }

        override fun next(): View {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 99471)
            // Assumes hasNext() was checked; the post-increment returns the child at the old index
            // and leaves index one higher.
            return if (result.isSupported) result.result as View else owner
                    .group.getChildAt(index++)
        }

        override fun remove() {
            if (PatchProxy
                            .proxy(arrayOf<Any>(), this, patchRedirect, false, 99472).isSupported
            ) {
                return
            }
            // Reached only when no patch handles the call; iteration never removes children from
            // the group.
            throw UnsupportedOperationException("Operation is not supported for read-only collection")
        }

        companion object {
            internal var patchRedirect: ChangeQuickRedirect? = null
        }
    }

    companion object {
        internal var patchRedirect: ChangeQuickRedirect? = null
    }
}
