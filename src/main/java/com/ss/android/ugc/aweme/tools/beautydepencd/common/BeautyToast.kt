/*
 * Shows a short toast for the message by handing it to ToastFixer, but only while callback is
 * null; when a callback is set, showToast does nothing.
 */
package com.ss.android.ugc.aweme.tools.beautydepencd.common

import android.content.Context
import android.widget.Toast
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object BeautyToast {
    @JvmField
    var patchRedirect: ChangeQuickRedirect? = null

    private var callback: ToastCallback? = null

    interface ToastCallback {

    }

    fun showToast(context: Context, msg: String) {
        if (PatchProxy.proxy(arrayOf<Any>(context, msg), this, patchRedirect, false, 193407).isSupported) {
            return
        }
        if (callback == null) {
            ToastFixer.show(Toast.makeText(context, msg, Toast.LENGTH_SHORT))
        }
    }
}
