package com.bytedance.android.livesdk.chatroom.viewmodule

import android.widget.TextView

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * Applies an incoming int as the text view's visibility, so only View constants should be passed.
 */
class TextViewVisibilitySetter(private val view: TextView) : (Int) -> Unit {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(int: Int) {
        if (PatchProxy.proxy(arrayOf(int), this, changeQuickRedirect, false, 24194).isSupported) {
            return
        }
        view.visibility = int
    }
}
