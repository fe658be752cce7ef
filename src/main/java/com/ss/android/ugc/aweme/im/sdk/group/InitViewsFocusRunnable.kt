/*
 * When run, asks the given EditText for focus, but only if the focused flag captured at
 * construction is true. With false it does nothing, so callers can post it unconditionally.
 */
package com.ss.android.ugc.aweme.im.sdk.group

import android.widget.EditText
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class InitViewsFocusRunnable(
    private val focused: Boolean,
    private val text: EditText,
) : Runnable {
    override fun run() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 120655).isSupported) {
            return
        }
        if (focused) {
            this.text.requestFocus()
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
