/*
 * Lets a ViewGroup's children be iterated in index order: iterator() creates a fresh
 * ViewGroupChildIteratorB bound to this wrapper, and that iterator reads the group's childCount
 * and getChildAt live on each call. The outer class and the inner iterator each keep their own
 * patchRedirect, and every method offers its call to PatchProxy before running the default code.
 */
package com.ss.android.ugc.aweme.feed.adapter

import android.view.View
import android.view.ViewGroup
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

internal class ViewGroupChildIterableB(private val group: ViewGroup) : Iterable<View> {
    override fun iterator(): Iterator<View> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 99459)
        if (result.isSupported) {
            return result.result as ViewGroupChildIteratorB
        }
        return ViewGroupChildIteratorB(this)
    }

    internal class ViewGroupChildIteratorB(private val owner: ViewGroupChildIterableB) : MutableIterator<View> {
        /**
         * Position of the next child; it starts at 0 for each new iterator, so two iterators from
         * one wrapper keep separate progress.
         */
        private var index: Int = 0

        override fun hasNext(): Boolean {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 99456)
            return if (result.isSupported) {
                result.result as Boolean
            } else index < owner.group.childCount
        }

        override fun next(): View {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 99457)
            // No bounds check happens here, so callers must see hasNext() return true first;
            // index++ hands back the current child and then advances.
            return if (result.isSupported) result.result as View else owner
                    .group.getChildAt(index++)
        }

        override fun remove() {
            if (PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 99458).isSupported) {
                return
            } else {
                // Removing would alter the ViewGroup, so an unpatched call always throws; a
                // patched call returns without removing anything.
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
