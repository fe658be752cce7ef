package com.bytedance.android.livesdk.chatroom.viewmodule

import android.view.View

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * Applies an incoming int as the view's visibility, so only View constants should be passed.
 */
class ViewVisibilitySetter(private val view: View) : (Int) -> Unit {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(integer: Int) {
        if (PatchProxy.proxy(arrayOf(integer), this, changeQuickRedirect, false, 24196).isSupported) {
            return
        }
        view.visibility = integer
    }
}
