/*
 * Shows short toasts from any thread: off the main looper the call is posted to a lazily built
 * main-looper handler.
 */
package com.bytedance.android.xr.utils

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.ss.android.ugc.aweme.utils.ToastCompat

object ToastUtils {

    private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    private fun showToast(toast: Toast) {
        // Only API level N_MR1 passes through ToastCompat.fixToast; other levels show the toast
        // unchanged.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            ToastCompat.fixToast(toast)
        }
        toast.show()
    }

    fun show(context: Context, message: String) {
        if (isMainThread()) {
            showToast(Toast.makeText(context, message, Toast.LENGTH_SHORT))
        } else {
            // The toast is also built inside the posted block, on the main thread.
            mainHandler.post {
                showToast(Toast.makeText(context, message, Toast.LENGTH_SHORT))
            }
        }
    }
}
