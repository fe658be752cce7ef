/*
 * Posted by the member list's data observer to give focus back to the search EditText after the
 * list changes. It requests focus only when the flag records that the field was focused when the
 * change arrived.
 */
package com.ss.android.ugc.aweme.im.sdk.group

import android.widget.EditText
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class SheetFocusRunnable(
    private val focused: Boolean,
    private val text: EditText,
) : Runnable {
    override fun run() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 120641).isSupported) {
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
