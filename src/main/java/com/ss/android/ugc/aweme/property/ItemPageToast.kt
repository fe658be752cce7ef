/*
 * Shows a Toast through a single entry point. A Robust patch may take over first; otherwise
 * ToastCompat.patch is applied only on Android 7.1, and then show is called.
 */
package com.ss.android.ugc.aweme.property

import android.os.Build
import android.widget.Toast
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object ItemPageToast {

    @JvmStatic
    fun showToast(toast: Toast) {
        var PatchRedrect = changeQuickRedirect

        if (PatchProxy.proxy(arrayOf<Any?>(toast), null, PatchRedrect, true, 161482).isSupported) {
            return
        }

        // Toasts on API 25 are patched before being shown
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            com.ss.android.ugc.aweme.utils.ToastCompat.patch(toast)
        }

        // On every other API level the toast is shown unchanged.
        toast.show()
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
