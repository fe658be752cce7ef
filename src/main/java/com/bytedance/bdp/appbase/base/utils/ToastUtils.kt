/*
 * Shows a toast from any thread. Off the main thread, the request is wrapped in a task and posted
 * to a main-looper Handler. On the main thread, the toast is built and shown at once. Both paths
 * end in ToastShower.
 */
package com.bytedance.bdp.appbase.base.utils

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.ss.android.ugc.aweme.utils.ToastCompat

object ToastUtils {

    /**
     * Creates the Handler on first use rather than when the object loads.
     */
    private val uiHandlerLazy: Lazy<Handler> = lazy { Handler(Looper.getMainLooper()) }

    val uiHandler by uiHandlerLazy

    fun showToast(context: Context, string: String, duration: Int) {
        // myLooper() is null on threads without a looper, which also takes the posting branch.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            uiHandler.post(ToastTask(context, string, duration))
        } else {
            ToastShower.show(Toast.makeText(context, string, duration))
        }
    }

    private class ToastTask(private val context: Context, private val message: String, val duration: Int) : Runnable {
        override fun run() {
            ToastShower.show(Toast.makeText(context, message, duration))
        }
    }

    private object ToastShower {
        fun show(toast: Toast) {
            // Only API level 25 exactly goes through ToastCompat.hook before show.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                ToastCompat.hook(toast)
            }
            toast.show()
        }
    }
}
