/*
 * Two static helpers for the upload image preview activity. showToastSafely shows a Toast and
 * first routes it through ToastCompat.fixToast, but only on API 25. dispatchPreDraw runs the
 * activity's runBeforePreDraw and then, from Lollipop on, makes the decor view notify its pre-draw
 * listeners at once, ignoring any Throwable that the dispatch throws.
 */
package com.ss.android.ugc.aweme.poi.ui.upload

import android.os.Build
import android.widget.Toast
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.utils.ToastCompat

object PoiUploadImagePreviewActivityHelper {
    @JvmField
    var quickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun showToastSafely(toast: Toast) {
        if (PatchProxy.proxy(arrayOf<Any>(toast), null, quickRedirect, true, 154071).isSupported) {
            return
        }
        // Android 7.1 (API 25) needs the compat hook before a toast is shown
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            ToastCompat.fixToast(toast)
        }
        toast.show()
    }

    @JvmStatic
    fun dispatchPreDraw(activity: PoiUploadImagePreviewActivity) {
        if (PatchProxy.proxy(arrayOf<Any>(activity), null, quickRedirect, true, 154070).isSupported) {
            return
        }
        // This runs before the forced dispatch, and it runs on every API level.
        activity.runBeforePreDraw()
        // Flush the decor view's pre-draw listeners; failures are ignored
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                activity.window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (ignored: Throwable) {
            }
        }
    }
}
