/*
 * Shows a toast and always calls show on it at the end. The proxy call passes a null receiver and
 * true, which matches show being exposed as a JvmStatic function.
 */
package com.ss.android.ugc.aweme.tools.beautydepencd.common

import android.os.Build
import android.widget.Toast
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.utils.ToastCompat

object ToastFixer {
    @JvmField
    var patchRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    internal fun show(toast: Toast) {
        if (PatchProxy.proxy(arrayOf<Any>(toast), null, patchRedirect, true, 193406).isSupported) {
            return
        }
        // On API 25 the toast is passed through ToastCompat before it is shown
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            ToastCompat.fixToast(toast);
        }
        toast.show()
    }

}
