package com.bytedance.android.livesdk.chatroom.viewmodule

import android.view.View

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

/**
 * Turns a count into a View visibility constant, ready to feed a visibility setter. A count of 2
 * or more gives VISIBLE, while 0, 1 and negative counts give GONE, so a single item stays hidden.
 */
object VisibilityMapper : (Int) -> Int {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    override fun invoke(it: Int): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 24198)
        if (result.isSupported) {
            return (result.result as Int)
        } else {
            // Shown only when the count is greater than one
            return when {
                it > 1 -> View.VISIBLE
                else -> View.GONE
            }
        }
    }
}
