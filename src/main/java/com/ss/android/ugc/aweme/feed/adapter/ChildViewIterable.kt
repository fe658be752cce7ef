/*
 * Wraps a ViewGroup so its direct children work with Kotlin collection operators such as filter
 * and forEach, handing out a fresh ChildViewIterator on each call.
 */
package com.ss.android.ugc.aweme.feed.adapter

import android.view.View
import android.view.ViewGroup
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

// read-only iteration over the children of group
class ChildViewIterable(val group: ViewGroup) : Iterable<View> {
    override fun iterator(): ChildViewIterator {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeRedirect, false, 99449)
        return if (!result.isSupported) {
            // A new iterator per call keeps repeated passes over the same group from sharing an
            // index.
            ChildViewIterator(this)
        } else {
            result.result as ChildViewIterator
        }
    }

    companion object {
        @JvmField
        var changeRedirect: ChangeQuickRedirect? = null
    }
}
