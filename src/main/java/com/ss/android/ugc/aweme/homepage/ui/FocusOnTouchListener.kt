/*
 * A single shared touch listener that gives focus to the touched view and then lets the view
 * handle the touch as usual.
 */
package com.ss.android.ugc.aweme.homepage.ui

import android.view.MotionEvent
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object FocusOnTouchListener : View.OnTouchListener {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val result = PatchProxy.proxy(arrayOf(view, event), this, changeQuickRedirect, false, 114775)
        if (result.isSupported) {
            return (result.result as Boolean)
        }
        view.requestFocusFromTouch()
        // Returning false leaves the event unconsumed, so the view's own click and scroll handling
        // still runs after focus moves.
        return false
    }
}
