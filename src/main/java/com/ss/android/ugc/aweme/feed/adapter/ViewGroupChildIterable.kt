/*
 * Wraps a ViewGroup as an Iterable<View> so its children can be walked with for loops or
 * collection functions; iterator() returns a new ChildViewCollectionIterator over group on each
 * call unless a patch supplies one.
 */
package com.ss.android.ugc.aweme.feed.adapter

import android.view.View
import android.view.ViewGroup
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

internal class ViewGroupChildIterable(internal val group: ViewGroup) : Iterable<View> {
    override fun iterator(): Iterator<View> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 99453)
        if (result.isSupported) {
            return result.result as ChildViewCollectionIterator
        }
        return ChildViewCollectionIterator(group)
    }

    companion object {
        internal var patchRedirect: ChangeQuickRedirect? = null
    }
}
